package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Stand-in for the support library's IntentCompat implementation for API 11 (obfuscated as ay).
 */
class ay extends ax {
    public Intent a(ComponentName componentName) {
        return Intent.makeMainActivity(componentName);
    }
}
