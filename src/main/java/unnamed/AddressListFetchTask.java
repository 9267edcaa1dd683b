/*
 * Runnable that builds the address-list request for the ID in AppUtils.locationInfo and hands it,
 * with the activity, to a new HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.AddressManagerActivity;

public class AddressListFetchTask implements Runnable {
	final AddressManagerActivity activity;

	public AddressListFetchTask(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ApiRequest apiRequest = ApiRequest.addressList(AppUtils.locationInfo.getId());
		new HttpRequestTask(apiRequest, activity);
	}
}
