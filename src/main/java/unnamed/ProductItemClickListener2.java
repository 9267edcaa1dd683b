/*
 * Item-click handler for the product list: opens ProductDetailActivity for the tapped OrderItem,
 * passing it as the "data" extra with "isShow" set to 0, and applies the detail enter and exit
 * animations.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.ProductDetailActivity;

class ProductItemClickListener2 implements AdapterView.OnItemClickListener {
	final ProductListFragment fragment;
	ProductItemClickListener2(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Position indexes fragment.products directly; this matches because the list has no header
		// and the footer is added as unselectable after the items.
		OrderItem entry = (OrderItem) fragment.products.get(position) ;
		Intent intent = new Intent(fragment.appContext, ProductDetailActivity.class) ;
		intent.putExtra("data", entry) ;
		intent.putExtra("isShow", 0);
		fragment.startActivity(intent) ;
		fragment.getActivity().overridePendingTransition(R.anim.detail_in, R.anim.detail_out);
	}

}
