package unnamed;

import com.norlevik.activity.ShopDetailActivity;

/**
 * On success sets the detail activity's flag; start and failure do nothing.
 */
public class ShopDetailRefreshCallback implements ShopLocationCallbacks {
    final ShopDetailActivity activity;

    public ShopDetailRefreshCallback(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void onSuccess() {
        ShopDetailActivity.setStateFlag(this.activity, true);
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onStart() {
    }
}
