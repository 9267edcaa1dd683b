/*
 * Handles the home type fetch result: what 0 opens the type popup under categoryButton, and any
 * other code shows a no-information toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SubCategoryHandler extends Handler
{
  final HomeFragment home;
  
  SubCategoryHandler(HomeFragment paramHomeFragment)
  {
    super();
	  home = paramHomeFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 0) {
    	home.showTypePopup(home.categoryButton);
    } else {
      AppUtils.showToast(home.appContext, "暂无信息!");
    }
  }
}
