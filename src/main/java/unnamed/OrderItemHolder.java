package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row: header texts, product details, action bar, status, buttons
 * and progress bar.
 */
class OrderItemHolder {

    final OrderExpandableAdapter adapter;

    TextView orderNo;

    TextView orderTime;

    TextView shopName;

    TextView productName;

    TextView priceText;

    TextView countText;

    TextView totalText;

    RelativeLayout actionBar;

    TextView statusText;

    TextView primaryAction;

    TextView secondaryAction;

    ImageView productImage;

    ProgressBar progress;

    OrderItemHolder(OrderExpandableAdapter orderexpandableadapter) {
        this.adapter = orderexpandableadapter;
    }

}
