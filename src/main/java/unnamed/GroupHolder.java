/*
 * Caches the row views for BrandAdapter: group rows fill groupTitle and indicator, and child rows
 * fill childText.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GroupHolder {
    final BrandAdapter adapter;
    TextView groupTitle;
    ImageView indicator;
    TextView childText;

    GroupHolder(BrandAdapter brandadapter) {
        this.adapter = brandadapter;
    }
}
