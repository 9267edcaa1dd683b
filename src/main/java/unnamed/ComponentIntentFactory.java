/*
 * Builds the intent for a component by delegating to IntentFactory2.createMainIntent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class ComponentIntentFactory extends IntentFactory {

	@Override
	public Intent createIntent(ComponentName componentName) {
		return IntentFactory2.createMainIntent(componentName);
	}

}
