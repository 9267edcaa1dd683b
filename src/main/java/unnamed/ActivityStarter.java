/*
 * Forwards an array of intents and an options bundle to Context.startActivities, so several
 * activities launch in one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ActivityStarter {
    public static void startActivities(Context context, Intent[] array, Bundle bundle) {
        context.startActivities(array, bundle);
    }
}
