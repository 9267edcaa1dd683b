package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row: group title, product details, summary block, buttons and
 * progress bar.
 */
class OrderItemHolder {

    final OrderExpandableAdapter adapter;

    TextView groupTitle;

    TextView title;

    ImageView image;

    TextView description;

    TextView remark;

    TextView count;

    TextView price;

    RelativeLayout summaryLayout;

    TextView total;

    TextView categoryCount;

    TextView buttonA;

    TextView buttonB;

    ProgressBar progress;

    OrderItemHolder(OrderExpandableAdapter orderexpandableadapter) {
        this.adapter = orderexpandableadapter;
    }

}
