/*
 * Login screen that collects a company id, user name and password, checks the phone state
 * permission and hands the credentials to the PaymentPresenter, which answers through the
 * PaymentView methods below. onCreate binds the views, takes the presenter and preferences from
 * the app's Dagger component and registers itself as the presenter's view, and all of this must
 * happen before the button can start a login. On grant the button is disabled and loadPayments is
 * called. showMessage reports a failure and re-enables the button, while showPaymentList stores
 * the login values and opens the home screen. Once a company id has been stored, later visits hide
 * the company field and reuse that id.
 */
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
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.HomeActivity;
import com.zennera.smartretail.ui.utils.CustomProgressDialog;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Utils;

import app.config.AppPreferences;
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
  /**
   * Each of the three watchers shows its field's active icon while the field holds any text and
   * switches back to the outline icon when it is emptied; only onTextChanged does any work.
   */
  public TextWatcher idTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s) {}
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      ivID.setImageResource(s.length() != 0 ? R.drawable.icon_id_outline_activo : R.drawable.icon_id_outline);
    }
  };
  public TextWatcher passTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s) {}
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      ivPass.setImageResource(s.length() != 0 ? R.drawable.icon_password_outline_activo : R.drawable.icon_password_outline);
    }
  };
  public TextWatcher userTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s) {}
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      ivUser.setImageResource(s.length() != 0 ? R.drawable.icon_user_outline_activo : R.drawable.icon_user_outline);
    }
  };
  /**
   * Set by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields are null
   * after unbind.
   */
  public Unbinder unbinder;
  
  public LoginActivity() {}
  
  /**
   * The new-task and clear-task flags make the login screen the only activity in its task, so Back
   * from here does not return to earlier screens.
   */
  public static Intent newIntent(Context context)
  {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }
  
  @Override
  public void showProgress()
  {
    // A new dialog is created on each call and only the latest is kept, so hideProgress and
    // onDestroy dismiss just that one.
    progressDialog = new CustomProgressDialog();
    progressDialog.show(getSupportFragmentManager(), "dialog_custom");
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Fills edtID, edtUser, edtPass and the other view fields, so it must run before the watchers
    // and click listener are attached below.
    unbinder = ButterKnife.bind(this, this);
    DaggerAppComponent component = AppContext.appComponent;
    // The @Inject fields are filled by hand from the component, not by an inject call.
    presenter = component.getLoginPresenter();
    preferences = component.preferencesProvider.get();
    component.realmProvider.get();
    // The presenter reports back through this view, so it is set before the button can trigger
    // loadPayments.
    presenter.view = this;
    preferences.clearPreferences();
    edtID.addTextChangedListener(idTextWatcher);
    edtUser.addTextChangedListener(userTextWatcher);
    edtPass.addTextChangedListener(passTextWatcher);
    btnLogin.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        requestPhonePermissionAndLogin();
      }
    });
    // The company id is only asked for until it has been stored once
    if (preferences.otherPreferences.contains("login.id_company"))
    {
      // The stored id is copied into edtID so it is still sent with the credentials even though
      // the field is hidden.
      edtID.setText(preferences.otherPreferences.getString("login.id_company", ""));
      llIDCompanyContainer.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unbinder.unbind();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
  
  /**
   * Only READ_PHONE_STATE is requested, so the report's denied list holds at most that one entry.
   */
  public void requestPhonePermissionAndLogin()
  {
    Dexter.withActivity(this).withPermissions(new String[] { "android.permission.READ_PHONE_STATE" }).withListener(new MultiplePermissionsListener()
    {
      @Override
      public void onPermissionsChecked(MultiplePermissionsReport report)
      {
        // Stays true unless the phone state permission was denied
        boolean granted = true;
        boolean permanentlyDenied = false;
        int i = 0;
        while (i < report.getDeniedPermissionResponses().size())
        {
          String permissionName = report.getDeniedPermissionResponses().get(i).getPermissionName();
          // Overwritten on each pass, so it keeps the value of the last denied entry.
          permanentlyDenied = report.getDeniedPermissionResponses().get(i).isPermanentlyDenied();
          if (permissionName.equals("android.permission.READ_PHONE_STATE")) {
            granted = false;
          }
          i += 1;
        }
        if (granted)
        {
          // Stays disabled until showMessage re-enables it, so repeated taps cannot send the
          // request twice.
          btnLogin.setEnabled(false);
          String userName = edtUser.getText().toString();
          // Device data from Utils.collectDeviceInfo is completed with the typed values; user and
          // password go out untrimmed here, while showPaymentList stores trimmed copies.
          DeviceCredentials credentials = Utils.collectDeviceInfo(LoginActivity.this);
          credentials.userName = userName;
          credentials.password = edtPass.getText().toString();
          credentials.companyId = edtID.getText().toString();
          credentials.total = "1";
          // Case-insensitive comparison with the user stored after the last successful login. For
          // example, typing "Ana" when "ana" is stored gives false, and any other name gives true;
          // with nothing stored, the empty default makes any non-empty name count as changed.
          boolean userChanged = !preferences.otherPreferences.getString("login.user_copy", "").toLowerCase().equals(userName.toLowerCase());
          presenter.loadPayments(credentials, true, userChanged);
          return;
        }
        // Reached only after a denial. A permanent denial opens this app's system settings page,
        // since the system will no longer prompt, and shows no message.
        if (permanentlyDenied)
        {
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getPackageName(), null));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          return;
        }
        // A plain denial only shows the message; asking again takes another tap on the button.
        showMessage(getString(R.string.pdf_permisions));
      }
      
      @Override
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
      {
        // Goes straight on to the system prompt without showing a rationale.
        token.continuePermissionRequest();
      }
    }).withErrorListener(new PermissionRequestErrorListener()
    {
      @Override
      public void onError(DexterError error)
      {
        // Request errors are only logged, so nothing is shown and the button stays enabled.
        Log.d("TAG", "-->");
      }
    }).check();
  }
  
  @Override
  public void showMessage(String message)
  {
    LayoutInflater inflater = getLayoutInflater();
    // The snackbar's own text is empty and it lasts 3000 ms; the inflated error layout carries the
    // visible message.
    Snackbar snackbar = Snackbar.make(clParentContainer, "", 3000);
    FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
    View view = inflater.inflate(R.layout.view_snackbar_error, null);
    ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
    ((TextView) view.findViewById(R.id.txtTitle)).setText(message);
    snackbarLayout.setPadding(0, 0, 0, 0);
    // The custom layout is added as the first child after the snackbar's padding is zeroed.
    snackbarLayout.addView(view, 0);
    snackbar.show();
    // Re-enables the button that the permission callback disabled, so every error reported here
    // allows a new attempt.
    btnLogin.setEnabled(true);
  }
  
  @Override
  public void showPaymentList()
  {
    // Values are trimmed before storing. The next login compares against login.user_copy to decide
    // whether the user changed.
    String userName = edtUser.getText().toString().trim();
    preferences.otherPreferences.edit().putString("login.user_copy", userName).apply();
    preferences.preferences.edit().putString("login.user", userName).apply();
    preferences.preferences.edit().putString("login.password", edtPass.getText().toString().trim()).apply();
    // Storing the company id here makes the next onCreate hide the company field.
    preferences.otherPreferences.edit().putString("login.id_company", edtID.getText().toString().trim()).apply();
    // The sync time saved is the value returned by DateUtil.getMillisAtTopOfMinute.
    preferences.preferences.edit().putLong("login.date_sincronized", DateUtil.getMillisAtTopOfMinute()).apply();
    startActivity(HomeActivity.createIntent(this));
  }
  
  @Override
  public void hideProgress()
  {
    // Null until showProgress has run at least once.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
