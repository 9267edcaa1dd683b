/*
 * A Runnable that builds a shop-list request filtered by the given category id and the fragment's
 * current page. It sends the request through an HttpRequestTask that reports back to the fragment.
 */
package unnamed;

class CategoryShopsTask implements Runnable {

	final ShopListFragment fragment;
	private final String categoryId;
	
	CategoryShopsTask(ShopListFragment paramShopListFragment, String paramString) {
		fragment = paramShopListFragment;
		categoryId = paramString;
	}
	
	@Override
	public void run() {
		ApiRequest localApiRequest = ApiRequest.shopListByPid(categoryId, fragment.pageNumber);
		new HttpRequestTask(localApiRequest, fragment);
	}
}
