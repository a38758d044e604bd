/*
 * Wraps NetworkModule.provideConfig, so each get() returns a new ApiUrls whose getBaseUrl()
 * becomes the Retrofit base URL; a null result is rejected.
 */
package app.di.modules;

import app.config.ApiUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
    public final NetworkModule module;

    @Override
    public Object get() {
        ApiUrls apiurls = module.provideConfig();
        Preconditions.checkNotNull(apiurls, "Cannot return null from a non-@Nullable @Provides method");
        return apiurls;
    }

    public ConfigFactory(NetworkModule module) {
        this.module = module;
    }
}
