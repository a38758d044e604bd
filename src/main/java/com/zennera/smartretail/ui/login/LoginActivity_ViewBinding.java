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
  
  public LoginActivity_ViewBinding(LoginActivity paramLoginActivity, View paramView)
  {
    target = paramLoginActivity;
    paramLoginActivity.edtID = ((EditText)Utils.findRequiredViewAsType(paramView, R.id.edtID, "field 'edtID'", EditText.class));
    paramLoginActivity.edtUser = ((EditText)Utils.findRequiredViewAsType(paramView, R.id.edtUser, "field 'edtUser'", EditText.class));
    paramLoginActivity.edtPass = ((EditText)Utils.findRequiredViewAsType(paramView, R.id.edtPass, "field 'edtPass'", EditText.class));
    paramLoginActivity.ivID = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.ivID, "field 'ivID'", ImageView.class));
    paramLoginActivity.ivUser = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.ivUser, "field 'ivUser'", ImageView.class));
    paramLoginActivity.ivPass = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.ivPass, "field 'ivPass'", ImageView.class));
    paramLoginActivity.btnLogin = ((Button)Utils.findRequiredViewAsType(paramView, R.id.btnLogin, "field 'btnLogin'", Button.class));
    paramLoginActivity.clParentContainer = ((CoordinatorLayout)Utils.findRequiredViewAsType(paramView, R.id.clParentContainer, "field 'clParentContainer'", CoordinatorLayout.class));
    paramLoginActivity.llIDCompanyContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.llIDCompanyContainer, "field 'llIDCompanyContainer'", LinearLayout.class));
  }
  
  @Override
  public void unbind()
  {
    LoginActivity localLoginActivity = target;
    if (localLoginActivity != null)
    {
      target = null;
      localLoginActivity.edtID = null;
      localLoginActivity.edtUser = null;
      localLoginActivity.edtPass = null;
      localLoginActivity.ivID = null;
      localLoginActivity.ivUser = null;
      localLoginActivity.ivPass = null;
      localLoginActivity.btnLogin = null;
      localLoginActivity.clParentContainer = null;
      localLoginActivity.llIDCompanyContainer = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
