/*
 * Passes the whole Intent array to Context.startActivities in one call, and the context does the
 * starting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts several activities at once, without an options Bundle.
 */
class ActivityCompat11 {
    public static void startActivities(Context context, Intent[] array) {
        context.startActivities(array);
    }
}
