/*
 * A Runnable that builds a sorted shop-list request for the given sort id and the fragment's
 * current page, read when the task runs. It sends the request through an HttpRequestTask that
 * reports back to the fragment.
 */
package unnamed;

class SortShopsTask implements Runnable {

	final ShopListFragment fragment;
	private final String sortId;
	
	SortShopsTask(ShopListFragment paramShopListFragment, String paramString) {
		fragment = paramShopListFragment;
		sortId = paramString;
	}
	
	@Override
	public void run() {
		ApiRequest localApiRequest = ApiRequest.shopListSorted(sortId, fragment.pageNumber);
		new HttpRequestTask(localApiRequest, fragment);
	}
}
