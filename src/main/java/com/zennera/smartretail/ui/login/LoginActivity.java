package com.zennera.smartretail.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import shared.context.AppContext;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.utils.CustomProgressDialog;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Utils;

import app.config.AppPreferences;
import app.realm.tx.RealmManager;
import app.shop.main.di.component.DaggerAppComponent;
import app.model.DeviceCredentials;
import app.ui.payment.presenter.PaymentPresenter;
import app.ui.payment.presenter.PaymentView;

import java.util.List;

import javax.inject.Inject;

public class LoginActivity
  extends AppCompatActivity
  implements PaymentView
{
  public Button btnLogin;
  public CoordinatorLayout clParentContainer;
  public EditText edtID;
  public EditText edtPass;
  public EditText edtUser;
  public ImageView ivID;
  public ImageView ivPass;
  public ImageView ivUser;
  @Inject
  public PaymentPresenter presenter;
  @Inject
  public AppPreferences preferences;
  public CustomProgressDialog progressDialog;
  public LinearLayout llIDCompanyContainer;
  public TextWatcher idTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable paramAnonymousEditable) {}
    
    @Override
    public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
    
    @Override
    public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
    {
      ivID.setImageResource(paramAnonymousCharSequence.length() != 0 ? R.drawable.icon_id_outline_activo : R.drawable.icon_id_outline);
    }
  };
  public TextWatcher passTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable paramAnonymousEditable) {}
    
    @Override
    public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
    
    @Override
    public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
    {
      ivPass.setImageResource(paramAnonymousCharSequence.length() != 0 ? R.drawable.icon_password_outline_activo : R.drawable.icon_password_outline);
    }
  };
  public TextWatcher userTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable paramAnonymousEditable) {}
    
    @Override
    public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {}
    
    @Override
    public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
    {
      ivUser.setImageResource(paramAnonymousCharSequence.length() != 0 ? R.drawable.icon_user_outline_activo : R.drawable.icon_user_outline);
    }
  };
  public Unbinder unbinder;
  
  public LoginActivity() {}
  
  public static Intent newIntent(Context paramContext)
  {
    Intent intent = new Intent(paramContext, LoginActivity.class);
    intent.setFlags(268468224);
    return intent;
  }
  
  @Override
  public void showProgress()
  {
    progressDialog = new CustomProgressDialog();
    progressDialog.show(getSupportFragmentManager(), "dialog_custom");
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_login);
    unbinder = ButterKnife.bind(this, this);
    DaggerAppComponent component = AppContext.appComponent;
    presenter = component.getLoginPresenter();
    preferences = ((AppPreferences)component.preferencesProvider.get());
    RealmManager localRealmManager = (RealmManager)component.realmProvider.get();
    presenter.view = this;
    preferences.clearPreferences();
    edtID.addTextChangedListener(idTextWatcher);
    edtUser.addTextChangedListener(userTextWatcher);
    edtPass.addTextChangedListener(passTextWatcher);
    btnLogin.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        requestPhonePermissionAndLogin();
      }
    });
    // The company id is only asked for until it has been stored once
    if (preferences.otherPreferences.contains("login.id_company"))
    {
      edtID.setText(preferences.otherPreferences.getString("login.id_company", ""));
      llIDCompanyContainer.setVisibility(8);
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unbinder.unbind();
    CustomProgressDialog localCustomProgressDialog = progressDialog;
    if (localCustomProgressDialog != null) {
      localCustomProgressDialog.dismiss();
    }
  }
  
  public void requestPhonePermissionAndLogin()
  {
    Dexter.withActivity(this).withPermissions(new String[] { "android.permission.READ_PHONE_STATE" }).withListener(new MultiplePermissionsListener()
    {
      @Override
      public void onPermissionsChecked(MultiplePermissionsReport paramAnonymousMultiplePermissionsReport)
      {
        // Stays true unless the phone state permission was denied
        boolean bool1 = true;
        boolean bool2 = false;
        int i = 0;
        while (i < paramAnonymousMultiplePermissionsReport.getDeniedPermissionResponses().size())
        {
          String str = ((PermissionDeniedResponse)paramAnonymousMultiplePermissionsReport.getDeniedPermissionResponses().get(i)).getPermissionName();
          bool2 = ((PermissionDeniedResponse)paramAnonymousMultiplePermissionsReport.getDeniedPermissionResponses().get(i)).isPermanentlyDenied();
          if (str.equals("android.permission.READ_PHONE_STATE")) {
            bool1 = false;
          }
          i += 1;
        }
        if (bool1)
        {
          btnLogin.setEnabled(false);
          String userName = edtUser.getText().toString();
          DeviceCredentials localDeviceCredentials = Utils.collectDeviceInfo(LoginActivity.this);
          localDeviceCredentials.userName = userName;
          localDeviceCredentials.password = edtPass.getText().toString();
          localDeviceCredentials.companyId = edtID.getText().toString();
          localDeviceCredentials.total = "1";
          boolean bool3 = preferences.otherPreferences.getString("login.user_copy", "").toLowerCase().equals(userName.toLowerCase()) ^ true;
          presenter.loadPayments(localDeviceCredentials, true, bool3);
          return;
        }
        if (bool2)
        {
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getPackageName(), null));
          intent.addFlags(268435456);
          startActivity(intent);
          return;
        }
        showMessage(getString(R.string.pdf_permisions));
      }
      
      @Override
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> paramAnonymousList, PermissionToken paramAnonymousPermissionToken)
      {
        paramAnonymousPermissionToken.continuePermissionRequest();
      }
    }).withErrorListener(new PermissionRequestErrorListener()
    {
      @Override
      public void onError(DexterError paramAnonymousDexterError)
      {
        Log.d("TAG", "-->");
      }
    }).check();
  }
  
  @Override
  public void showMessage(String paramString)
  {
    LayoutInflater inflater = getLayoutInflater();
    Snackbar snackbar = Snackbar.make(clParentContainer, "", 3000);
    FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
    View view = inflater.inflate(R.layout.view_snackbar_error, null);
    ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
    ((TextView) view.findViewById(R.id.txtTitle)).setText(paramString);
    snackbarLayout.setPadding(0, 0, 0, 0);
    snackbarLayout.addView(view, 0);
    snackbar.show();
    btnLogin.setEnabled(true);
  }
  
  @Override
  public void showPaymentList()
  {
    String userName = edtUser.getText().toString().trim();
    preferences.otherPreferences.edit().putString("login.user_copy", userName).apply();
    preferences.preferences.edit().putString("login.user", userName).apply();
    AppPreferences localPreferences = preferences;
    String str = edtPass.getText().toString().trim();
    localPreferences.preferences.edit().putString("login.password", str).apply();
    localPreferences = preferences;
    str = edtID.getText().toString().trim();
    localPreferences.otherPreferences.edit().putString("login.id_company", str).apply();
    localPreferences = preferences;
    long l = DateUtil.getMillisAtTopOfMinute();
    localPreferences.preferences.edit().putLong("login.date_sincronized", l).apply();
    startActivity(HomeActivity.createIntent((Context) this));
  }
  
  @Override
  public void hideProgress()
  {
    CustomProgressDialog localCustomProgressDialog = progressDialog;
    if (localCustomProgressDialog != null) {
      localCustomProgressDialog.dismiss();
    }
  }
}
