/*
 * Builds the news-category request and starts it with NewsListFragment as listener, whose
 * onResponse then parses the reply.
 */
package unnamed;

class LoadCategoriesTask
  implements Runnable
{
  final NewsListFragment owner;
  
  LoadCategoriesTask(NewsListFragment paramNewsListFragment)
  {
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void run()
  {
	ApiRequest localRequest = ApiRequest.newsCategories();
    new HttpRequestTask(localRequest, owner);
  }
}
