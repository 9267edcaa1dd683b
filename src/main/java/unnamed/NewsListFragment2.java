/*
 * Shows a paged news list. onCreateView checks the network, then loadNews posts a FetchNewsTask
 * that requests the current type and page with this fragment as listener. onResponse passes
 * type-23 results to parseNewsList, which refills the shared AppUtils.tagItems buffer and signals
 * NewsListHandler. The handler builds the list on page 1 and appends the buffer on later pages.
 * Stopping a scroll at the end raises the page through the handler and requests again, until
 * newsList holds totalCount items. Errors and the offline case end in showTip, which replaces the
 * container's content with a message.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.NewsDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment2 extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ResponseListener {

	View rootView;
	NewsListAdapter adapter;
	ListView listView;

	Context context;
	ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
	ProgressBar footerProgress;
	TextView footerText;
	/**
	 * Set by onScroll when the last row is visible and cleared in onScrollStateChanged, so one
	 * idle stop at the end leads to one page request.
	 */
	private boolean scrolledToEnd;

	LinearLayout container;
	View footerView;

	/**
	 * loadedCount tracks how many items are in the list; totalCount is the "count" from the last
	 * successful response and is compared with it to decide whether more pages exist.
	 */
	int loadedCount;
	int totalCount;

	/**
	 * 1-based; reset to 1 when the view is first created and raised by the handler's message 1
	 * before each further request.
	 */
	int page;
	/**
	 * Per instance, so newInstance sets the type for the instance it makes, and FetchNewsTask reads
	 * it on every page request.
	 */
	int type;

	private final int pageSize = 10;
	private Handler handler;
	/**
	 * Holds the last instance that newInstance made.
	 */
	static NewsListFragment2 instance;

	public NewsListFragment2() {
		page = 1;
		// A Handler built without a Looper argument binds to the constructing thread's Looper, so
		// messages from parseNewsList are handled on that thread.
		handler = new NewsListHandler(this);
	}

	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.container);
		// The footer is inflated detached; NewsListHandler attaches it to the list when the first
		// page arrives.
		footerView = View.inflate(context, R.layout.list_item_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footerText);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.footerProgressBar);
		listView = (ListView) rootView.findViewById(R.id.bookStoreListView);

	}

	/**
	 * 请求当前页的新闻
	 */
	final void loadNews() {
		// Posting defers the request to a later turn of this thread's message queue; FetchNewsTask
		// reads type and page only when it runs.
		new Handler().post(new FetchNewsTask(this));
	}

	/**
	 * 加载第一页新闻
	 */
	final void loadCachedFirstPage() {
		int sz = AppUtils.tagItems.size();
		// At most pageSize items are taken: with 25 buffered items 10 are shown, with 4 all 4 are
		// shown.
		int items = sz >= pageSize ? pageSize : sz;
		// Clearing first keeps a reload of page 1 from duplicating rows.
		this.newsList.clear();
		for (int i = 0; i < items; i++) {
			NewsItem newsItem = (NewsItem) AppUtils.tagItems.get(i);
			newsList.add(newsItem);
		}
	}

	/**
	 * 加载缓存新闻,第二页开始加载的数据
	 */
	final void appendCachedNews() {
		this.loadedCount = this.adapter.getCount();
		int sz = AppUtils.tagItems.size();
		// Later pages append the whole buffer, which parseNewsList refilled with only the latest
		// response's items.
		for (int i = 0; i < sz; i++) {
			NewsItem newsItem = (NewsItem) AppUtils.tagItems.get(i);
			newsList.add(newsItem);
		}
		// loadedCount ends as the list size, which the handler compares with totalCount to choose
		// the footer text.
		this.loadedCount = this.newsList.size();
	}

	/**
	 * A fresh instance per screen, so another shop does not show the old list and page, and a
	 * pager does not take a fragment another screen still holds.
	 */
	public static NewsListFragment2 newInstance(int type2) {
		instance = new NewsListFragment2();
		instance.type = type2;
		return instance;
	}

	void showTip(String msg) {
		// Removing all views first makes the tip replace the list or the blank layout instead of
		// stacking under it.
		container.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.timeout_tip,
				null);
		TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
		tvTip.setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		container.addView(view, params);
	}

	// 解析新闻数据
	private void parseNewsList(String jsonStr) {

		try {

			JSONObject jsonObject = new JSONObject(jsonStr);
			String errorid = jsonObject.getString("errorid");
			String msg = jsonObject.getString("msg");
			// Only errorid "0" counts as success; any other value sends message 3, and a missing
			// or mistyped key throws and also ends in message 3.
			if (errorid.equals("0")) {
				// The shared buffer holds only the current response, so appendCachedNews can add
				// all of it.
				AppUtils.tagItems.clear();
				this.totalCount = jsonObject.getInt("count");
				JSONArray list = jsonObject.getJSONArray("list");
				int size = list.length();
				for (int i = 0; i < size; i++) {
					JSONObject object = list.getJSONObject(i);
					int nid = object.getInt("id");
					String title = AppUtils.getStringOrEmpty(object, "title");
					String content = AppUtils
							.getStringOrEmpty(object, "content");
					String sid = AppUtils.getStringOrEmpty(object, "laiyuan");
					int istop = object.getInt("number");
					String addTime = AppUtils.getStringOrEmpty(object,
							"add_time");
					NewsItem newsItem = new NewsItem(nid, title, content, sid,
							istop, addTime, null);
					AppUtils.tagItems.add(newsItem);
				}

				// Message 0 lets NewsListHandler build or extend the list on the handler's thread.
				handler.sendEmptyMessage(0);

			} else {
				handler.sendEmptyMessage(3);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept when the view is recreated, so the list survives; the request runs only
		// for the first inflation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.bookstore_fragment, container,
					false);
			initViews();
			page = 1;
			if (AppUtils.isNetworkAvailable(context)) {
				AppUtils.showBlankLayout(context, this.container);
				loadNews();
			} else {
				handler.sendEmptyMessage(4);
			}
		}
		// A view can have only one parent, so a cached rootView still attached to the old
		// container is detached before it is returned; adding it again otherwise throws.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResponse(int type, String result) {
		// Responses with any other type are ignored.
		if (type == 23) {
			parseNewsList(result);
		}
	}

	@Override
	public void onError(String msg) {
		// The error text travels in the message's Bundle under "error", where the handler's case 2
		// reads it.
		Message handlermsg = new Message();
		Bundle data = new Bundle();
		handlermsg.what = 2;
		data.putString("error", msg);
		handlermsg.setData(data);
		handler.sendMessage(handlermsg);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context outlives the activity; it is used for inflation, toasts and the
		// detail Intent.
		context = getActivity().getApplicationContext();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// position indexes newsList directly.
		int nid = this.newsList.get(position).getId();
		Intent intent = new Intent(this.context, NewsDetailActivity.class);
		intent.putExtra("nid", nid);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer, so this holds once the footer row is on screen: for
		// example, 5 + 6 == 11 with 10 items plus the footer.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {

			scrolledToEnd = true;

		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrolledToEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			// With 10 loaded and a count of 25, message 1 requests page 2; with 25 of 25, the
			// footer shows the end text instead.
			if (newsList.size() < this.totalCount) {
				footerView.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(1);
			} else {
				this.footerProgress.setVisibility(View.INVISIBLE);
				this.footerText.setText("所有的新闻都在这里！");
			}
			scrolledToEnd = false;
		}

	}

}
