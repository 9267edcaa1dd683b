/*
 * Shows a keyword's goods page by page. loadData posts an HttpRequestTask for the current page,
 * and a reply with flag 26 is parsed into pageItems. showPage then rebuilds the list on page 1 or
 * appends later pages. When a scroll stops at the bottom, page goes up and another load starts,
 * until items reaches serverCount. search restarts at page 1 with the same views.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.norlevik.activity.ProductDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of goods matching a keyword, paged from the server; the goods page of the search center.
 */
public class GoodsSearchFragment extends Fragment implements AbsListView.OnScrollListener,
AdapterView.OnItemClickListener, ResponseListener {

	String keyword;                   // Search keywords
	RefreshableProductAdapter adapter;
	/**
	 * Only the first page is capped at this many rows; later pages are appended whole.
	 */
	private final int pageSize = 10;  // Paging volume
	/**
	 * Page numbers start at 1; the value rises only after a bottom scroll and is reset to 1 by
	 * search.
	 */
	int page = 1;
	private boolean atBottom;
	Context context;

	View rootView;                    // Root layout
	LinearLayout container;           // Main container layout
	ListView listView;
	View footerView;                  // Pull up a load item layout
	TextView footerText;
	ProgressBar progressBar;
	int serverCount;                  // Goods server-side total
	ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	ArrayList<OrderItem> pageItems = new ArrayList<OrderItem>();

	public static GoodsSearchFragment newInstance(String keyword) {
		GoodsSearchFragment fragment = new GoodsSearchFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Needs rootView inflated first. The footer is inflated here but only attached to the list by
	 * showPage on page 1.
	 */
	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.container);
		footerView = View.inflate(context, R.layout.footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
		listView = (ListView) rootView.findViewById(R.id.listview);
	}

	void showMessage(String msg) {
		container.removeAllViews();
		View layout = LayoutInflater.from(context).inflate(R.layout.custom_text, null);
		TextView textView = (TextView) layout.findViewById(R.id.text);
		textView.setText(msg);
		container.addView(layout, AppUtils.createMatchParentParams());
	}

	// Loading data
	void loadData() {
		// new Handler() binds to the calling thread's looper, so the request starts on a later
		// pass of that loop, with this fragment as listener.
		new Handler().post(() -> new HttpRequestTask(ApiRequest.searchProducts(keyword, page), this));
	}

	// Search again from the first page
	public void search(String keyword) {
		this.keyword = keyword;
		page = 1;
		// Removed because showPage adds the footer again on page 1; without this, repeated
		// searches would stack several footers.
		listView.removeFooterView(footerView);
		AppUtils.showBlankLayout(context, container);
		loadData();
	}

	// Parse the goods list returned by the server
	private void parseResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getInt("errorid") != 0) {
				showMessage("网络请求失败!");
				return;
			}
			serverCount = json.getInt("count");
			pageItems.clear();
			JSONArray products = json.getJSONArray("list");
			for (int i = 0; i < products.length(); i++) {
				JSONObject child = products.getJSONObject(i);
				// Title, logo and price go through AppUtils.getStringOrEmpty. The other keys use
				// plain getters, so one absent key throws JSONException, and the catch below shows
				// the failure text for the whole page.
				pageItems.add(new OrderItem(child.getInt("id"),
						AppUtils.getStringOrEmpty(child, "title"),
						AppUtils.getStringOrEmpty(child, "logo"),
						AppUtils.getStringOrEmpty(child, "price"),
						child.getInt("sell"), child.getString("number"),
						child.getString("default_attribute"),
						child.getString("default_attribute_id"),
						child.getString("mianyi")));
			}
			showPage();
		} catch (JSONException e) {
			e.printStackTrace();
			showMessage("网络请求失败!");
		}
	}

	private void showPage() {
		if (serverCount == 0) {
			showMessage("暂无信息");
		} else if (page == 1) {
			container.removeAllViews();
			container.addView(listView);
			items.clear();
			// Example: with 12 rows returned, only the first 10 are kept.
			for (int i = 0; i < pageItems.size() && i < pageSize; i++) {
				items.add(pageItems.get(i));
			}
			adapter = new RefreshableProductAdapter(context, items);
			listView.addFooterView(footerView, null, false);
			listView.setAdapter(adapter);
			listView.setOnScrollListener(this);
			listView.setOnItemClickListener(this);
			showFooter();
		} else {
			items.addAll(pageItems);
			adapter.notifyDataSetChanged();
			showFooter();
		}
	}

	private void showFooter() {
		// Example: serverCount 25 with 20 items shows the spinner and loading text; at 25 items
		// the all-loaded text appears.
		if (items.size() >= serverCount) {
			progressBar.setVisibility(View.INVISIBLE);
			footerText.setText("所有产品都在这里！");
		} else {
			progressBar.setVisibility(View.VISIBLE);
			footerText.setText("数据加载中...");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		keyword = getArguments().getString("keyword");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_list, container, false);
		initViews();
		if (AppUtils.isNetworkAvailable(context)) {
			// this.container is the layout field found by initViews, not the parent argument that
			// has the same name.
			AppUtils.showBlankLayout(context, this.container);
			loadData();
		} else {
			AppUtils.showToast(context, "网络连接故障！");
		}
		return rootView;
	}

	@Override
	public void onResponse(int flag, String data) {
		if (flag == 26) {
			parseResponse(data);
		}
	}

	@Override
	public void onError(String msg) {
		showMessage(msg);
	}

	// Click to enter the product details page
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		// position maps straight onto items because the footer, the only extra row, comes after
		// them and was added as not selectable.
		intent.putExtra("data", items.get(position));
		intent.putExtra("isShow", 0);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The footer counts as a row here, so this fires once the footer comes into view.
		if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
			atBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page is asked for when scrolling stops at the bottom and more remain.
		if (atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Example: with 20 of 25 loaded, page goes from 2 to 3 and a load starts; at 25 of 25
			// nothing is requested and only the footer updates.
			if (items.size() < serverCount) {
				page++;
				loadData();
			}
			showFooter();
			atBottom = false;
		}
	}
}
