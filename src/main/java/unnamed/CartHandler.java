/*
 * Refreshes the cart adapter on any message, whatever its what value, by calling
 * notifyDataSetChanged through the adapter's self field. The cart listeners send it empty messages
 * after changing items.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CartHandler extends Handler
{
    final ListPanel holder;

    CartHandler(ListPanel holder)
    {
        super();
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg)
    {
        holder.self.notifyDataSetChanged();
    }

}
