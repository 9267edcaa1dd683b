/*
 * Receives NewsListFragment's category parse result: what 0 opens the popup under categoryLabel,
 * and any other code shows a no-information toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CategoryPopupHandler extends Handler
{
  final NewsListFragment owner;
  
  CategoryPopupHandler(NewsListFragment paramNewsListFragment)
  {
    super();
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0) {
      owner.showCategoryPopup(owner.categoryLabel);
    } else {
      AppUtils.showToast(owner.context, "暂无信息!");
    }
  }
}
