/*
 * Applies news list results on the fragment's thread, keyed by message code. Code 0 builds the
 * list on page 1 or appends the buffer on later pages, and 1 advances the page and requests it.
 * Code 2 shows the error text from the message's Bundle, 3 and 4 show fixed failure tips, and -1
 * shows a toast. It reads and writes the fragment's fields directly, so initViews must have run
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsListHandler extends Handler {

	NewsListFragment2 fragment;

	NewsListHandler(NewsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			AppUtils.showToast(fragment.context, "网络连接故障！");
			break;
		case 0:

			// A total of zero means nothing to show, so a tip replaces the content and no footer
			// is added.
			if (fragment.totalCount == 0) {
				fragment.showTip("暂无信息");
				break;
			}

			if (fragment.page == 1) {
				// The blank layout shown while loading is removed before the list view is added.
				fragment.container.removeAllViews();
				fragment.container.addView(fragment.listView);
				fragment.loadCachedFirstPage();
				fragment.loadedCount = fragment.newsList.size();
				fragment.adapter = new NewsListAdapter(fragment.context,
						fragment.newsList);
				// The footer is added before setAdapter, since older ListView versions reject
				// footers added afterwards; it cannot be selected.
				fragment.listView.addFooterView(fragment.footerView, null, false);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.setOnScrollListener(fragment);
				fragment.listView.setOnItemClickListener(fragment);
				// When the first response already holds every item, for example a count of 7 with
				// 7 items, the footer shows the end text at once.
				if (fragment.totalCount == AppUtils.tagItems.size()) {
					fragment.footerProgress.setVisibility(View.INVISIBLE);
					fragment.footerText.setText("所有的新闻都在这里！");
				}
			} else {
				fragment.appendCachedNews();
				fragment.adapter.notifyDataSetChanged();
				if (fragment.loadedCount == fragment.totalCount) {
					fragment.footerProgress.setVisibility(View.INVISIBLE);
					fragment.footerText.setText("所有新闻都在这里！");
				} else {
					fragment.footerProgress.setVisibility(View.VISIBLE);
					fragment.footerText.setText("数据加载中...");
				}
			}

			break;

		case 1:

			// The page is raised before loadNews so that the posted FetchNewsTask asks for the
			// next page.
			fragment.page++;
			fragment.loadNews();

			break;

		case 2:
			Bundle data = msg.getData();
			String errorMsg = data.getString("error");
			fragment.showTip(errorMsg);
			break;
		case 3:
			fragment.showTip("网络请求失败!");
			break;
		case 4:
			fragment.showTip("网络连接故障！");
			break;

		}
	}
}
