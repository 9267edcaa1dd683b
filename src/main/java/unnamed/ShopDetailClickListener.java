/*
 * Opens the shop detail screen with home.selectedCategoryId parsed to an int as "sid"; a null or
 * non-numeric id throws from parseInt before the screen starts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

class ShopDetailClickListener implements View.OnClickListener
{
  final HomeFragment home;
  
  ShopDetailClickListener(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(home.appContext, ShopDetailActivity.class);
    localIntent.putExtra("sid", Integer.parseInt(home.selectedCategoryId));
    home.startActivity(localIntent);
  }
}
