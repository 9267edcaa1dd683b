/*
 * Caches the image, title, price and collect-count views of one ProductAdapter row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder2 {
    final ProductAdapter adapter;
    ImageView image;
    TextView title;
    TextView price;
    TextView collectCount;

    OrderItemHolder2(ProductAdapter productadapter) {
        this.adapter = productadapter;
    }
}
