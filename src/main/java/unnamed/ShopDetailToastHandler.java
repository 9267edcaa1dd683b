/*
 * Handler that shows each message's obj as a toast; String.valueOf turns a null obj into the text
 * "null" rather than throwing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailToastHandler extends Handler {
    final ShopDetailActivity activity;

    public ShopDetailToastHandler(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        AppUtils.showToast(this.activity.context, String.valueOf(message.obj));
    }
}
