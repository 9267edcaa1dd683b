/*
 * Adds the current product to the cart on click, but only when AppUtils.locationInfo is set.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyAddCartListener implements View.OnClickListener{

	final ProductPropertyActivity activity;
	public ProductPropertyAddCartListener(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A null locationInfo is taken as not logged in, so the cart call is skipped and a warning
		// toast is shown instead.
		if(AppUtils.locationInfo == null){
			AppUtils.showToast(activity.context, "您当前尚未登录，不能加入购物车！");
		}else{
			ProductPropertyActivity.addToCartFrom(activity, "1");
			AppUtils.showToast(activity.context, "加入购物车成功！");
		}
	}

}
