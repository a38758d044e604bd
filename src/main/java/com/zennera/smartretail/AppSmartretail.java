/*
 * Sets up process-wide state once, when the app process starts: the static instance, Realm, and
 * the shared dependency component kept in AppContext. getCompany later reads stored data through
 * that component.
 */
package com.zennera.smartretail;

import android.app.Application;

import app.di.modules.AppModule;
import app.di.modules.NetworkModule;
import app.di.modules.PresenterModule;
import app.di.modules.ServiceModule;
import app.model.Company;
import app.shop.main.di.component.DaggerAppComponent;

import io.realm.Realm;

import shared.context.AppContext;

/** Application class: starts Realm and builds the app component. */
public class AppSmartretail extends Application {

    public static AppSmartretail instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm.init comes first, so any later Realm access, including through the component's
        // realm provider, finds the library initialized.
        Realm.init(this);
        AppContext.appComponent = new DaggerAppComponent(new PresenterModule(), new ServiceModule(),
                new AppModule(this), new NetworkModule());
    }

    public Company getCompany() {
        // Returns the first stored Company; onCreate must already have set appComponent.
        return AppContext.appComponent.realmProvider.get().findFirstObject(Company.class);
    }
}
