/*
 * Lazily created singleton that reads the ITS on/off flag from the preference store, which
 * defaults to off when unset. It passes on the application context rather than the caller's
 * context.
 */
package unnamed;

import android.content.Context;

/**
 * 功能：导航ITS开关状态
 */
public class NaviItsSwitch {
    private static NaviItsSwitch mInstance = null;
    private PreferenceStore mSettings;

    private NaviItsSwitch(Context context) {
        mSettings = PreferenceStore.getInstance(context);
    }

    public static NaviItsSwitch getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new NaviItsSwitch(context.getApplicationContext());
        }
        return mInstance;
    }
    
    public boolean isNaviItsOn() {
        return mSettings.getBoolean("NAVI_ITS_ON_OFF", false);
    }
}
