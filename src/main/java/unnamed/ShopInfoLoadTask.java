/*
 * Runnable that sends the product-category request, with ShopInfoFragment2 as the listener that
 * receives the reply.
 */
package unnamed;

class ShopInfoLoadTask implements Runnable {
	final ShopInfoFragment2 host;

	ShopInfoLoadTask(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.productCategories();
		HttpRequestTask requestTask = new HttpRequestTask(request, host);
	}
}
