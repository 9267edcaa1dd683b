/*
 * On click, switches the TabHost given at construction to its tab tagged "news", without changing
 * any shared AppUtils state.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

class NewsTabClickListener implements View.OnClickListener
{
  final HomeFragment home;
  private final TabHost tabHost;
  
  NewsTabClickListener(HomeFragment paramHomeFragment, TabHost tabHost)
  {
	  home = paramHomeFragment;
    this.tabHost = tabHost;
  }
  
  @Override
  public void onClick(View paramView)
  {
    tabHost.setCurrentTabByTag("news");
  }
}
