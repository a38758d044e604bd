/*
 * Binding for the quotation row holder. The constructor looks up the required txtClient view,
 * stores it nowhere and then throws via throw null. unbind always throws IllegalStateException.
 */
package com.zennera.smartretail.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class QuotationsAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  public QuotationsAdapter$ItemViewHolder_ViewBinding(QuotationsAdapter$ItemViewHolder target, View source) {
    TextView txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
