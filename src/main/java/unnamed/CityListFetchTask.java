/*
 * Runnable that builds the city-list request for the ID given at construction and passes it, with
 * the activity, to a new HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.AddAddressActivity;

public class CityListFetchTask implements Runnable {
	final AddAddressActivity activity;
	private final int cityId;

	public CityListFetchTask(AddAddressActivity activity, int cityId) {
		this.activity = activity;
		this.cityId = cityId;
	}

	@Override
	public void run() {
		ApiRequest apiRequest = ApiRequest.cityList(cityId);
		new HttpRequestTask(apiRequest, activity);
	}
}
