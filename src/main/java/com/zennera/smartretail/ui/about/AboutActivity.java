/*
 * Puts the about layout into the base activity's container and then fills its two text views. The
 * app label comes from the application info, and the version name from the package info. When the
 * package lookup fails, "-" is shown as the version. No initial fragment is created, and
 * refreshing does nothing.
 */
package com.zennera.smartretail.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;

/** Drawer screen that shows the app's name and version as the manifest declares them. */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This inflation must come before the findViewById calls below, because the text views
        // they look up exist only in the inflated layout.
        getLayoutInflater().inflate(R.layout.activity_about, findViewById(R.id.flContainer));

        TextView txtAppName = findViewById(R.id.txtAppName);
        txtAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView txtAppVersion = findViewById(R.id.txtAppVersion);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            txtAppVersion.setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // The version line keeps the same format on failure, with a dash standing in for the
            // name.
            txtAppVersion.setText(getString(R.string.about_version, "-"));
        }
    }

    @Override
    public Fragment createInitialFragment() {
        return null;
    }

    @Override
    public void refreshContent() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }
}
