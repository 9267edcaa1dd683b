/*
 * Caches the badge, image, title, subtitle, price and progress bar views of one refreshable
 * product row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class RefreshProductViewHolder {

    public ImageView badge;

    public TextView price;

    public TextView title;

    public ImageView image;

    public TextView subtitle;

    ProgressBar progress;

    RefreshProductViewHolder() {
    }
}
