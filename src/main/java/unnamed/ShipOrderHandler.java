/*
 * Handles the reply to the request sent by ShipOrderRunnable. It hides the progress bar and shows
 * a success toast on what 0, or the server msg on -1. Unlike the other two order handlers, it
 * leaves owner.groups unchanged; other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShipOrderHandler extends Handler {

    final OrderClickListener listener;

    ShipOrderHandler(OrderClickListener orderClickListener) {
        this.listener = orderClickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String s = msg.getData().getString("msg");
        if (msg.what == 0) {
            listener.progress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(listener.owner.context, "发货成功");
        } else if (msg.what == -1) {
            listener.progress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(listener.owner.context, s);
        }
    }

}
