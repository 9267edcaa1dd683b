/*
 * Holds a text_item row's single text view for reuse through the tag.
 */
package unnamed;

import android.widget.TextView;

class TextViewHolder {
    public TextView textView;
}
