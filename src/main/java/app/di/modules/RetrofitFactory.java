package app.di.modules;

import app.config.ApiUrls;

import b.s.x;

import g.y;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements e.b.b_2 {
    public final NetworkModule module;
    public final Provider<y> clientProvider;
    public final Provider<ApiUrls> configProvider;

    @Override
    public Object get() {
        // The client is fetched before the config. Each call builds a new Retrofit and repeats the
        // shared scheduler lookup.
        Retrofit retrofit = module.provideRetrofit(clientProvider.get(), configProvider.get());
        x.c(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public RetrofitFactory(NetworkModule module, Provider<y> clientProvider, Provider<ApiUrls> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }
}
