/*
 * Configures the HTTP stack. provideHttpClient builds an OkHttpClient with fixed timeouts, the
 * LoggingInterceptor from provideAuthInterceptor and a BASIC HttpLoggingInterceptor.
 * provideRetrofit binds that client to the ApiUrls base URL, with Gson conversion and RxJava
 * calls. The factories need these in dependency order: interceptor first, then client, then
 * Retrofit.
 */
package app.di.modules;

import android.content.Context;

import app.config.ApiUrls;
import app.config.AppPreferences;
import app.repository.LoggingInterceptor;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class NetworkModule {
    /**
     * Timeouts are in seconds: 180 for connect and read, 60 for write. They are read when
     * provideHttpClient runs, so a later change does not alter a client already built.
     */
    public long connectTimeoutSeconds = 3 * 60;
    public long readTimeoutSeconds = 3 * 60;
    public long writeTimeoutSeconds = 1 * 60;

    @Singleton
    public ApiUrls provideConfig() {
        return new ApiUrls();
    }

    @Singleton
    public OkHttpClient provideHttpClient(LoggingInterceptor authInterceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);

        // A null interceptor is refused with IllegalArgumentException before it reaches the
        // builder.
        if (authInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // OkHttp runs application interceptors in the order they are added, so this one handles
        // each request before the logging interceptor sees it.
        builder.addInterceptor(authInterceptor);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BASIC;
        if (logLevel == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        loggingInterceptor.setLevel(logLevel);

        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client, ApiUrls config) {
        Retrofit.Builder builder = new Retrofit.Builder();
        Retrofit.Builder configured = builder
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        // createWithScheduler makes each returned Observable subscribe on the io scheduler by
        // default.
        return configured
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(
                        Schedulers.io()))
                .build();
    }

    @Singleton
    public LoggingInterceptor provideAuthInterceptor(Context mContext, AppPreferences database) {
        return new LoggingInterceptor(mContext, database);
    }
}
