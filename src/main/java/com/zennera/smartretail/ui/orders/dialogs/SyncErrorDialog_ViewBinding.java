/*
 * Connects SyncErrorDialog's title and description views and routes taps on the accept button to
 * onClickAccept; unbind drops the views and the click listener.
 */
package com.zennera.smartretail.ui.orders.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class SyncErrorDialog_ViewBinding implements Unbinder {
  public SyncErrorDialog target;

  public View viewBtnAccept;

  public SyncErrorDialog_ViewBinding(final SyncErrorDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClickAccept'");
    viewBtnAccept = view;
    // DebouncingOnClickListener ignores further taps until a task posted to the main thread
    // re-enables it, so a double tap calls onClickAccept only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccept();
      }
    });
  }

  @Override
  public void unbind() {
    SyncErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;

    // Removing the listener stops the button from keeping the dialog reachable after unbinding.
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
  }
}
