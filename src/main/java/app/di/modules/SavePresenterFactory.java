package app.di.modules;

import app.presenter.SavePresenter;
import app.sync.files.OrderSync;

import b.s.x;

import javax.inject.Provider;

public final class SavePresenterFactory implements e.b.b_2 {
    public final PresenterModule module;
    public final Provider<OrderSync> orderSyncProvider;

    @Override
    public Object get() {
        // OrderSync is looked up once per get() and handed to a new SavePresenter; nothing is
        // cached here.
        SavePresenter presenter = module.provideSavePresenter(orderSyncProvider.get());
        x.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public SavePresenterFactory(PresenterModule module, Provider<OrderSync> orderSyncProvider) {
        this.module = module;
        this.orderSyncProvider = orderSyncProvider;
    }
}
