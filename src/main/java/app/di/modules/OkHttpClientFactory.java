/*
 * Produces the OkHttpClient by fetching the LoggingInterceptor from interceptorProvider and
 * passing it to NetworkModule.provideHttpClient. A null interceptor is rejected there with
 * IllegalArgumentException, and a null client is rejected here with NullPointerException. Each
 * get() builds a new client, because neither this class nor the module keeps one.
 */
package app.di.modules;

import app.repository.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory {
    public final NetworkModule module;
    public final Provider<LoggingInterceptor> interceptorProvider;

    @Override
    public Object get() {
        OkHttpClient httpclient = module.provideHttpClient(interceptorProvider.get());
        Preconditions.checkNotNull(httpclient, "Cannot return null from a non-@Nullable @Provides method");
        return httpclient;
    }

    public OkHttpClientFactory(NetworkModule module, Provider<LoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }
}
