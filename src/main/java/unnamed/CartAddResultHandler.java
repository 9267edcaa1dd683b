/*
 * Runs on the looper of the thread that created the RefreshAddCartListener and finishes the
 * add-to-cart flow. For what 0 it hides the progress bar, merges a quantity of "1" into the cart
 * and shows a success toast. Any other value shows a failure toast with the server message
 * appended.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CartAddResultHandler extends Handler {

    final RefreshAddCartListener listener;

    CartAddResultHandler(RefreshAddCartListener refreshAddCartListener) {
        this.listener = refreshAddCartListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj holds the reply's msg text; String.valueOf turns a null obj into "null".
        String s = String.valueOf(msg.obj);
        if (msg.what == 0) {
            this.listener.progressBar.setVisibility(View.INVISIBLE);
            this.listener.mergeIntoCart("1");
            AppUtils.showToast(this.listener.owner.context, "加入购物车成功");
        } else {
            this.listener.progressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(this.listener.owner.context, "加入购物车失败：" + s);
        }
    }

}
