/*
 * Handles a click on the news category control: with AppUtils.areaItems empty it fetches
 * categories, or sends -1 when offline; otherwise it opens the popup from the cached items.
 */
package unnamed;

import android.view.View;

class CategoryClickListener implements View.OnClickListener
{
  final NewsListFragment owner;
  
  CategoryClickListener(NewsListFragment paramNewsListFragment)
  {
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (AppUtils.areaItems.size() == 0)
    {
      if (AppUtils.isNetworkAvailable(owner.context)) {
    	  owner.loadCategories();
      } else {
    	  owner.newsHandler.sendEmptyMessage(-1);
      }
    }
    else {
      owner.showCategoryPopup(paramView);
    }
  }
}
