package app.di.modules;

import android.content.Context;

import app.config.ApiUrls;
import app.config.AppPreferences;
import app.repository.LoggingInterceptor;

import com.google.gson.Gson;

import g.i0.c_2;
import g.j0.a_2;
import g.y;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Timeouts are in seconds: connect and read allow 3 * 60 = 180, and write allows 60. They are
     * read when provideHttpClient runs, so changes must come before that call.
     */
    public long connectTimeoutSeconds = 3 * 60;
    public long readTimeoutSeconds = 3 * 60;
    public long writeTimeoutSeconds = 1 * 60;

    @Singleton
    public ApiUrls provideConfig() {
        return new ApiUrls();
    }

    @Singleton
    public y provideHttpClient(LoggingInterceptor authInterceptor) {

        y.b_2 builder = new y.b_2();
        builder.y_2 = c_2.a("timeout", connectTimeoutSeconds, TimeUnit.SECONDS);
        builder.z = c_2.a("timeout", readTimeoutSeconds, TimeUnit.SECONDS);
        builder.A = c_2.a("timeout", writeTimeoutSeconds, TimeUnit.SECONDS);

        // A null interceptor is rejected before the interceptor list is touched, so the client is
        // never built with a null entry.
        if (authInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // The auth interceptor is added before the logging interceptor, so it sits ahead of it in
        // the list.
        builder.e.add(authInterceptor);

        a_2 loggingInterceptor = new a_2();
        a_2.a_3 logLevel = a_2.a_3.BASIC;
        if (logLevel == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        loggingInterceptor.c = logLevel;

        builder.e.add(loggingInterceptor);

        return new y(builder);
    }

    @Singleton
    public Retrofit provideRetrofit(y client, ApiUrls config) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // result unused; the base URL below is fixed
        config.getBaseUrl();
        Retrofit.Builder configured = builder
                .baseUrl("https://www.backend.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        // take the shared scheduler holder, creating it once if absent
        j.r.a_2 schedulers;
        // This is a compare-and-set loop. If another thread installs a holder first, the local one
        // is passed to a() and the loop rereads, so every caller ends up with the single installed
        // holder.
        while (true) {
            schedulers = j.r.a_2.d.get();
            if (schedulers != null) {
                break;
            }
            schedulers = new j.r.a_2();
            if (j.r.a_2.d.compareAndSet(null, schedulers)) {
                break;
            }
            schedulers.a();
        }
        j.g_2 ioScheduler = schedulers.b;
        j.n.n<j.g_2, j.g_2> ioSchedulerHook = j.q.l.f;
        // When the hook is set, its return value replaces ioScheduler for the call adapter;
        // otherwise ioScheduler is used unchanged.
        return configured
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(
                        ioSchedulerHook != null ? ioSchedulerHook.call(ioScheduler) : ioScheduler))
                .build();
    }

    @Singleton
    public LoggingInterceptor provideAuthInterceptor(Context mContext, AppPreferences database) {
        return new LoggingInterceptor(mContext, database);
    }
}
