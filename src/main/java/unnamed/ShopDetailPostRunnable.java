/*
 * Runnable posted by the share click listener that calls requestCollect on that listener's shop
 * detail activity when run.
 */
package unnamed;

import com.norlevik.activity.ShopDetailActivity;

class ShopDetailPostRunnable implements Runnable {
    final ShopDetailShareClickListener listener;

    ShopDetailPostRunnable(ShopDetailShareClickListener shopDetailShareClickListener) {
        this.listener = shopDetailShareClickListener;
    }

    @Override
    public void run() {
        ShopDetailActivity.requestCollect(this.listener.activity);
    }
}
