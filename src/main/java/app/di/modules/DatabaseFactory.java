package app.di.modules;

import android.content.Context;

import app.config.AppPreferences;

import b.s.x;

import javax.inject.Provider;

public final class DatabaseFactory implements e.b.b_2 {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // A Context is fetched from contextProvider on each call and passed to provideDatabase,
        // which always builds a new AppPreferences.
        AppPreferences preferences = module.provideDatabase(contextProvider.get());
        x.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
