/*
 * Handler that ignores the message contents and, for every message it gets, makes the owning
 * ProductListAdapter redraw its rows through notifyDataSetChanged on this handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class AdapterNotifyHandler extends Handler {
    final ProductListAdapter adapter;

    AdapterNotifyHandler(ProductListAdapter owner) {
        adapter = owner;
    }

    public void handleMessage(Message msg) {
        adapter.adapter.notifyDataSetChanged();
    }
}
