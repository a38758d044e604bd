/*
 * Reports whether an active network is connected or connecting, using a context stored statically
 * by the injected constructor.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public class ConnectivityChecker {

    public static Context appContext;

    @Inject
    public ConnectivityChecker(Context context) {
        appContext = context;
    }

    /**
     * Needs the constructor to have run first; a null ConnectivityManager or no active network
     * yields false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
        }

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
