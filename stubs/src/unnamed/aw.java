package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Stand-in for the support library's IntentCompat implementation interface (obfuscated as aw):
 * makes the Intent that starts an app's main Activity.
 */
interface aw {
    Intent a(ComponentName componentName);
}
