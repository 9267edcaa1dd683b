/*
 * Collects an ordered stack of Intents, parents first, and launches them together. Callers create
 * a builder for a context, add parent stacks and further intents, then call startActivities, which
 * needs at least one intent. The static block picks a callback implementation by SDK level when
 * the class loads.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskStackBuilder implements Iterable<Intent> {
    private final Context context;
    private final ArrayList<Intent> intents;
    private static Callback sImpl;

    static {
       if (Build.VERSION.SDK_INT >= 11) {
            sImpl = new DefaultCallback();
        } else {
            sImpl = new NoOpCallback();
        }
    }

    private TaskStackBuilder(Context context) {
        this.intents = new ArrayList<Intent>();
        this.context = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    /**
     * The parent intent comes from the activity itself when it is an IntentProvider, else from
     * NavUtils; its ancestors are inserted first, then the parent. If no parent intent is found,
     * nothing is added.
     */
    public TaskStackBuilder addParentActivity(Activity sourceActivity) {
        Intent intent = null;
        if (sourceActivity instanceof IntentProvider) {
            intent = ((IntentProvider) sourceActivity).getIntent();
        }
        if (intent == null) {
            intent = NavUtils.getParentActivityIntent(sourceActivity);
        }
        if (intent != null) {
            ComponentName target = intent.getComponent();
            if (target == null) {
                // An intent with no explicit component is resolved through the package manager so
                // its ancestors can be looked up.
                target = intent.resolveActivity(this.context.getPackageManager());
            }
            addParentStack(target);
            addNextIntent(intent);
        }
        return this;
    }

    /**
     * Every ancestor is inserted at the same index, so each older one lands before the newer ones;
     * for C with parent B and grandparent A, a list [X] becomes [X, A, B]. C itself is not added.
     */
    public TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
        int insertAt = this.intents.size();
        try {
            Intent parent = NavUtils.getParentActivityIntent(this.context, sourceActivityName);
            while (parent != null) {
                this.intents.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(this.context, parent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        this.intents.add(nextIntent);
        return this;
    }

    public void startActivities() {
        startActivities(null);
    }

    /**
     * Copies the list to an array and replaces its first entry with a flagged copy, so the stored
     * intents stay unchanged; if startActivitiesCompat returns false, only a flagged copy of the
     * last intent is started.
     */
    public void startActivities(Bundle options) {
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = (Intent[]) this.intents.toArray(new Intent[this.intents.size()]);
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        if (!ActivityLauncher.startActivitiesCompat(this.context, intentArray, options)) {
            Intent lastIntent = new Intent(intentArray[intentArray.length - 1]);
            lastIntent.addFlags(268435456);
            this.context.startActivity(lastIntent);
        }
    }

    @Override
    public Iterator<Intent> iterator() {
        return this.intents.iterator();
    }
}
