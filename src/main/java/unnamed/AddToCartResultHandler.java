/*
 * Turns AddToCartListener's result code into UI work on the looper of the thread that created this
 * handler. It always hides the progress bar. For what 0 it also updates the cart with quantity "1"
 * and shows a success toast; any other value shows a failure toast with the server message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddToCartResultHandler extends Handler {
    final AddToCartListener owner;

    AddToCartResultHandler(AddToCartListener listener) {
        owner = listener;
    }

    public void handleMessage(Message msg) {
        String errMsg = String.valueOf(msg.obj);

        if (msg.what == 0) {
            owner.progressBar.setVisibility(View.INVISIBLE);
            owner.updateCart("1");
            AppUtils.showToast(owner.adapter.context, "加入购物车成功");
        }
        else {
            owner.progressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(owner.adapter.context, "加入购物车失败：" + errMsg);
        }
    }
}
