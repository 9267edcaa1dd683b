/*
 * Runnable that requests the current user's address list and gives the shopping-address activity
 * the HTTP result.
 */
package unnamed;

import com.norlevik.activity.ShoppingAddressActivity;

public class AddressLoadRunnable implements Runnable
{
	final ShoppingAddressActivity activity;
	
	public AddressLoadRunnable(ShoppingAddressActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void run()
	{
		ApiRequest request=ApiRequest.addressList(AppUtils.locationInfo.getUserId());
		new HttpRequestTask(request,activity);
	}
}
