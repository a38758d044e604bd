/*
 * Activity built on BaseActivity whose screen content comes from UpdateCatalogsFragment; a new
 * fragment instance is created on each request, and refreshing does nothing.
 */
package com.zennera.smartretail.ui.update_catalogs;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.ui.bases.BaseActivity;

import app.retail.core.ui.catalogs.UpdateCatalogsFragment;

public class UpdateCatalogsActivity extends BaseActivity {

    @Override
    public void refreshContent() {

    }

    @Override
    public Fragment createInitialFragment() {
        return new UpdateCatalogsFragment();
    }
}
