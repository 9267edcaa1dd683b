/*
 * Requests the details of one product by id, with the activity receiving the response.
 */
package unnamed;

import com.norlevik.activity.ProductDetailActivity;

public class ProductIdLoadRunnable implements Runnable {

	private final int productId;
	final ProductDetailActivity activity;

	public ProductIdLoadRunnable(ProductDetailActivity productDetailActivity,int id) {
		this.activity=productDetailActivity;
		productId= id;
	}

	@Override
	public void run() {

		//获取指定id商品的详细信息
		ApiRequest request = ApiRequest.itemDetails(productId);
		// Only the task's constructor runs and the task is not kept, so the request starts there.
		new HttpRequestTask(request, activity);
	}
}
