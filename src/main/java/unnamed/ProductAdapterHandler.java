/*
 * Refreshes ShopAdapter on any message, via its self field, after the default handling. It is
 * created during ShopAdapter's construction, so it is bound to that thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ProductAdapterHandler extends Handler
{
    ProductAdapterHandler(ShopAdapter holder)
    {
        super();
        this.holder = holder;
    }

    final ShopAdapter holder;

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        holder.self.notifyDataSetChanged();
    }
}
