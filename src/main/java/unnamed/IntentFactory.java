/*
 * Builds a new Intent on every call from the given component, with no flags added, so the caller
 * adds any task flags it needs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Makes the Intent that starts an app's main Activity: action MAIN in the launcher category.
 */
class IntentFactory {
	public Intent createIntent(ComponentName componentName) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setComponent(componentName);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		return intent;
	}
}
