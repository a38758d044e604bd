package com.zennera.smartretail.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;

import app.bluetooth.BluetoothService;
import app.bluetooth.DeviceModel;

/**
 * Drawer screen for the ticket printer: paper width ("580" or "800") and the printer's MAC address,
 * picked from the paired Bluetooth devices and stored in the settings preferences on every change.
 */
public class SettingsActivity extends BaseActivity {

    public RadioGroup rgPaper;
    public RadioGroup rgPrinter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_settings, findViewById(R.id.flContainer));
        rgPaper = findViewById(R.id.rgPaper);
        rgPrinter = findViewById(R.id.rgPrinter);

        Handler handler = new Handler(Looper.getMainLooper());
        for (DeviceModel device : new BluetoothService(this, handler, handler).getPairedDevices()) {
            RadioButton rbDevice = new RadioButton(this);
            rbDevice.setId(View.generateViewId());
            rbDevice.setText(String.format("%s (%s)", device.name, device.address));
            // The tag is the value stored when the button is checked.
            rbDevice.setTag(device.address);
            rgPrinter.addView(rbDevice);
        }

        bindSetting(rgPaper, getString(R.string.settings_paper_print));
        bindSetting(rgPrinter, getString(R.string.settings_mac_printer));
    }

    /**
     * Checks the button whose tag is the stored value, then stores the tag of every button checked
     * afterwards under key.
     */
    public void bindSetting(RadioGroup group, String key) {
        View stored = group.findViewWithTag(sessionManager.getSetting(key, ""));
        if (stored != null) {
            group.check(stored.getId());
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> sessionManager.settingsPreferences.edit()
                .putString(key, (String) radioGroup.findViewById(checkedId).getTag())
                .apply());
    }

    @Override
    public Fragment createInitialFragment() {
        return null;
    }

    @Override
    public void refreshContent() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }
}
