/*
 * Opens the product detail screen for a tapped row, passing that row's OrderItem and a display
 * flag.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.ProductDetailActivity;

class ProductClickListener implements AdapterView.OnItemClickListener {
	final ProductListFragment2 fragment;

	ProductClickListener(ProductListFragment2 fragment2) {
		fragment = fragment2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer is added as non-selectable, so taps on it don't reach here and position
		// indexes items directly.
		OrderItem obj = fragment.items.get(position);
		Intent intent = new Intent(fragment.context,
				ProductDetailActivity.class);
		intent.putExtra("data", obj);
		intent.putExtra("isShow", 1);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.right_in,
				R.anim.left_out);

	}
	
}
