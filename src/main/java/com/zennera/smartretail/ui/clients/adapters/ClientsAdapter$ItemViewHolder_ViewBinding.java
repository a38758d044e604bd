/*
 * Fills the fields of a client row's view holder with the row's views, looked up by id, and sets
 * them back to null on unbind. Every lookup is required, so a row layout that lacks one of these
 * ids, or has one with a different view type, fails at binding time instead of leaving a null
 * field behind. Unbind can run only once per binding.
 */
package com.zennera.smartretail.ui.clients.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class ClientsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public ClientsAdapter.ItemViewHolder target;

  public ClientsAdapter$ItemViewHolder_ViewBinding(ClientsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtAddressClient = Utils.findRequiredViewAsType(source, R.id.txtAddressClient, "field 'txtAddressClient'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", CardView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.llOptions, "field 'llOptions'", LinearLayout.class);
    target.btnInvoices = Utils.findRequiredViewAsType(source, R.id.btnInvoices, "field 'btnInvoices'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", LinearLayout.class);
    target.btnQuote = Utils.findRequiredViewAsType(source, R.id.btnQuote, "field 'btnQuote'", LinearLayout.class);
    // vLine is bound as a plain View because only its visibility is ever changed.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    ClientsAdapter.ItemViewHolder target = this.target;
    // The target reference is cleared before the fields, so any repeat call is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtAmount = null;
    target.txtAddressClient = null;
    target.cvItem = null;
    target.llOptions = null;
    target.btnInvoices = null;
    target.btnOrder = null;
    target.btnQuote = null;
    target.vLine = null;
  }
}
