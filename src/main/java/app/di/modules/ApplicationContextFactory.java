/*
 * Supplies the application Context by calling getApplicationContext() on the AppModule's app, and
 * rejects a null result.
 */
package app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory {
    public final AppModule module;

    @Override
    public Object get() {
        Context context = module.app.getApplicationContext();
        // A null Context fails here with NullPointerException, not later inside whatever receives
        // it.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ApplicationContextFactory(AppModule module) {
        this.module = module;
    }
}
