/*
 * Click handler bound to one tab index at construction; each click sets the shop detail pager's
 * current item to that index.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailTabClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;
    private int index = 0;

    public ShopDetailTabClickListener(ShopDetailActivity shopDetailActivity, int i) {
        this.activity = shopDetailActivity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        ShopDetailActivity.getViewPager(this.activity).setCurrentItem(this.index);
    }
}
