/*
 * Singleton, injected with a LoginSync, that passes results on to the payment screen. The view
 * field must hold a PaymentPresenter, because both methods cast it to reach that presenter's own
 * view; any other ListView would cause ClassCastException. showError picks a message by exception
 * type. showItems hides progress and asks for the payment list.
 */
package app.presenter;

import android.accounts.NetworkErrorException;

import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;

import app.sync.files.LoginSync;
import app.error.ApiException;
import app.ui.payment.presenter.PaymentPresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentInteractor {
    public LoginSync interactor;
    /**
     * Set from outside after construction; while null, neither method shows anything.
     */
    public ListView view;

    @Inject
    public PaymentInteractor(LoginSync interactor) {
        this.interactor = interactor;
    }

    /**
     * Nothing happens when no view is attached or the presenter's own view is null. IOException
     * and no network use network_error, ApiException uses its own message, and anything else uses
     * unknown_error.
     */
    public void showError(Throwable e) {
        if (view != null) {
            String message;
            if (e instanceof IOException || e instanceof NetworkErrorException) {
                message = AppSmartretail.instance.getApplicationContext().getString(R.string.network_error);
            } else if (e instanceof ApiException) {
                // ServiceException also lands in this branch, since it is an ApiException
                // subclass.
                message = ((ApiException) e).message;
            } else {
                message = AppSmartretail.instance.getApplicationContext().getString(R.string.unknown_error);
            }
            if(((PaymentPresenter)view).view!=null){
                ((PaymentPresenter)view).view.hideProgress();
                ((PaymentPresenter)view).view.showMessage(message);
            }
        }

    }

    /**
     * entities is never read, because showPaymentList takes no arguments.
     */
    public void showItems(List<?> entities) {
        if (view != null) {
            if(((PaymentPresenter)view).view!=null){
                ((PaymentPresenter)view).view.hideProgress();
                ((PaymentPresenter)view).view.showPaymentList();
            }
        }
    }

    public static interface ListView {
    }

}
