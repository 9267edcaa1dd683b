/*
 * Runnable posted by AddressActionListener. It sends the delete request for one address id of the
 * current user and routes the response back to that listener.
 */
package unnamed;

class DeleteAddressRunnable implements Runnable
{
	final AddressActionListener owner;
	private final int addressId;
	
	DeleteAddressRunnable(AddressActionListener owner,int addressId)
	{
		this.owner=owner;
		this.addressId=addressId;
	}
	
	@Override
	public void run()
	{
		ApiRequest request=ApiRequest.deleteAddress(AppUtils.locationInfo.getUserId(),addressId);
		new HttpRequestTask(request,owner);
	}
}
