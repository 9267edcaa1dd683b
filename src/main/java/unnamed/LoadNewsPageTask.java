/*
 * Requests the general news page at the fragment's current pageIndex, and the fragment receives
 * the result through onResponse.
 */
package unnamed;

class LoadNewsPageTask
  implements Runnable
{
  final NewsListFragment owner;
  
  LoadNewsPageTask(NewsListFragment paramNewsListFragment)
  {
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void run()
  {
	ApiRequest localRequest = ApiRequest.newsList(owner.pageIndex);
    new HttpRequestTask(localRequest, owner);
  }
}
