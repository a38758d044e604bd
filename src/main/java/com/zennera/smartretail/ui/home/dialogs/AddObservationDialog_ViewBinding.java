/*
 * Binds AddObservationDialog's edit box and container fields and routes cancel and accept taps to
 * its methods. Taps go through ButterKnife's DebouncingOnClickListener, which drops extra taps
 * that arrive before the first is handled. unbind clears the fields and detaches both listeners,
 * and a second call throws.
 */
package com.zennera.smartretail.ui.home.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class AddObservationDialog_ViewBinding implements Unbinder {
  public AddObservationDialog target;

  /**
   * The button views are kept here, not on the dialog, so unbind can remove their listeners.
   */
  public View viewBtnCancel;

  public View viewBtnAccept;

  public AddObservationDialog_ViewBinding(AddObservationDialog target, View source) {
    this.target = target;

    View view;
    target.edtObservation = Utils.findRequiredViewAsType(source, R.id.edtObservation, "field 'edtObservation'", EditText.class);
    target.llObservationContainer = Utils.findRequiredViewAsType(source, R.id.llObservationContainer, "field 'llObservationContainer'", LinearLayout.class);
    // The description text names the method so a missing button id is reported against it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClickAccept'");
    viewBtnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccept();
      }
    });
  }

  @Override
  public void unbind() {
    AddObservationDialog target = this.target;
    // A second unbind throws instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtObservation = null;
    target.llObservationContainer = null;

    // Removing the listeners stops taps from reaching a dialog whose fields are now null.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
  }
}
