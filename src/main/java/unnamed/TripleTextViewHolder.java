/*
 * Caches the three text views of an order detail row, plus the adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class TripleTextViewHolder {
    final TripleTextAdapter adapter;

    TripleTextViewHolder(TripleTextAdapter owner) {
        adapter = owner;
    }

    TextView titleView;
    TextView detailView;
    TextView extraView;
}
