/*
 * Wires the order row holder's view fields to the widgets in its inflated row layout, and clears
 * them again. The constructor looks up each required view by id in the source view and casts it to
 * the field's declared type. unbind detaches the holder and nulls every field the constructor set.
 * A binding can be cleared only once.
 */
package com.zennera.smartretail.ui.home.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class OrdersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
     * cleared.
     */
    public OrdersAdapter.ItemViewHolder target;

    public OrdersAdapter$ItemViewHolder_ViewBinding(OrdersAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
        target.txtStatusAndDate = Utils.findRequiredViewAsType(source, R.id.txtStatusAndDate, "field 'txtStatusAndDate'", TextView.class);
        target.txtMenuOptions = Utils.findRequiredViewAsType(source, R.id.txtMenuOptions, "field 'txtMenuOptions'", TextView.class);
        target.txtNumOrder = Utils.findRequiredViewAsType(source, R.id.txtNumOrder, "field 'txtNumOrder'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        // The indicator is bound as a plain View with no cast, since only its background color is
        // used.
        target.vIndicator = Utils.findRequiredView(source, R.id.vIndicator, "field 'vIndicator'");
        target.btnError = Utils.findRequiredViewAsType(source, R.id.btnError, "field 'btnError'", LinearLayout.class);
        target.txtHeaderSincSuccess = Utils.findRequiredViewAsType(source, R.id.txtHeaderSincSuccess, "field 'txtHeaderSincSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        OrdersAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so later calls see the binding as already
        // released.
        this.target = null;

        target.txtClient = null;
        target.txtTotal = null;
        target.txtStatusAndDate = null;
        target.txtMenuOptions = null;
        target.txtNumOrder = null;
        target.btnClose = null;
        target.btnEdit = null;
        target.vIndicator = null;
        target.btnError = null;
        target.txtHeaderSincSuccess = null;
    }
}
