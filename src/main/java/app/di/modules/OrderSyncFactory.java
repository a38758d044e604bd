/*
 * Assembles an OrderSync, which ServiceModule.provideOrderSync builds as an OrderSyncRepository
 * from the ConnectivityChecker, RealmManager and SyncRepository fetched from this factory's
 * providers. It mirrors LoginSyncFactory and differs only in taking a SyncRepository. The two sync
 * objects therefore share their connectivity and Realm dependency types but use different API
 * repositories.
 */
package app.di.modules;

import app.config.ConnectivityChecker;
import app.realm.tx.RealmManager;
import app.repository.SyncRepository;
import app.sync.files.OrderSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderSyncFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ConnectivityChecker> storageProvider;
    public final Provider<RealmManager> settingsProvider;
    public final Provider<SyncRepository> syncRepositoryProvider;

    @Override
    public Object get() {
        // All three providers are queried on every get() before the module call, so an exception
        // from any of them aborts construction.
        OrderSync orderSync = module.provideOrderSync(storageProvider.get(),
                settingsProvider.get(), syncRepositoryProvider.get());
        Preconditions.checkNotNull(orderSync, "Cannot return null from a non-@Nullable @Provides method");
        return orderSync;
    }

    public OrderSyncFactory(ServiceModule module, Provider<ConnectivityChecker> storageProvider,
                            Provider<RealmManager> settingsProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }
}
