/*
 * Sets AppUtils.typeId to "1" before switching the TabHost to its "product" tab, so the value is
 * in place when that tab is selected.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class ProductTabOneAltListener implements View.OnClickListener
{
  final HomeFragment home;
  private final TabHost tabHost;
  
  ProductTabOneAltListener(HomeFragment paramHomeFragment, TabHost tabHost)
  {
	  home = paramHomeFragment;
    this.tabHost = tabHost;
  }
  
  @Override
  public void onClick(View paramView)
  {
    AppUtils.typeId = "1";
    tabHost.setCurrentTabByTag("product");
  }
}
