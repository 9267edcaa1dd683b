/*
 * Holds a title row's text view, stored in the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

class TitleViewHolder {
    public TextView textView;
}
