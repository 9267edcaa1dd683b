/*
 * A Runnable that builds a product-category list request and sends it through an HttpRequestTask
 * that reports back to the fragment.
 */
package unnamed;

class NearbyShopsTask implements Runnable {

	final ShopListFragment fragment;
	
	NearbyShopsTask(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}
	
	@Override
	public void run() {
		ApiRequest localApiRequest = ApiRequest.productCategoryList();
		new HttpRequestTask(localApiRequest, fragment);
	}
}
