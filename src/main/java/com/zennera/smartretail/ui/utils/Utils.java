/*
 * Static helpers for reading device identification, formatting currency, stripping accents and
 * hiding the soft keyboard when the user touches outside text fields.
 */
package com.zennera.smartretail.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.model.DeviceCredentials;
import app.retail.core.ui.keyboard.HideKeyboardTouchListener;

import java.text.DecimalFormat;

public class Utils {

    /**
     * Returns null when READ_PHONE_STATE is not granted, before any system service is touched.
     */
    public static DeviceCredentials collectDeviceInfo(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        String imei = null;
        DeviceCredentials deviceInfo = new DeviceCredentials();
        // Below Android 10 the telephony device ID is used, with ANDROID_ID as the fallback when
        // it is null; from Android 10 on, ANDROID_ID is always used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            TelephonyManager manPhone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manPhone.getDeviceId() != null ? manPhone.getDeviceId() : Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        deviceInfo.imei = imei;
        // Stores the SDK level as text, such as "29" on Android 10.
        deviceInfo.versionSo = Integer.toString(Build.VERSION.SDK_INT);
        deviceInfo.deviceModel = Build.MODEL;
        deviceInfo.deviceBrand = Build.MANUFACTURER;
        return deviceInfo;
    }

    public static String formatCurrency(float value)
    {
        String responseFormated = "";
        try
        {
            // Groups thousands and always shows two decimals with the default locale's symbols, so
            // 1234.5f gives 1,234.50 in an English locale and 0 gives 0.00.
            DecimalFormat format = new DecimalFormat("###,###,##0.00");
            responseFormated = format.format(value);
        }
        catch (Exception ex)
        {
            responseFormated = "N/A";
        }
        return responseFormated;
    }

    /**
     * Lower-cases first, then swaps each letter of tabla for the letter at the same index in
     * cambio, so "Ñandú" becomes "nandu"; the result is lower case, and letters outside the table
     * stay unchanged.
     */
    public static String removeAccents(String fuente) {
        String tabla = "áàäéèëíìïóòöúùüñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ";
        String cambio = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC";

        String textoFormateado = fuente.toLowerCase();
        for (int i = 0; i < tabla.length(); i++)
            textoFormateado = textoFormateado.replace(tabla.charAt(i),cambio.charAt(i));
        return  textoFormateado;
    }

    /**
     * Walks the view tree recursively; every view except an EditText, containers included, gets a
     * touch listener, so touching a field keeps the keyboard while touching elsewhere hides it.
     * Any touch listener already set on those views is replaced.
     */
    public static void attachHideKeyboardListener(final View view, final Activity activity, final SoftKeyboarListener listener) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(listener, activity));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachHideKeyboardListener(innerView, activity, listener);
            }
        }
    }

    /**
     * Notified on each such touch, before the keyboard is hidden.
     */
    public interface SoftKeyboarListener {
        void onKeyboardTouched();
    }

    public static boolean handleTouchHideKeyboard(
            SoftKeyboarListener listener,
            Activity activity,
            View v,
            MotionEvent event) {
        if (listener != null) {
            listener.onKeyboardTouched();
        }
        Utils.hideKeyboard(activity);
        // Returning false tells the caller that the touch was not consumed.
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
