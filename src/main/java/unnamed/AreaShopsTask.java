/*
 * A Runnable that builds a city shop-list request for the given area id and sends it through an
 * HttpRequestTask that reports back to the fragment.
 */
package unnamed;

class AreaShopsTask implements Runnable {
	
	final ShopListFragment fragment;
	private final String areaId;
	
	AreaShopsTask(ShopListFragment paramShopListFragment, String paramString) {
		fragment = paramShopListFragment;
		areaId = paramString;
	}
	
	@Override
	public void run() {
		// pageNumber is read when the task runs, not when it is posted.
		ApiRequest localApiRequest = ApiRequest.shopListByCity(areaId, fragment.pageNumber);
		new HttpRequestTask(localApiRequest, fragment);
	}
}
