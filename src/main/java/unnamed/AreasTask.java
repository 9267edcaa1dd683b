/*
 * A runnable that starts the province-city request with the fragment as listener;
 * HttpRequestTask's constructor itself starts the network thread.
 */
package unnamed;

/**
 * Requests the provinces with their cities for the area filter; the answer is parsed as type 6.
 */
class AreasTask implements Runnable {

	final ShopListFragment fragment;

	AreasTask(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}

	@Override
	public void run() {
		ApiRequest localApiRequest = ApiRequest.provinceCityList();
		new HttpRequestTask(localApiRequest, fragment);
	}
}
