/*
 * Binds the detail layout's client name, total, status line, product list and action button into
 * the fragment's public fields by id. findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind clears those fields and may run only once.
 */
package com.zennera.smartretail.ui.orders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  public OrderDetailFragment target;

  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    // Kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.txtNameClient = Utils.findRequiredViewAsType(source, R.id.txtNameClient, "field 'txtNameClient'", TextView.class);
    target.txtTotalOrder = Utils.findRequiredViewAsType(source, R.id.txtTotalOrder, "field 'txtTotalOrder'", TextView.class);
    target.txtStatusAndDate = Utils.findRequiredViewAsType(source, R.id.txtStatusAndDate, "field 'txtStatusAndDate'", TextView.class);
    target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
    target.btnOpenOrClosed = Utils.findRequiredViewAsType(source, R.id.btnOpenOrClosed, "field 'btnOpenOrClosed'", Button.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameClient = null;
    target.txtTotalOrder = null;
    target.txtStatusAndDate = null;
    target.rvOrderProducts = null;
    target.btnOpenOrClosed = null;
  }
}
