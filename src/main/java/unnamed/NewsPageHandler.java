/*
 * Applies NewsListFragment's results by message code. Code 0 builds the list for page 1 and
 * appends for later pages, and code 1 raises pageIndex and reloads whichever list responseType
 * names. Every other handled code shows error text or a toast. The footer text shows whether all
 * totalCount items are loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsPageHandler extends Handler
{
  final NewsListFragment owner;
  
  NewsPageHandler(NewsListFragment paramNewsListFragment)
  {
    super();
	  owner = paramNewsListFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case -1: 
      AppUtils.showToast(owner.context, "网络连接故障！");
      break;
    case 4: 
      String str = paramMessage.getData().getString("error");
      owner.showError(str);
      break;
    case 0: 
      // A server count of 0 shows the empty text in place of a list, whatever the page.
      if (owner.totalCount == 0)
      {
        owner.showError("暂无信息");
      }
      else if (owner.pageIndex == 1)
      {
        // First page: the list replaces the placeholder, and the footer, the adapter and the
        // list's listeners are attached here.
        owner.contentLayout.removeAllViews();
        owner.contentLayout.addView(owner.newsListView);
        owner.fillNewsItems();
        owner.loadedCount = owner.newsItems.size();
        owner.newsAdapter = new NewsListAdapter(owner.context, owner.newsItems);
        owner.newsListView.addFooterView(owner.footerView, null, false);
        owner.newsListView.setAdapter(owner.newsAdapter);
        owner.newsListView.setOnScrollListener(owner);
        owner.newsListView.setOnItemClickListener(owner);
        // Compares with the parsed page size, not with newsItems, which fillNewsItems caps at 10.
        if (owner.totalCount == AppUtils.tagItems.size())
        {
          owner.footerProgress.setVisibility(View.INVISIBLE);
          owner.footerText.setText("所有的新闻都在这里！");
          owner.footerText.setClickable(false);
        }
        else
        {
          owner.footerProgress.setVisibility(View.VISIBLE);
          owner.footerText.setText("数据加载中...");
        }
      }
      else
      {
        owner.appendNewsItems();
        owner.newsAdapter.notifyDataSetChanged();
        // appendNewsItems has set loadedCount to the list size, so 30 of 30 shows the end text and
        // 20 of 30 keeps the loading text.
        if (owner.loadedCount == owner.totalCount)
        {
          owner.footerProgress.setVisibility(View.INVISIBLE);
          owner.footerText.setText("所有新闻都在这里！");
          owner.footerText.setClickable(false);
        }
        else
        {
          owner.footerProgress.setVisibility(View.VISIBLE);
          owner.footerText.setText("数据加载中...");
          owner.footerText.setClickable(false);
        }
      }
      break;
    case 1: 
      // Any other responseType, such as 10 after a category fetch, leaves pageIndex alone and
      // loads nothing.
      if (owner.responseType == 9)
      {
    	  owner.pageIndex += 1;
    	  owner.loadNewsPage();
      }
      else if (owner.responseType == 16)
      {
    	  owner.pageIndex += 1;
    	  owner.loadCategoryNews(owner.categoryId);
      }
      break;
    case 2: 
      owner.showError("网络请求失败!");
      break;
    case 3: 
      owner.showError("网络连接故障!");
      break;
    }
  }
}
