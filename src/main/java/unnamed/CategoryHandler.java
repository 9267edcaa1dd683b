/*
 * Handles the home category fetch result: what 0 opens the category popup under filterButton, and
 * any other code shows a no-information toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CategoryHandler extends Handler
{
  final HomeFragment home;
  
  CategoryHandler(HomeFragment paramHomeFragment)
  {
    super();
	  home = paramHomeFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 0) {
    	home.showCategoryPopup(home.filterButton);
    } else {
      AppUtils.showToast(home.appContext, "暂无信息!");
    }
  }
}
