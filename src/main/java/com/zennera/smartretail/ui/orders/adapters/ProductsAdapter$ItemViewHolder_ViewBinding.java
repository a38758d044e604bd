/*
 * Attaches the name, key and stock TextViews of a product row to a ProductsAdapter.ItemViewHolder,
 * and unbind clears them again; a missing or mistyped view in the row layout makes the constructor
 * throw.
 */
package com.zennera.smartretail.ui.orders.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class ProductsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public ProductsAdapter.ItemViewHolder target;

  public ProductsAdapter$ItemViewHolder_ViewBinding(ProductsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtClave = Utils.findRequiredViewAsType(source, R.id.txtClave, "field 'txtClave'", TextView.class);
    target.txtCountExistence = Utils.findRequiredViewAsType(source, R.id.txtCountExistence, "field 'txtCountExistence'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views alive after unbinding.
    target.txtName = null;
    target.txtClave = null;
    target.txtCountExistence = null;
  }
}
