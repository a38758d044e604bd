package shared.context;

import app.shop.main.di.component.DaggerAppComponent;

/** Holds the app component built by AppSmartretail. */
public class AppContext {
    public static DaggerAppComponent appComponent;
}
