/*
 * Creates the PaymentInteractor through PresenterModule.providePaymentInteractor, feeding it the
 * LoginSync from loginSyncProvider, and rejects a null result. The interactor gets a LoginSync,
 * not an OrderSync, so it sits on the login-side repository.
 */
package app.di.modules;

import app.presenter.PaymentInteractor;
import app.sync.files.LoginSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorFactory implements Factory {
    public final PresenterModule module;
    public final Provider<LoginSync> loginSyncProvider;

    @Override
    public Object get() {
        PaymentInteractor interactor = module.providePaymentInteractor(loginSyncProvider.get());
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    public PaymentInteractorFactory(PresenterModule module, Provider<LoginSync> loginSyncProvider) {
        this.module = module;
        this.loginSyncProvider = loginSyncProvider;
    }
}
