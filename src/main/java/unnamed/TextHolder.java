/*
 * Caches the text view of one ProvinceAdapter row.
 */
package unnamed;

import android.widget.TextView;

class TextHolder {
    public TextView text;
}
