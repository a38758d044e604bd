/*
 * Fills PrintLoading's status text field from its layout and nulls it on unbind. The target is
 * cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.zennera.smartretail.ui.home.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class PrintLoading_ViewBinding implements Unbinder {
    public PrintLoading target;

    public PrintLoading_ViewBinding(PrintLoading target, View source) {
        this.target = target;

        target.txtPrintStatus = Utils.findRequiredViewAsType(source, R.id.txtPrintStatus, "field 'txtPrintStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PrintLoading target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPrintStatus = null;
    }
}
