/*
 * Presenter that starts a login sync through its interactor's repository and routes the result or
 * error back to the interactor on the main thread. The constructor registers the presenter as the
 * interactor's view.
 */
package app.ui.payment.presenter;

import app.sync.files.LoginSyncRepository;
import app.presenter.PaymentInteractor;
import app.model.DeviceCredentials;
import app.ui.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class PaymentPresenter extends BasePresenter<PaymentView> implements PaymentInteractor.ListView
{
    public PaymentInteractor interactor;

    @Inject
    public PaymentPresenter(PaymentInteractor interactor) {
        this.interactor = interactor;
        this.interactor.view = this;
    }

    public void loadPayments(DeviceCredentials credentials, boolean syncData, boolean sharedPreferenceLogin) {
        // With no view attached, the call does nothing: it shows no progress and starts no sync.
        if (view != null) {
            view.showProgress();
            // interactor.interactor must be a LoginSyncRepository, or the cast below throws
            // ClassCastException; observeOn moves both callbacks to the main thread.
            PaymentInteractor interactor = this.interactor;
            // The interactor is a shared singleton, so the presenter starting a load takes its callbacks.
            interactor.view = this;
            // Results and errors are handed back to the interactor
            ((LoginSyncRepository) interactor.interactor).syncLoginZip(credentials, syncData, sharedPreferenceLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    result -> interactor.showItems(result), error -> interactor.showError(error)
                );
        }
    }
}
