/*
 * Caches a product row's views, including the progress bar shown while an add-to-cart request
 * runs.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProductViewHolder {
    public ImageView image;
    public ImageView cartButton; // button
    public TextView titleView;
    public TextView priceView;
    public TextView salesView;
    ProgressBar progressBar;
}
