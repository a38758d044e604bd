/*
 * Opens three private SharedPreferences files in the constructor, keeping each handle for reuse.
 * Reads and key checks go to the settings file, while clearing acts on the main file alone.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public final SharedPreferences preferences;
    public final SharedPreferences otherPreferences;
    public final SharedPreferences settingsPreferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("smartretail.preferences", Context.MODE_PRIVATE);
        otherPreferences = context.getSharedPreferences("smartretail.preferences_others", Context.MODE_PRIVATE);
        settingsPreferences = context.getSharedPreferences("smartretail.preferences_settings", Context.MODE_PRIVATE);
    }

    public String getSetting(String key, String defaultValue) {
        return settingsPreferences.getString(key, defaultValue);

    }

    /**
     * Wipes only the main file; commit writes synchronously and returns false if the write fails.
     */
    public boolean clearPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * Tests key presence, so a key saved with an empty value still counts as present.
     */
    public boolean hasSetting(String printerSetting) {
        return settingsPreferences.contains(printerSetting);
    }
}
