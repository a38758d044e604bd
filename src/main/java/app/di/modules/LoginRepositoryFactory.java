/*
 * Builds a LoginRepository from the shared Retrofit. The Retrofit from retrofitProvider goes to
 * ServiceModule.provideLoginRepository, which creates the LoginApi service from it. A null
 * repository stops with NullPointerException.
 */
package app.di.modules;

import app.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginRepositoryFactory implements Factory {
    public final ServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        // Retrofit is fetched before the module call, so any failure in building it surfaces from
        // this line.
        LoginRepository loginrepository = module.provideLoginRepository(retrofitProvider.get());
        Preconditions.checkNotNull(loginrepository, "Cannot return null from a non-@Nullable @Provides method");
        return loginrepository;
    }

    public LoginRepositoryFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
}
