/*
 * Caches the text view of one LabelAdapter row.
 */
package unnamed;

import android.widget.TextView;

class LabelHolder {
    public TextView text;
}
