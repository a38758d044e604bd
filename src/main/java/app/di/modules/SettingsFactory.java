/*
 * Returns the RealmManager that AppModule.provideSettings creates without any inputs, a new one on
 * each get(), and throws NullPointerException if the method ever yields null.
 */
package app.di.modules;

import app.realm.tx.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory {
    public final AppModule module;

    @Override
    public Object get() {
        RealmManager settings = module.provideSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    public SettingsFactory(AppModule module) {
        this.module = module;
    }
}
