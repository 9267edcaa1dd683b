/*
 * Runnable that requests the category list for the given id and passes ShopInfoFragment2 as the
 * listener for the reply.
 */
package unnamed;

class IndexedLoadTask implements Runnable {
	final ShopInfoFragment2 host;
	private final int requestId;

	IndexedLoadTask(ShopInfoFragment2 fragment, int id) {
		this.host = fragment;
		this.requestId = id;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.categoryList(requestId);
		HttpRequestTask requestTask = new HttpRequestTask(request, host);
	}
}
