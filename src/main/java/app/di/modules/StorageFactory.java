/*
 * Produces a ConnectivityChecker from AppModule.provideStorage using the Context fetched from
 * contextProvider, and rejects a null result. Its result type is the one LoginSyncFactory and
 * OrderSyncFactory take through their storageProvider fields.
 */
package app.di.modules;

import android.content.Context;

import app.config.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        ConnectivityChecker checker = module.provideStorage(contextProvider.get());
        Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
        return checker;
    }

    public StorageFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
