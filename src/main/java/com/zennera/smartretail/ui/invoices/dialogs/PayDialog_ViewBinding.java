/*
 * Connects PayDialog to its layout: it binds the amount field and progress view and routes the
 * Cancel and Accept buttons to onClickCancel and onClickAccept. unbind, which PayDialog calls from
 * onDestroyView, detaches both click listeners and drops every reference it set.
 */
package com.zennera.smartretail.ui.invoices.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class PayDialog_ViewBinding implements Unbinder {
  public PayDialog target;

  public View viewCancel;

  public View viewAccept;

  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    View view;
    target.edtPay = Utils.findRequiredViewAsType(source, R.id.edtPay, "field 'edtPay'", EditText.class);
    target.progressBarDl = Utils.findRequiredViewAsType(source, R.id.progressBarDl, "field 'progressBarDl'", LinearLayout.class);
    // Kept in a field so unbind can later remove this button's listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    viewCancel = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps on one button yields
    // a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClickAccept'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccept();
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPay = null;
    target.progressBarDl = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
