/*
 * Closes the product property screen on click and replaces the default exit animation with the
 * left-push pair.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyBackListener implements View.OnClickListener{

	final ProductPropertyActivity activity;
	public ProductPropertyBackListener(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// Must follow finish() so it applies to this closing transition.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
