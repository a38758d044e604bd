/*
 * Produces AppPreferences by passing the Context from contextProvider to
 * AppModule.provideDatabase, and fails fast on a null result.
 */
package app.di.modules;

import android.content.Context;

import app.config.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // The result is AppPreferences, the same type that AuthInterceptorFactory receives through
        // its databaseProvider.
        AppPreferences preferences = module.provideDatabase(contextProvider.get());
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
