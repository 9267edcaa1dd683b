/*
 * Runnable that builds the province-list request and passes it, with the activity, to a new
 * HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceFetchTask implements Runnable {
	final AddAddressActivity activity;

	public ProvinceFetchTask(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ApiRequest apiRequest = ApiRequest.provinceListTyped();
		new HttpRequestTask(apiRequest, activity);
	}
}
