package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

/**
 * Chosen once at class load: SDK 15 and up uses az, 11–14 uses ay, older uses ax.
 */
public class av {

    private static aw a;

    static {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 15) {
            a = new az();
        } else if (sdkVersion >= 11) {
            a = new ay();
        } else {
            a = new ax();
        }
    }

    public static Intent a(ComponentName cname) {
        return a.a(cname);
    }

}
