package com.zennera.smartretail.ui.home.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

/**
 * Binds UpdateCatalogDialog's icon and radio group and routes cancel and accept taps to its
 * methods through ButterKnife's DebouncingOnClickListener, which drops extra taps that arrive
 * before the first is handled. unbind nulls the fields and detaches both listeners, and a second
 * call throws.
 */
public class UpdateCatalogDialog_ViewBinding implements Unbinder {
  public UpdateCatalogDialog target;

  /**
   * The button views are kept here so unbind can remove their listeners.
   */
  public View viewBtnCancel;

  public View viewBtnAccept;

  public UpdateCatalogDialog_ViewBinding(UpdateCatalogDialog target, View source) {
    this.target = target;

    View view;
    target.icCircle = Utils.findRequiredViewAsType(source, R.id.icCircle, "field 'icCircle'", ImageView.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rgStatus, "field 'rgStatus'", RadioGroup.class);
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
    UpdateCatalogDialog target = this.target;
    // A second unbind throws instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCircle = null;
    target.rgStatus = null;

    // Removing the listeners stops taps from reaching a dialog whose fields are now null.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
  }
}
