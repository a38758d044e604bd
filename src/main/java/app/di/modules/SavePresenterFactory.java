/*
 * Creates the SavePresenter by passing the OrderSync from orderSyncProvider to
 * PresenterModule.provideSavePresenter, and refuses a null result.
 */
package app.di.modules;

import app.presenter.SavePresenter;
import app.sync.files.OrderSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavePresenterFactory implements Factory {
    public final PresenterModule module;
    public final Provider<OrderSync> orderSyncProvider;

    @Override
    public Object get() {
        // Only the presenter is null-checked here; the OrderSync goes straight to the
        // SavePresenter constructor unchecked.
        SavePresenter presenter = module.provideSavePresenter(orderSyncProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public SavePresenterFactory(PresenterModule module, Provider<OrderSync> orderSyncProvider) {
        this.module = module;
        this.orderSyncProvider = orderSyncProvider;
    }
}
