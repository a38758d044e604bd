/*
 * Singleton, injected with an OrderSync, that reports order-sync outcomes back to an
 * OrdersSyncPresenter. The view field must hold an OrdersSyncPresenter, because both methods cast
 * it to reach its own view. showError maps the exception to a text the same way PaymentInteractor
 * does, and showSaved signals success without reading the Boolean it receives.
 */
package app.presenter;

import android.accounts.NetworkErrorException;

import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;

import app.sync.files.OrderSync;
import app.error.ApiException;
import app.orders.OrdersSyncPresenter;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavePresenter {
    public OrderSync interactor;
    /**
     * Assigned from outside after construction; while null, both methods do nothing.
     */
    public SavePresenter.SaveView view;
    @Inject
    public SavePresenter(OrderSync interactor) {
        this.interactor = interactor;
    }

    public static interface SaveView {
    }

    /**
     * Nothing happens without an attached view. Unlike PaymentInteractor, no hideProgress call
     * comes before the message.
     */
    public void showError(Throwable e) {
        if (view != null) {
            String message;
            if (e instanceof IOException || e instanceof NetworkErrorException) {
                message = AppSmartretail.instance.getApplicationContext().getString(R.string.network_error);
            } else if (e instanceof ApiException) {
                message = ((ApiException) e).message;
            } else {
                message = AppSmartretail.instance.getApplicationContext().getString(R.string.unknown_error);
            }
            // If the presenter has no view of its own, the message is dropped without notice.
            if(((OrdersSyncPresenter)view).view!=null){
                ((OrdersSyncPresenter)view).view.showMessage(message);
            }
        }

    }

    public void showSaved(Boolean entities) {
        if (view != null) {
            if(((OrdersSyncPresenter)view).view!=null){
                ((OrdersSyncPresenter)view).view.onSyncSuccess();
            }
        }
    }
}
