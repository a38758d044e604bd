/*
 * Produces the Retrofit instance from the OkHttpClient and ApiUrls providers through
 * NetworkModule.provideRetrofit, and rejects null. The Retrofit built here carries the base URL,
 * client, Gson converter and RxJava adapter that the LoginApi and SyncApi services created from it
 * will use.
 */
package app.di.modules;

import app.config.ApiUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
    public final NetworkModule module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<ApiUrls> configProvider;

    @Override
    public Object get() {
        Retrofit retrofit = module.provideRetrofit(clientProvider.get(), configProvider.get());
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<ApiUrls> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }
}
