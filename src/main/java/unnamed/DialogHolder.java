/*
 * A mutable carrier with a single public listener field, null until assigned.
 */
package unnamed;

import android.view.View;

/**
 * Carries the click listener of a route plan dialog to the plan's observer.
 */
public class DialogHolder {
    public View.OnClickListener listener;
}
