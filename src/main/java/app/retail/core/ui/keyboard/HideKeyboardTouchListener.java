/*
 * Adapts a view's touch callback to Utils.handleTouchHideKeyboard, passing along the stored
 * keyboard listener and activity together with each touched view and its event.
 */
package app.retail.core.ui.keyboard;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.zennera.smartretail.ui.utils.Utils;

/** Hides the soft keyboard when the view it is attached to is touched. */
public class HideKeyboardTouchListener implements View.OnTouchListener {

    public final Utils.SoftKeyboarListener listener;
    public final Activity activity;

    public HideKeyboardTouchListener(Utils.SoftKeyboarListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The helper's return value decides whether the touch is consumed; true keeps the event
        // from reaching the view's own handling.
        return Utils.handleTouchHideKeyboard(listener, activity, v, event);
    }
}
