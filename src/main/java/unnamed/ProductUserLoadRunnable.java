/*
 * Requests a product list for the logged-in user and a given id.
 */
package unnamed;

import com.norlevik.activity.ProductDetailActivity;

public class ProductUserLoadRunnable implements Runnable {
	private final int productId;
	final ProductDetailActivity activity;

	public ProductUserLoadRunnable(ProductDetailActivity productDetailActivity, int uid) {

		this.activity=productDetailActivity;
		productId= uid;
	}

	@Override
	public void run() {

		// Needs a non-null AppUtils.locationInfo. The uid argument of the constructor is the
		// productId passed here.
		ApiRequest request = ApiRequest.productListByPid(String.valueOf(AppUtils.locationInfo.getUserId()),productId);
		new HttpRequestTask(request, activity);
	}
}
