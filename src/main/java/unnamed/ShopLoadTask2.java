/*
 * Requests one page of shop search results for a keyword, using the fragment's page number when it
 * runs.
 */
package unnamed;

class ShopLoadTask2 implements Runnable {
	final ShopListFragment2 fragment;
	private final String keyword;

	ShopLoadTask2(ShopListFragment2 fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.searchShops(keyword, fragment.page);
		new HttpRequestTask(request, fragment);
	}
	
}
