/*
 * Close button on the product page, which finishes the activity.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ProductDetailActivity;

public class CloseClickListener implements View.OnClickListener{

	final ProductDetailActivity activity;

	public CloseClickListener(ProductDetailActivity productDetailActivity) {
		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
		// Called right after finish() so the left slide animates this exit.
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
