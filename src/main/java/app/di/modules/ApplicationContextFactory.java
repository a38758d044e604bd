package app.di.modules;

import android.content.Context;

import b.s.x;

public final class ApplicationContextFactory implements e.b.b_2 {
    public final AppModule module;

    @Override
    public Object get() {
        // module.app is read on every call, so reassigning that public field changes what later
        // calls return.
        Context context = module.app.getApplicationContext();
        x.c(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ApplicationContextFactory(AppModule module) {
        this.module = module;
    }
}
