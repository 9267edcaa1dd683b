/*
 * Sets AppUtils.typeId to "2" before switching the TabHost to its "product" tab, so the value is
 * in place when that tab is selected.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class ProductTabTwoListener implements View.OnClickListener
{
  final HomeFragment home;
  private final TabHost tabHost;
  
  ProductTabTwoListener(HomeFragment paramHomeFragment, TabHost tabHost)
  {
	  home = paramHomeFragment;
    this.tabHost = tabHost;
  }
  
  @Override
  public void onClick(View paramView)
  {
    AppUtils.typeId = "2";
    tabHost.setCurrentTabByTag("product");
  }
}
