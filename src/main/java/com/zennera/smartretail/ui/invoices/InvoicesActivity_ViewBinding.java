/*
 * Binds InvoicesActivity's toolbar, client-name label and invoice list to views under the given
 * root after the base binding runs, and on unbind clears them before handing off to the base
 * teardown.
 */
package com.zennera.smartretail.ui.invoices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity_ViewBinding;

public class InvoicesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InvoicesActivity target;

  public InvoicesActivity_ViewBinding(InvoicesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looked up as optional, so a layout without a toolbar leaves mToolbar null instead of failing
    // the bind.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtNameClient = Utils.castView(source.findViewById(R.id.txtNameClient), R.id.txtNameClient, "field 'txtNameClient'", TextView.class);
    target.rvInvoices = Utils.castView(source.findViewById(R.id.rvInvoices), R.id.rvInvoices, "field 'rvInvoices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoicesActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws rather than repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.txtNameClient = null;
    target.rvInvoices = null;

    super.unbind();
  }
}
