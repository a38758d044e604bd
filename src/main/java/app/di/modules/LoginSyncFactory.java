/*
 * Assembles a LoginSync from a ConnectivityChecker, a RealmManager and a LoginRepository. Each is
 * taken from its provider at get() time and handed to ServiceModule.provideLoginSync, which
 * returns a LoginSyncRepository. Nothing is kept between calls.
 */
package app.di.modules;

import app.config.ConnectivityChecker;
import app.realm.tx.RealmManager;
import app.repository.LoginRepository;
import app.sync.files.LoginSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginSyncFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ConnectivityChecker> storageProvider;
    public final Provider<RealmManager> settingsProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;

    @Override
    public Object get() {
        // Arguments must stay in the order storage, settings, repository; all three have distinct
        // types, so a swap would not compile.
        LoginSync loginSync = module.provideLoginSync(storageProvider.get(), settingsProvider.get(), loginRepositoryProvider.get());
        Preconditions.checkNotNull(loginSync, "Cannot return null from a non-@Nullable @Provides method");
        return loginSync;
    }

    public LoginSyncFactory(ServiceModule module, Provider<ConnectivityChecker> storageProvider,
                            Provider<RealmManager> settingsProvider, Provider<LoginRepository> loginRepositoryProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }
}
