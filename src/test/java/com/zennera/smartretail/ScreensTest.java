/*
 * Opens four BaseActivity screens under Robolectric, one per test, and checks what each shows once
 * created. These are the about texts and the checked drawer item, the quotations product list with
 * a back arrow instead of a drawer toggle, and the toolbar titles and drawer parts of the
 * order-sync and catalog-update screens. open builds each activity from an explicit intent and
 * runs it through Robolectric's full setup. It then idles the main looper so that posted work has
 * finished before the assertions read any view.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zennera.smartretail.ui.about.AboutActivity;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.home.dialogs.UpdateCatalogDialog;
import com.zennera.smartretail.ui.quotations.QuotationsActivity;
import com.zennera.smartretail.ui.quotations.QuotationsFragment;
import com.zennera.smartretail.ui.synchronize_orders.SynchronizeOrdersActivity;
import com.zennera.smartretail.ui.update_catalogs.UpdateCatalogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends BaseActivity> T open(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // setup drives create, start, post-create, resume and visible, so views and fragments
        // exist when the activity is returned.
        T activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals("Ventas", ((TextView) about.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("Versión 1.0", ((TextView) about.findViewById(R.id.txtAppVersion)).getText().toString());
        // The about screen marks its own entry as checked in the navigation drawer menu.
        assertTrue(about.mNavigationView.getMenu().findItem(R.id.nav_about).isChecked());
    }

    @Test
    public void quotationsShowsTheProductListWithABackArrow() {
        QuotationsActivity quotations = open(QuotationsActivity.class);
        QuotationsFragment fragment = (QuotationsFragment) quotations.getCurrentFragment();
        assertTrue(fragment.rvProducts.isShown());
        // assertSame checks that the list is bound to the fragment's own adapter instance, not
        // merely to some adapter.
        assertSame(fragment.orderProductsAdapter, fragment.rvProducts.getAdapter());
        // No drawer toggle exists on this screen; the toolbar shows a navigation icon in its
        // place.
        assertNull(quotations.drawerToggle);
        assertNotNull(quotations.mToolbar.getNavigationIcon());
    }

    @Test
    public void synchronizeOrdersOpensWithTheDrawer() {
        SynchronizeOrdersActivity sync = open(SynchronizeOrdersActivity.class);
        assertEquals(sync.getString(R.string.nav_synchronize_orders), sync.mToolbar.getTitle().toString());
        assertNotNull(sync.drawerToggle);
        assertNotNull(sync.drawerHeader);
    }

    @Test
    public void updateCatalogsStartsTheCatalogUpdate() {
        UpdateCatalogsActivity update = open(UpdateCatalogsActivity.class);
        assertEquals(update.getString(R.string.nav_update_catalogs), update.mToolbar.getTitle().toString());
        assertNotNull(update.drawerToggle);
        // Opening the screen alone is enough for the catalog update dialog to be attached under
        // the tag dialog_update_catalog.
        assertTrue(update.getSupportFragmentManager().findFragmentByTag("dialog_update_catalog") instanceof UpdateCatalogDialog);
    }
}
