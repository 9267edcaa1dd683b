/*
 * Caches the name, subtitle, info and logo views of one ShopAdapter2 row, and keeps a reference to
 * that adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder3
{
    TextView nameView, countView, priceView;

    ImageView image;

    final ShopAdapter2 holder;

    OrderItemHolder3(ShopAdapter2 holder)
    {
        this.holder = holder;
    }

}
