/*
 * Builds a SyncRepository by giving the Retrofit from retrofitProvider to
 * ServiceModule.provideSyncRepository, which creates the SyncApi service from it; a null result
 * raises NullPointerException. It parallels LoginRepositoryFactory, and its output type is what
 * OrderSyncFactory receives through syncRepositoryProvider.
 */
package app.di.modules;

import app.repository.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncRepositoryFactory implements Factory {
    public final ServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        SyncRepository syncrepository = module.provideSyncRepository(retrofitProvider.get());
        Preconditions.checkNotNull(syncrepository, "Cannot return null from a non-@Nullable @Provides method");
        return syncrepository;
    }

    public SyncRepositoryFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
}
