/*
 * Builds the app-wide ConnectivityChecker, RealmManager and AppPreferences; the two that need a
 * Context take it as a parameter rather than reading the app field.
 */
package app.di.modules;

import android.content.Context;

import app.config.AppPreferences;
import app.config.ConnectivityChecker;
import app.realm.tx.RealmManager;

import com.zennera.smartretail.AppSmartretail;

import javax.inject.Singleton;

public class AppModule {
    /**
     * ApplicationContextFactory reads this field directly to get the application Context, so it
     * must be set before any Context is requested.
     */
    public AppSmartretail app;

    public AppModule(AppSmartretail app) {
        this.app = app;
    }

    @Singleton
    public ConnectivityChecker provideStorage(Context context) {
        return new ConnectivityChecker(context);
    }

    @Singleton
    public RealmManager provideSettings() {
        return new RealmManager();
    }

    @Singleton
    public AppPreferences provideDatabase(Context context) {
        return new AppPreferences(context);
    }
}
