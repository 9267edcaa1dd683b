/*
 * Declares four operations: build an intent for a host activity, check it, launch it, and give an
 * activity a label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

interface IntentHandler {

    Intent createIntent(Activity host);

    boolean canHandle(Activity host, Intent intent);

    void launch(Activity host, Intent intent);

    String getLabel(Context context, ActivityInfo activityInfo);
}
