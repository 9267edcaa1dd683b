/*
 * A runnable that builds a shop-list request for the fragment's current pageNumber and starts it,
 * with the fragment receiving the reply.
 */
package unnamed;

/**
 * Requests a page of all shops (type 8); despite its name it also serves the later pages.
 */
class FirstPageTask implements Runnable {

	final ShopListFragment fragment;

	FirstPageTask(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}

	@Override
	public void run() {
		// Reads pageNumber when the task runs, so MainHandler's increment applies.
		ApiRequest localApiRequest = ApiRequest.shopList(fragment.pageNumber);
		new HttpRequestTask(localApiRequest, fragment);
	}
}
