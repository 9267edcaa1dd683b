/*
 * Holds a news row's four text views, cached in the row's tag.
 */
package unnamed;

import android.widget.TextView;

class NewsViewHolder {
    public TextView titleView;
    public TextView sourceView;
    public TextView timeView;
    public TextView viewCountView;
}
