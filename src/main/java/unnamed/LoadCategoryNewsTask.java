/*
 * Requests one page of news for a category, using the category id fixed at construction and the
 * fragment's pageIndex as read when run.
 */
package unnamed;

class LoadCategoryNewsTask
  implements Runnable
{
  private final int categoryId;
  final NewsListFragment owner;
  
  LoadCategoryNewsTask(NewsListFragment paramNewsListFragment, int paramInt)
  {
	  owner = paramNewsListFragment;
    categoryId = paramInt;
  }
  
  @Override
  public void run()
  {
	ApiRequest localRequest = ApiRequest.newsDetail(categoryId, owner.pageIndex);
    new HttpRequestTask(localRequest, owner);
  }
}
