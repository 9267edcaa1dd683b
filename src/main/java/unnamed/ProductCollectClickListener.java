/*
 * Collect button on the product page. If a user is logged in, it sends a collectProduct request
 * with the user id and the selected item's id; otherwise it shows a toast.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ProductDetailActivity;

public class ProductCollectClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public ProductCollectClickListener(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View view) {

		if (AppUtils.locationInfo == null) {

			AppUtils.showToast(activity.context, "您当前尚未登录！");
		}else {
			new HttpRequestTask(ApiRequest.collectProduct(AppUtils.locationInfo.getUserId(), activity.selectedItem.getId()), activity);

		}
	}
}
