/*
 * Handler that redraws the cart list on any message, whatever its what value, by calling
 * notifyDataSetChanged on the activity's cart adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShoppingCartActivity;

public class CartRefreshHandler extends Handler
{
	final ShoppingCartActivity activity;
	
	public CartRefreshHandler(ShoppingCartActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		activity.cartAdapter.notifyDataSetChanged();
	}
}
