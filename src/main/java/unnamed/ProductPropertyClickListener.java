/*
 * Opens ProductPropertyActivity for the current product.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public ProductPropertyClickListener(ProductDetailActivity productDetailActivity) {
		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity.context, ProductPropertyActivity.class);
		// product goes under the key "data" and selectedItem under the key "product"; the
		// receiving screen must read these keys.
		intent.putExtra("data", activity.product);
		intent.putExtra("product", activity.selectedItem);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.hold,R.anim.push_down_out);
	}
}
