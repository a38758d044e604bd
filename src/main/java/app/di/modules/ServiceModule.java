/*
 * Turns the shared Retrofit into API-backed repositories and wraps them in sync objects.
 * LoginRepository and SyncRepository each get a service that retrofit.create makes from LoginApi
 * or SyncApi. provideLoginSync and provideOrderSync each combine a repository with a
 * ConnectivityChecker and a RealmManager. Those two return the LoginSync and OrderSync types while
 * building LoginSyncRepository and OrderSyncRepository instances.
 */
package app.di.modules;

import app.config.ConnectivityChecker;
import app.realm.tx.RealmManager;
import app.repository.LoginRepository;
import app.repository.SyncRepository;
import app.repository.api.LoginApi;
import app.repository.api.SyncApi;
import app.sync.files.LoginSync;
import app.sync.files.LoginSyncRepository;
import app.sync.files.OrderSync;
import app.sync.files.OrderSyncRepository;

import javax.inject.Singleton;

import retrofit2.Retrofit;

public class ServiceModule {
    @Singleton public
    LoginRepository provideLoginRepository(Retrofit retrofit) {
        // retrofit.create returns a new proxy for LoginApi on each call, so repositories built in
        // separate calls do not share a service object.
        return new LoginRepository(retrofit.create(LoginApi.class));
    }

    @Singleton public
    SyncRepository provideSyncRepository(Retrofit retrofit) {
        return new SyncRepository(retrofit.create(SyncApi.class));
    }

    @Singleton
    public LoginSync provideLoginSync(ConnectivityChecker storage, RealmManager settings,
                                      LoginRepository loginRepository) {
        return new LoginSyncRepository(storage, settings, loginRepository);
    }

    @Singleton
    public OrderSync provideOrderSync(ConnectivityChecker storage, RealmManager settings,
                                      SyncRepository syncRepository) {
        return new OrderSyncRepository(storage, settings, syncRepository);
    }
}
