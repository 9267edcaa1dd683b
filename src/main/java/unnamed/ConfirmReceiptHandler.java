/*
 * Handles the reply to an orderSuccess request. On what 0 it hides the progress bar, shows a
 * success toast, removes the listener's group from owner.groups and refreshes the list. On -1 it
 * shows the server's msg text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ConfirmReceiptHandler extends Handler {

    final OrderClickListener listener;

    ConfirmReceiptHandler(OrderClickListener orderClickListener) {
        this.listener = orderClickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String s = msg.getData().getString("msg");
        if (msg.what == 0) {
            listener.progress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(listener.owner.context, "确认收货成功");
            listener.owner.groups.remove(listener.index);
            listener.owner.self.notifyDataSetChanged();
        } else if (msg.what == -1) {
            listener.progress.setVisibility(View.INVISIBLE);
            AppUtils.showToast(listener.owner.context, s);
        }
    }

}
