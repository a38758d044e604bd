/*
 * Background thread that waits two seconds, then on the UI thread dismisses the pay dialog and
 * calls the activity's onResume.
 */
package app.ui.invoices.async;

import com.zennera.smartretail.ui.invoices.InvoicesActivity;
import com.zennera.smartretail.ui.invoices.dialogs.PayDialog;

public class DelayedRefreshThread extends Thread {

    public final InvoicesActivity activity;
    public final PayDialog dialog;

    public DelayedRefreshThread(InvoicesActivity activity, PayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            // The dialog and activity calls must run on the main thread, hence runOnUiThread.
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                activity.onResume();
            });
        } catch (InterruptedException e) {
            // If interrupted during the wait, the dialog is never dismissed and onResume is never
            // called.
            System.out.println(e);
        }
    }
}
