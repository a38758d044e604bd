/*
 * Attaches rvProducts from the fragment's view to QuotationsFragment and clears it on unbind; a
 * missing id, or a view there that is not a RecyclerView, makes the constructor throw, and
 * unbinding twice throws too.
 */
package com.zennera.smartretail.ui.quotations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class QuotationsFragment_ViewBinding implements Unbinder {
  public QuotationsFragment target;

  public QuotationsFragment_ViewBinding(QuotationsFragment target, View source) {
    this.target = target;

    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuotationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
  }
}
