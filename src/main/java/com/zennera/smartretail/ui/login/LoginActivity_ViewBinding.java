/*
 * ButterKnife binding for LoginActivity: the constructor looks up each of the nine views by id in
 * the source view and assigns it to the matching public field, and unbind sets them all back to
 * null. LoginActivity obtains it through ButterKnife.bind in onCreate and calls unbind in
 * onDestroy.
 */
package com.zennera.smartretail.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennera.smartretail.R;

public class LoginActivity_ViewBinding
  implements Unbinder
{
  public LoginActivity target;
  
  public LoginActivity_ViewBinding(LoginActivity target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type; the quoted field name goes into that exception's message.
    target.edtID = Utils.findRequiredViewAsType(source, R.id.edtID, "field 'edtID'", EditText.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edtUser, "field 'edtUser'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
    target.ivID = Utils.findRequiredViewAsType(source, R.id.ivID, "field 'ivID'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.ivPass, "field 'ivPass'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.clParentContainer = Utils.findRequiredViewAsType(source, R.id.clParentContainer, "field 'clParentContainer'", CoordinatorLayout.class);
    target.llIDCompanyContainer = Utils.findRequiredViewAsType(source, R.id.llIDCompanyContainer, "field 'llIDCompanyContainer'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    LoginActivity target = this.target;
    if (target != null)
    {
      // Clearing target first makes a second unbind reach the exception below.
      this.target = null;
      target.edtID = null;
      target.edtUser = null;
      target.edtPass = null;
      target.ivID = null;
      target.ivUser = null;
      target.ivPass = null;
      target.btnLogin = null;
      target.clParentContainer = null;
      target.llIDCompanyContainer = null;
      return;
    }
    // Reached only when unbind is called a second time on the same binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
