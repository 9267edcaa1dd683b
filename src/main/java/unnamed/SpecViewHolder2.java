/*
 * Holds a spec row's text view, kept in the row's tag.
 */
package unnamed;

import android.widget.TextView;

class SpecViewHolder2 {
    public TextView textView;
}
