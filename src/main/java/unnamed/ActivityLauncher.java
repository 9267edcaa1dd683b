/*
 * Starts an array of activities in one call, choosing a helper by the running API level, and
 * returns whether a start was attempted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class ActivityLauncher {
    public static boolean startActivitiesCompat(Context context, Intent[] intentArr, Bundle bundle) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 16) {
            ActivityStarter.startActivities(context, intentArr, bundle);
            return true;
        } else if (i >= 11) {
            // Levels 11 to 15 start the activities without the options bundle; levels below 11
            // start nothing.
            ActivityCompat11.startActivities(context, intentArr);
            return true;
        } else {
            return false;
        }
    }
}
