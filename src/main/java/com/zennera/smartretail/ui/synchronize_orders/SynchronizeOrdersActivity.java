/*
 * Activity built on BaseActivity that supplies no initial fragment and does nothing when asked to
 * refresh its content.
 */
package com.zennera.smartretail.ui.synchronize_orders;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.ui.bases.BaseActivity;

public class SynchronizeOrdersActivity extends BaseActivity {

    @Override
    public void refreshContent() {

    }

    @Override
    public Fragment createInitialFragment() {
        return null;
    }
}
