/*
 * Handler that reacts only to what 5 by opening the shop detail category popup on categoryView;
 * every other message is ignored after the base handleMessage runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailMessageHandler extends Handler {
    final ShopDetailActivity activity;

    public ShopDetailMessageHandler(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 5:
                ShopDetailActivity.openCategoryPopup(this.activity, this.activity.context, this.activity.categoryView);
                return;
            default:
                return;
        }
    }
}
