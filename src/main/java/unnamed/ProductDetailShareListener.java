/*
 * Click handler for the product detail screen that only shows a fixed toast on the given activity
 * and starts nothing else.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailShareListener implements View.OnClickListener{

	final ProductDetailActivity activity;
	
	public ProductDetailShareListener(ProductDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.showToast(activity, "分享内容。。。");
	}

}
