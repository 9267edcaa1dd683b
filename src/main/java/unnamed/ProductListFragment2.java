/*
 * Shows a paged product list for one category, or for a pid filter after refresh. A load posts a
 * ProductPageTask or ProductKeywordTask, and the response comes back through onResponse.
 * parseResponse fills the shared AppUtils.cityList with one page and signals the handler;
 * ProductListHandler2 then copies that page into items and shows it. Stopping at the bottom while
 * items holds fewer rows than serverCount asks the handler for the next page, where page picks
 * which page is requested and pid picks which task requests it.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment2 extends Fragment implements
		AbsListView.OnScrollListener,
		ResponseListener {

	private static ProductListFragment2 instance;
	/**
	 * The last newInstance's category; each fragment reads its own from its arguments.
	 */
	static int categoryId; // Category ID

	RefreshableProductAdapter adapter;
	private final int pageSize = 10; // Paging volume
	/**
	 * 1-based; reset to 1 by refresh and onCreateView, and incremented by the handler before each
	 * further page.
	 */
	int page = 1;
	/**
	 * Set by onScroll when the last row is visible and consumed by the next idle scroll state.
	 */
	private boolean atBottom;
	Context context;
	AdapterView.OnItemClickListener itemClickListener;

	View rootView; // Root layout
	LinearLayout container; // Main container layout
	ListView listView;
	View footerView; // Pull up a load item layout
	TextView footerText;
	ProgressBar footerProgress; // Load progress bar
	int serverCount; // Products server-side total
	int loadedCount; // Data loaded
	String pid; // The category filter of the list shown; null for all the shop's products
	/**
	 * Backs the adapter; cleared for page 1 and grown by one parsed page per further load.
	 */
	ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	private Handler handler = new ProductListHandler2(this);

	public ProductListFragment2() {
		itemClickListener = new ProductClickListener(this);
	}

	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.container);
		footerView = View.inflate(context, R.layout.footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.progress);
		listView = (ListView) rootView.findViewById(R.id.listview);
	}

	// Refreshing the list of master loading data
	final void loadFirstPage() {
		// If the total number of data items from the server more than pageSize
		// item displays only pageSize
		int count = AppUtils.cityList.size() >= pageSize ? pageSize
				: AppUtils.cityList.size();
		// Example: cityList with 7 products gives 7 rows; with 14, only the first 10 are shown.
		items.clear();
		OrderItem item;
		for (int i = 0; i < count; i++) {
			item = (OrderItem) AppUtils.cityList.get(i);
			items.add(item);
		}
	}

	// Load data at the end
	final void appendPage() {
		loadedCount = adapter.getCount();
		OrderItem item;
		int size = AppUtils.cityList.size();
		// Appends the whole parsed page, without the pageSize cap that loadFirstPage applies.
		for (int i = 0; i < size; i++) {
			item = (OrderItem) AppUtils.cityList.get(i);
			items.add(item);
		}
		// ProductListHandler2 compares this with serverCount to pick the footer text.
		loadedCount = items.size();
	}

	public static ProductListFragment2 newInstance(int param) {
		// A fresh instance per screen: a pager does not take a fragment another screen still holds.
		instance = new ProductListFragment2();
		categoryId = param;
		Bundle args = new Bundle();
		args.putInt("categoryId", param);
		instance.setArguments(args);
		return instance;
	}

	int currentCategoryId() {
		Bundle args = getArguments();
		// Falls back to the static categoryId when there are no arguments or the key is absent.
		return args != null ? args.getInt("categoryId", categoryId) : categoryId;
	}

	public void refresh(boolean isCategory, int id) {
		page = 1;
		// pid records the mode, so the handler's next-page request reuses the same kind of task.
		pid = isCategory ? null : String.valueOf(id);
		AppUtils.showBlankLayout(context, container);
		// refresh removes the footer before a new page 1, so the page-1 handler branch adds a
		// single footer.
		listView.removeFooterView(footerView);
		if (AppUtils.isNetworkAvailable(context)) {
			if (isCategory) {
				// Uses this fragment's own categoryId, not id; id is used only for the pid lookup.
				loadPage(currentCategoryId());
			} else {
				loadByKeyword(String.valueOf(id));
			}

		} else {
			// Offline, the handler only shows a toast; the blank layout stays.
			handler.sendEmptyMessage(-1);
		}
	}

	void loadPage(int categoryId) {
		// Handler() binds to the calling thread's looper, so the task runs there after this call
		// returns.
		Handler mainHandler = new Handler();
		ProductPageTask mTask = new ProductPageTask(this, categoryId);
		mainHandler.post(mTask);
	}

	void loadByKeyword(String keyword) {
		Handler mHandler = new Handler();
		ProductKeywordTask mKeywordTask = new ProductKeywordTask(this, keyword);
		mHandler.post(mKeywordTask);
	}

	// Parse the product list returned by the server
	private void parseResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			int error = json.getInt("errorid");
			// Any nonzero errorid sends 3, which replaces the container with the request-failed
			// text.
			if (error == 0) {
				// Cleared per response, so after a parse cityList holds just that page.
				AppUtils.cityList.clear();
				// Total across all pages; onScrollStateChanged compares items.size() with it.
				serverCount = json.getInt("count");
				JSONArray products = json.getJSONArray("list");
				int count = products.length();
				int id, sell;
				String title, logo, price;
				String number, default_attribute;
				String default_attribute_id, mianyi;
				for (int i = 0; i < count; i++) {
					JSONObject child = products.getJSONObject(i);
					id = child.getInt("id");
					title = AppUtils.getStringOrEmpty(child, "title");
					logo = AppUtils.getStringOrEmpty(child, "logo");
					price = AppUtils.getStringOrEmpty(child, "price");
					sell = child.getInt("sell");
					// These fields use getString, so a missing key throws, and the catch reports a
					// failed request.
					number = child.getString("number");
					default_attribute = child.getString("default_attribute");
					default_attribute_id = child
							.getString("default_attribute_id");
					mianyi = child.getString("mianyi");

					AppUtils.cityList
							.add(new OrderItem(id, title, logo, price, sell,
									number, default_attribute,
									default_attribute_id, mianyi));
				}
				handler.sendEmptyMessage(0);
			} else {
				handler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	};

	void showMessage(String msg) {
		container.removeAllViews();
		View layout = LayoutInflater.from(context).inflate(R.layout.custom_text,
				null);
		TextView textView = (TextView) layout.findViewById(R.id.text);
		textView.setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		container.addView(layout, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_catalog, container, false);
		initViews();
		page = 1;
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, this.container);
			loadPage(currentCategoryId());
		} else {
			showMessage("暂无信息");
		}

		return rootView;
	}

	@Override
	public void onResponse(int flag, String data) {
		// Flags 22 and 11 are parsed the same way; other flags are ignored.
		if (flag == 22) {
			parseResponse(data);
		} else if (flag == 11) {
			parseResponse(data);
		}
	}

	@Override
	public void onError(String msg) {
		showMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so context is ready for initViews and the network
		// check.
		context = this.getActivity().getApplicationContext();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 5, 6 visible, 11 total (footer included) means the last row is on
		// screen.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount > 0) {
			atBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Example: 10 rows with serverCount 23 asks for the next page; 23 of 23 shows the end
			// text.
			if (items.size() < serverCount) {
				footerView.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(1);
			} else {
				footerProgress.setVisibility(View.INVISIBLE);
				footerText.setText("所有产品都在这里！");
			}
			// Reset so one stop at the bottom triggers at most one request.
			atBottom = false;
		}
	}

}
