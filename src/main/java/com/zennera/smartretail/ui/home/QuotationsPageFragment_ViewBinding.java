/*
 * Binds QuotationsPageFragment's list, empty-state and container views from the inflated layout
 * and nulls them on unbind; it sets no listeners.
 */
package com.zennera.smartretail.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class QuotationsPageFragment_ViewBinding implements Unbinder {
  public QuotationsPageFragment target;

  public QuotationsPageFragment_ViewBinding(QuotationsPageFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type makes findRequiredViewAsType throw.
    // A layout without rvQuotations therefore fails here at bind time instead of later in
    // onViewReady.
    target.rvQuotations = Utils.findRequiredViewAsType(source, R.id.rvQuotations, "field 'rvQuotations'", RecyclerView.class);
    target.llOrdersEmpty = Utils.findRequiredViewAsType(source, R.id.llOrdersEmpty, "field 'llOrdersEmpty'", LinearLayout.class);
    target.rlParentContainer = Utils.findRequiredViewAsType(source, R.id.rlParentContainer, "field 'rlParentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuotationsPageFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuotations = null;
    target.llOrdersEmpty = null;
    target.rlParentContainer = null;
  }
}
