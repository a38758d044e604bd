package app.di.modules;

import app.realm.tx.RealmManager;

import b.s.x;

public final class SettingsFactory implements e.b.b_2 {
    public final AppModule module;

    @Override
    public Object get() {
        // There are no inputs; provideSettings builds a new RealmManager on every get() call.
        RealmManager settings = module.provideSettings();
        x.c(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    public SettingsFactory(AppModule module) {
        this.module = module;
    }
}
