package app.di.modules;

import app.config.ApiUrls;

import b.s.x;

public final class ConfigFactory implements e.b.b_2 {
    public final NetworkModule module;

    @Override
    public Object get() {
        // There are no inputs; every call returns a new ApiUrls.
        ApiUrls apiurls = module.provideConfig();
        x.c(apiurls, "Cannot return null from a non-@Nullable @Provides method");
        return apiurls;
    }

    public ConfigFactory(NetworkModule module) {
        this.module = module;
    }
}
