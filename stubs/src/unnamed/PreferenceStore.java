package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Baidu navigation SDK's settings store: the navigation settings in the
 * application's shared preferences.
 */
public class PreferenceStore {
    private SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("navi_settings", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public static PreferenceStore from(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore forContext(Context context) {
        return getInstance(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).commit();
    }

    public void putString(String key, String value) {
        this.prefs.edit().putString(key, value).commit();
    }
}
