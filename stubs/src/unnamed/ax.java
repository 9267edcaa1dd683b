package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Stand-in for the support library's IntentCompat base implementation (obfuscated as ax).
 */
class ax implements aw {
    public Intent a(ComponentName componentName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(componentName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }
}
