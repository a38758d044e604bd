/*
 * Binds the five row views of an order-product item onto an OrderProductsAdapter.ItemViewHolder
 * and releases them again; ButterKnife.bind in the holder's constructor reaches this class, and
 * unbind reverses what the constructor set.
 */
package com.zennera.smartretail.ui.orders.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class OrderProductsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OrderProductsAdapter.ItemViewHolder target;

  public OrderProductsAdapter$ItemViewHolder_ViewBinding(OrderProductsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row layout or the view
    // there has another type, so a broken layout shows up as soon as the holder is built.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtPriceByUnit = Utils.findRequiredViewAsType(source, R.id.txtPriceByUnit, "field 'txtPriceByUnit'", TextView.class);
    target.chbDelete = Utils.findRequiredViewAsType(source, R.id.chbDelete, "field 'chbDelete'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OrderProductsAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here; clearing target first makes the binding usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtCount = null;
    target.txtSubTotal = null;
    target.txtPriceByUnit = null;
    target.chbDelete = null;
  }
}
