/*
 * Click handler bound to one tab index at construction; each click sets the shop manager pager's
 * current item to that index.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopManagerActivity;

public class ShopManagerTabClickListener implements View.OnClickListener {
    final ShopManagerActivity activity;
    private int index = 0;

    public ShopManagerTabClickListener(ShopManagerActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        ShopManagerActivity.getViewPager(this.activity).setCurrentItem(this.index);
    }
}
