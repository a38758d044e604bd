package app.di.modules;

import app.repository.LoggingInterceptor;

import b.s.x;

import g.y;

import javax.inject.Provider;

public final class OkHttpClientFactory implements e.b.b_2 {
    public final NetworkModule module;
    public final Provider<LoggingInterceptor> interceptorProvider;

    @Override
    public Object get() {
        // Every get() fetches the interceptor and builds a whole new client, including a fresh
        // logging interceptor.
        y httpclient = module.provideHttpClient(interceptorProvider.get());
        x.c(httpclient, "Cannot return null from a non-@Nullable @Provides method");
        return httpclient;
    }

    public OkHttpClientFactory(NetworkModule module, Provider<LoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }
}
