/*
 * Applies a category chosen from the expandable list: the pager returns to page 0, the product tab
 * shows the entry's label, the popup closes, and the product fragment refreshes with the entry's
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailChildClickListener implements ExpandableListView.OnChildClickListener {
    final ShopDetailActivity activity;

    public ShopDetailChildClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        boolean z = false;
        ShopDetailActivity.getViewPager(this.activity).setCurrentItem(0);
        String label = ((LabelEntry) ((CategoryGroup) AppUtils.cuisineItems.get(i)).getEntries().get(i2)).getLabel();
        int id = ((LabelEntry) ((CategoryGroup) AppUtils.cuisineItems.get(i)).getEntries().get(i2)).getId();
        this.activity.productTab.setText(label);
        this.activity.categoryPopup.dismiss();
        // The flag passed to refresh is true only for group 0; for example group 2, child 1 passes
        // false.
        if (i == 0) {
            z = true;
        }
        this.activity.productFragment.refresh(z, id);
        return false;
    }
}
