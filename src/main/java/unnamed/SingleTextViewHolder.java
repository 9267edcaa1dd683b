/*
 * Caches a single-text row's view together with the adapter that created it.
 */
package unnamed;

import android.widget.TextView;

class SingleTextViewHolder {
    final SingleTextAdapter adapter;

    SingleTextViewHolder(SingleTextAdapter owner) {
        adapter = owner;
    }

    TextView textView;
}
