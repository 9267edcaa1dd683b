/*
 * A Runnable for ProductListFragment that builds a city product-list request from a category id,
 * an area id, a keyword and the fragment's currentPage. It sends the request through an
 * HttpRequestTask that reports back to that fragment. The page is read when the task runs.
 */
package unnamed;

class ShopLoadTask implements Runnable {

	final ProductListFragment fragment;
	private final int categoryId;
	private final int areaId;
	private final String keyword;
	
	ShopLoadTask(ProductListFragment paramFragment, int paramInt1, int paramInt2, String paramString) {
		fragment = paramFragment;
		categoryId = paramInt1;
		areaId = paramInt2;
		keyword = paramString;
	}
	
	@Override
	public void run() {
		ApiRequest localApiRequest = ApiRequest.productListByCity(categoryId, areaId, keyword, fragment.currentPage);
		new HttpRequestTask(localApiRequest, fragment);
	}
}
