/*
 * Starts the launcher's login screen under Robolectric and checks that the app's own Application
 * class ran first and set AppContext.appComponent. It also checks that the company id container
 * and the id, user and password fields are shown and that the login button is enabled.
 */
package com.zennera.smartretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zennera.smartretail.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.context.AppContext;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginFormThroughTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppSmartretail);
        assertNotNull(AppContext.appComponent);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.llIDCompanyContainer.getVisibility());
        assertTrue(activity.edtID.isShown() && activity.edtUser.isShown() && activity.edtPass.isShown());
        assertTrue(activity.btnLogin.isEnabled());
    }
}
