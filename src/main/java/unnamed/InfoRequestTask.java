/*
 * Runnable that sends an edit-shop request built from the given ProductInfo, with
 * ShopInfoFragment2 as the listener for the reply.
 */
package unnamed;

class InfoRequestTask implements Runnable {
	final ShopInfoFragment2 host;
	private final ProductInfo info;

	InfoRequestTask(ShopInfoFragment2 fragment, ProductInfo productInfo) {
		this.host = fragment;
		this.info = productInfo;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.editShop(info);
		HttpRequestTask requestTask = new HttpRequestTask(request, host);
	}
}
