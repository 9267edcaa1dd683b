/*
 * When online, a click loads home categories if AppUtils.categoryItems is empty or else shows the
 * category popup under the clicked view; when offline it sends -1 to resultHandler.
 */
package unnamed;

import android.view.View;

class LoginCheckClickListener implements View.OnClickListener
{
  final HomeFragment home;
  
  LoginCheckClickListener(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment; 
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (AppUtils.isNetworkAvailable(home.appContext))
    {
      if (AppUtils.categoryItems.size() == 0) {
        home.loadCategories();
      } else {
        home.showCategoryPopup(paramView);
      }
    }
    else {
      home.resultHandler.sendEmptyMessage(-1);
    }
  }
}
