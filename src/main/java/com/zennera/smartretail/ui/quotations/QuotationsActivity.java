/*
 * Hosts QuotationsFragment as its first screen without a drawer; refreshContent has nothing to
 * refresh.
 */
package com.zennera.smartretail.ui.quotations;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.ui.bases.BaseActivity;

public class QuotationsActivity extends BaseActivity {
    @Override
    public void refreshContent() {

    }

    @Override
    public Fragment createInitialFragment() {
        return new QuotationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while BaseActivity.onCreate
        // runs.
        usesDrawer = false;
        super.onCreate(savedInstanceState);
    }
}
