/*
 * Builds the two presenter-layer objects: a PaymentInteractor around a LoginSync and a
 * SavePresenter around an OrderSync, each constructed anew on every call.
 */
package app.di.modules;

import app.presenter.PaymentInteractor;
import app.presenter.SavePresenter;
import app.sync.files.LoginSync;
import app.sync.files.OrderSync;

import javax.inject.Singleton;

public class PresenterModule {
    @Singleton
    public PaymentInteractor providePaymentInteractor(LoginSync syncRepository) {
        return new PaymentInteractor(syncRepository);
    }
     @Singleton
     public SavePresenter provideSavePresenter(OrderSync orderSync) {
         return new SavePresenter(orderSync);
     }
}
