/*
 * Produces the LoginRepository's sibling, the LoginInterceptor-typed LoggingInterceptor, that
 * NetworkModule.provideAuthInterceptor builds from a Context and the AppPreferences. Each input is
 * pulled from its provider on every get() call, and a null result is refused. Nothing is cached
 * here, so each get() returns whatever the module builds from freshly fetched inputs.
 */
package app.di.modules;

import android.content.Context;

import app.config.AppPreferences;
import app.repository.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AppPreferences> databaseProvider;

    @Override
    public Object get() {
        LoggingInterceptor loggingInterceptor = module.provideAuthInterceptor(contextProvider.get(), databaseProvider.get());
        Preconditions.checkNotNull(loggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return loggingInterceptor;
    }

    public AuthInterceptorFactory(NetworkModule module, Provider<Context> contextProvider,
                                  Provider<AppPreferences> databaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }
}
