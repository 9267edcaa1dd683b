/*
 * Caches one cart row's views so getView avoids repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CartItemViewHolder {
    public ImageView imageView;
    public ImageView deleteButton;
    public TextView titleView;
    public TextView priceView;
    public TextView quantityView;
}
