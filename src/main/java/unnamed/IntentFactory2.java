/*
 * Builds a launcher-style main-activity Intent for the given component through
 * Intent.makeMainActivity.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class IntentFactory2 {
	public static Intent createMainIntent(ComponentName componentName) {
		return Intent.makeMainActivity(componentName) ;
	}
}
