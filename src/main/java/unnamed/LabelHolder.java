package unnamed;

import android.widget.TextView;

/**
 * Holds the text view of one HistoryAdapter row.
 */
class LabelHolder {
    public TextView text;
}
