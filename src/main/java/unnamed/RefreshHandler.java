/*
 * Any message, whatever its what value, makes the owner's adapter reload its rows via
 * notifyDataSetChanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final RefreshableProductAdapter owner;

    RefreshHandler(RefreshableProductAdapter refreshableProductAdapter) {
        this.owner = refreshableProductAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.adapter.notifyDataSetChanged();
    }

}
