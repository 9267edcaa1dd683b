package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

/**
 * Chosen once at class load: SDK 15 and up uses DefaultFragment, 11–14 uses ComponentIntentFactory,
 * older uses IntentFactory.
 */
public class av {

    private static IntentFactory a;

    static {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 15) {
            a = new DefaultFragment();
        } else if (sdkVersion >= 11) {
            a = new ComponentIntentFactory();
        } else {
            a = new IntentFactory();
        }
    }

    public static Intent a(ComponentName cname) {
        return a.createIntent(cname);
    }

}
