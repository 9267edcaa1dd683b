/*
 * Caches the container, image and three text views of one ShopAdapter row. Its fields are filled
 * right after inflation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductViewHolder2
{
    LinearLayout container;

    public ImageView image;

    public TextView title;

    public TextView description;

    public TextView status;
}
