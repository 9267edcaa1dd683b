/*
 * Opens the product detail screen for the tapped row, passing that row's OrderItem from
 * home.products as "data" and "isShow" as 0.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.ProductDetailActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener
{
  final HomeFragment home;
  
  ProductItemClickListener(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment;
  }
  
  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The tapped position indexes home.products directly, so the row order must match that list.
    OrderItem localOrderItem = (OrderItem)home.products.get(paramInt);
    Intent localIntent = new Intent(home.appContext, ProductDetailActivity.class);
    localIntent.putExtra("data", localOrderItem);
    localIntent.putExtra("isShow", 0);
    home.startActivity(localIntent);
    // Applied right after startActivity so the new screen slides in from the left.
    home.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
