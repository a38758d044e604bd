/*
 * Connects an invoice row holder's five views to their ids in the row layout and nulls them again
 * on unbind.
 */
package com.zennera.smartretail.ui.invoices.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class InvoicesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public InvoicesAdapter.ItemViewHolder target;

  public InvoicesAdapter$ItemViewHolder_ViewBinding(InvoicesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a row layout missing any of these ids makes binding throw when the
    // holder is created, rather than leaving a null field to fail later in bind.
    target.txtNumBill = Utils.findRequiredViewAsType(source, R.id.txtNumBill, "field 'txtNumBill'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llAbonosContainer = Utils.findRequiredViewAsType(source, R.id.llAbonosContainer, "field 'llAbonosContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoicesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws IllegalStateException instead of
    // running twice.
    this.target = null;

    target.txtNumBill = null;
    target.txtQuantity = null;
    target.txtBalance = null;
    target.txtDate = null;
    target.llAbonosContainer = null;
  }
}
