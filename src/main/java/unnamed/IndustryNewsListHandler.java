/*
 * Updates the industry news list from messages sent after requests. what 0 renders a page,
 * building the list on page 1 and appending on later pages; 1 advances pageIndex and starts the
 * next request of the kind named by responseType; 2, 3 and 4 show an empty-state message; -1 shows
 * a network toast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.IndustryNewsActivity;

public class IndustryNewsListHandler extends Handler {
  
	final IndustryNewsActivity activity;


public IndustryNewsListHandler(IndustryNewsActivity activity) {
	super();
	this.activity = activity;
  }


@Override
public void handleMessage(Message msg) {
	super.handleMessage(msg);
	switch(msg.what) {
	  case 0:
		// A total count of zero shows the empty message instead of the list.
		if (IndustryNewsActivity.getTotalCount(activity) == 0) {
		  IndustryNewsActivity.showEmptyMessage(activity, "暂无信息");
		} else {
		  // First page: swaps the list into the container, fills and counts the items, adds a
		  // non-selectable footer before setAdapter, and routes scroll and item clicks to the
		  // activity.
		  if (activity.pageIndex == 1) {
			activity.newsContainer.removeAllViews();
			activity.newsContainer.addView(activity.newsList);
			IndustryNewsActivity.fillFirstPage(activity);
			IndustryNewsActivity.setLoadedCount(activity, activity.newsItems.size());
			activity.newsAdapter = new NewsListAdapter(activity.context, activity.newsItems);
			activity.newsList.addFooterView(activity.footerView, null, false);
			activity.newsList.setAdapter(activity.newsAdapter);
			activity.newsList.setOnScrollListener(activity);
			activity.newsList.setOnItemClickListener(activity);
			if (IndustryNewsActivity.getTotalCount(activity) == AppUtils.tagItems.size()) {
              activity.footerProgress.setVisibility(View.INVISIBLE);
              activity.emptyText.setText("所有的新闻都在这里！");
            }
		  } else {
			// Later pages append; once the loaded count equals the total, the footer stops its
			// spinner and says all news is shown.
			IndustryNewsActivity.appendNews(activity);
			activity.newsAdapter.notifyDataSetChanged();
			if (IndustryNewsActivity.getLoadedCount(activity) == IndustryNewsActivity.getTotalCount(activity)) {
			  activity.footerProgress.setVisibility(View.INVISIBLE);
			  activity.emptyText.setText("所有新闻都在这里！");
			} else {
			  activity.footerProgress.setVisibility(View.VISIBLE);
			  activity.emptyText.setText("数据加载中...");
			}
		  }
		}
	  break;
	  case -1:
		AppUtils.showToast(activity.context, "网络连接故障！");
	  break;
	  case 1:
		// responseType 9 continues with loadNewsTypes and 16 with loadNewsPage; any other value
		// leaves pageIndex unchanged.
		if (activity.responseType == 9) {
		  activity.pageIndex += 1;
		  IndustryNewsActivity.loadNewsTypes(activity);
		} else if (activity.responseType == 16) {
		  activity.pageIndex += 1;
		  IndustryNewsActivity.loadNewsPage(activity, activity.pageCount);
		}
	  break;
	  case 2:
		Bundle data = msg.getData();
	    String errorString = data.getString("error");
	    IndustryNewsActivity.showEmptyMessage(activity, errorString);
	  break;
	  case 3:
	    IndustryNewsActivity.showEmptyMessage(activity, "网络请求失败!");
	  break;
	  case 4:
	    IndustryNewsActivity.showEmptyMessage(activity, "网络连接故障！");
	  break;
	}
}
  }
