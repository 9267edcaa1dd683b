/*
 * Runnable that requests shop info for the activity's shopId when run; the id is read at run time,
 * not at construction.
 */
package unnamed;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailRefreshRunnable implements Runnable {
    final ShopDetailActivity activity;

    public ShopDetailRefreshRunnable(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void run() {
        ShopDetailActivity.requestShopInfo(this.activity, this.activity.shopId);
    }
}
