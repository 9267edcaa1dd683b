/*
 * Group click handler that returns true for every group, which tells the expandable list the tap
 * is handled so groups do not expand or collapse on tap.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ShopDetailActivity activity;

    public ShopDetailGroupClickListener(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        return true;
    }
}
