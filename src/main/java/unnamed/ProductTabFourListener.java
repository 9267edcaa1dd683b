/*
 * Sets AppUtils.typeId to "4" before switching the TabHost to its "product" tab, so the value is
 * in place when that tab is selected.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class ProductTabFourListener implements View.OnClickListener
{
  final HomeFragment home;
  private final TabHost tabHost;
  
  ProductTabFourListener(HomeFragment paramHomeFragment, TabHost tabHost)
  {
	  home = paramHomeFragment;
    this.tabHost = tabHost;
  }
  
  @Override
  public void onClick(View paramView)
  {
    AppUtils.typeId = "4";
    tabHost.setCurrentTabByTag("product");
  }
}
