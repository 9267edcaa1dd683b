/*
 * Click handler that shows a not-logged-in toast when AppUtils.locationInfo is null, and otherwise
 * posts a ShopDetailPostRunnable to a new Handler so requestCollect runs on a later pass of this
 * thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailShareClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    public ShopDetailShareClickListener(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.locationInfo == null) {
            AppUtils.showToast(this.activity.context, "您当前尚未登录!");
        } else {
            new Handler().post(new ShopDetailPostRunnable(this));
        }
    }
}
