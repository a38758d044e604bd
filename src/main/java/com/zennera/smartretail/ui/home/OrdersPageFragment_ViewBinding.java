/*
 * Fills OrdersPageFragment's three view fields from the inflated layout and nulls them on unbind.
 * Unlike the activity binding, it sets no listeners and has no base binding to release.
 */
package com.zennera.smartretail.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class OrdersPageFragment_ViewBinding implements Unbinder {
  public OrdersPageFragment target;

  public OrdersPageFragment_ViewBinding(OrdersPageFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view has another type,
    // findRequiredViewAsType throws rather than leaving the field null.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.llOrdersEmpty = Utils.findRequiredViewAsType(source, R.id.llOrdersEmpty, "field 'llOrdersEmpty'", LinearLayout.class);
    target.rlParentContainer = Utils.findRequiredViewAsType(source, R.id.rlParentContainer, "field 'rlParentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrdersPageFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.llOrdersEmpty = null;
    target.rlParentContainer = null;
  }
}
