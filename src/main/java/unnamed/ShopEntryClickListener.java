/*
 * Opens ShopDetailActivity for the shop of the product on screen.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ShopDetailActivity;

public class ShopEntryClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public ShopEntryClickListener(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity.context, ShopDetailActivity.class);
		// Before product data arrives there is no product, so the screen opens without the "sid"
		// extra and must cope with its absence.
		if (activity.product != null) {

			intent.putExtra("sid", activity.product.getShopId());
		}
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.hold,R.anim.push_down_out);

	}
}
