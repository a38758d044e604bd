/*
 * Dialog callbacks for a logout prompt: confirming opens the login screen, and declining only
 * closes the dialog.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.login.LoginActivity;
import com.zennera.smartretail.ui.utils.DialogBuilder;

public class LogoutAlertAction implements DialogBuilder.AlertAction {

    public final BaseActivity activity;

    public LogoutAlertAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        // Opens the login screen before dismissing the dialog; this method does not finish the
        // current activity.
        activity.startActivity(LoginActivity.newIntent(activity));

        dialog.dismiss();
    }
}
