/*
 * Shows a paged list of shops that can be filtered by area, category or sort order, backed by
 * shared lists in AppUtils. Each request is posted as a Runnable task that sends an
 * HttpRequestTask, and the reply comes back through onResponse. onResponse records the result
 * type, parses the JSON into AppUtils lists and signals MainHandler, AreaHandler or
 * CategoryHandler2 with a message code. MainHandler fills or extends the list, and reaching the
 * bottom while scrolling sends code 1 to fetch the next page of the last list type. The paging and
 * filter fields are package-visible so that the listener, handler and task classes can read and
 * write them.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.ShopDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListFragment extends Fragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ResponseListener {

	/**
	 * The application context, set in onCreate and used for inflating views, toasts and network
	 * checks.
	 */
	Context context;
	View rootView;
	ImageView backButton;
	Button areaButton;
	Button categoryButton;
	Button sortButton;
	ShopAdapter shopAdapter;
	AreaAdapter areaAdapter;
	ListView listView;
	LinearLayout contentLayout;
	SpecListAdapter sortAdapter;
	PopupWindow sortPopup;
	View sortPopupView;
	View footerView;
	View placeholderView;
	ProgressBar footerProgress;
	TextView footerText;
	/**
	 * The rows the adapter shows; onItemClick indexes into it directly.
	 */
	ArrayList shopList = new ArrayList();
	/**
	 * A 1-based page counter. Every filter choice and onCreateView reset it to 1, and MainHandler
	 * raises it before each next-page request.
	 */
	int pageNumber;
	/**
	 * The server's total count across all pages, from the last parsed shop list.
	 */
	int totalCount;
	/**
	 * The code of the last shop-list response (8, 13, 14 or 15), which picks the request
	 * MainHandler repeats for the next page.
	 */
	int resultType;
	int loadedCount;
	private final int pageSize = 10;
	/**
	 * Set by onScroll when the last row is visible, and cleared by onScrollStateChanged once it
	 * acts on it.
	 */
	private boolean reachedBottom;
	PopupWindow areaPopup;
	PopupWindow categoryPopup;
	View areaPopupView;
	/**
	 * These handlers are created when the fields are initialised, so they use the looper of the
	 * thread that builds the fragment.
	 */
	Handler mainHandler = new MainHandler(this);
	Handler areaHandler = new AreaHandler(this);
	Handler categoryHandler = new CategoryHandler2(this);
	int areaId;
	int categoryId;

	public ShopListFragment() {
		pageNumber = 1;
	}

	/**
	 * Needs rootView from onCreateView and context from onCreate. The footer, sort popup and area
	 * popup views are inflated without a parent and attached later.
	 */
	private void initViews() {
		backButton = ((ImageView) rootView.findViewById(R.id.top_back));
		contentLayout = ((LinearLayout) rootView.findViewById(R.id.main));
		footerView = View.inflate(context, R.layout.load, null);
		footerText = ((TextView) footerView
				.findViewById(R.id.loadmore_text));
		footerProgress = ((ProgressBar) footerView
				.findViewById(R.id.progressBar2));
		listView = ((ListView) rootView.findViewById(R.id.list));
		sortPopupView = View
				.inflate(context, R.layout.select_province_layout, null);
		placeholderView = View.inflate(context, R.layout.home_search_layout, null);
		areaButton = ((Button) rootView.findViewById(R.id.btn_region));
		categoryButton = ((Button) rootView.findViewById(R.id.btn_category));
		sortButton = ((Button) rootView.findViewById(R.id.btn_screen));
		// The sort button label follows the shared sortId, which onStop() resets to "1".
		if (AppUtils.sortId.equals("1")) {
			sortButton.setText("最新添加");
		} else if (AppUtils.sortId.equals("2")) {
			sortButton.setText("人气最高");
		}
		areaPopupView = View.inflate(context, R.layout.expandable_list_view,
				null);
	}

	private void bindListeners() {
		areaButton.setOnClickListener(new AreaButtonListener(this));
		categoryButton.setOnClickListener(new CategoryButtonListener3(this));
		sortButton.setOnClickListener(new SortButtonListener3(this));
		backButton.setOnClickListener(new BackButtonListener(this));
	}

	// Shows at most the first ten loaded shops
	final void refreshShopList() {
		int n;
		if (AppUtils.rankItems.size() >= 10)
			n = 10;
		else
			n = AppUtils.rankItems.size();
		// Clearing first makes this a replace, used only for page 1. For example, 7 parsed shops
		// copy 7, and 23 would copy 10.
		shopList.clear();
		for (int i = 0;; ++i) {
			if (i >= n)
				return;
			ShopItem localShopItem = (ShopItem) AppUtils.rankItems.get(i);
			shopList.add(localShopItem);
		}
	}

	/**
	 * Appends the whole newly parsed page after the rows already shown; rankItems holds only that
	 * page because parseShopList clears it. loadedCount ends as the list size, for example 10
	 * shown plus 10 parsed gives 20.
	 */
	final void appendShops() {
		loadedCount = shopAdapter.getCount();
		int k = AppUtils.rankItems.size();
		for (int i = 0;; ++i) {
			if (i >= k) {
				loadedCount = shopList.size();
				return;
			}
			ShopItem localShopItem = (ShopItem) AppUtils.rankItems.get(i);
			shopList.add(localShopItem);
		}
	}

	/**
	 * Posts through a new Handler on the calling thread's looper, so the task runs after the
	 * current callback returns instead of inline.
	 */
	final void requestFirstPage() {
		Handler localHandler = new Handler();
		FirstPageTask localFirstPageTask = new FirstPageTask(this);
		localHandler.post(localFirstPageTask);
	}

	final void requestAreas() {
		Handler localHandler = new Handler();
		AreasTask localAreasTask = new AreasTask(this);
		localHandler.post(localAreasTask);
	}

	final void requestNearbyShops() {
		Handler localHandler = new Handler();
		NearbyShopsTask localNearbyShopsTask = new NearbyShopsTask(this);
		localHandler.post(localNearbyShopsTask);
	}

	/**
	 * Creates the category popup once, full width with wrap-content height (-1 and -2). Later
	 * calls reuse that popup with its first content view, but rebuild the adapter and child-click
	 * listener from the current cuisineItems each time.
	 */
	void fillCategoryPopup(Context paramContext, View paramView) {
		if (categoryPopup == null)
			categoryPopup = new PopupWindow(paramView, -1, -2);
		BrandAdapter localBrandAdapter = new BrandAdapter(paramContext,
				AppUtils.cuisineItems);
		ExpandableListView localExpandableListView = (ExpandableListView) paramView
				.findViewById(R.id.list);
		localExpandableListView.setAdapter(localBrandAdapter);
		localExpandableListView.setGroupIndicator(null);
		CategoryItemClickListener2 localCategoryItemClickListener = new CategoryItemClickListener2(
				this, paramContext);
		localExpandableListView
				.setOnChildClickListener(localCategoryItemClickListener);
		categoryPopup.setOutsideTouchable(true);
		categoryPopup.setFocusable(true);
		categoryPopup.setTouchable(true);
		// A transparent background, together with outside touch, lets a tap outside the popup
		// close it.
		ColorDrawable localColorDrawable = new ColorDrawable(0);
		categoryPopup.setBackgroundDrawable(localColorDrawable);
		int[] arrayOfInt = new int[2];
		categoryButton.getLocationOnScreen(arrayOfInt);
		// showAsDropDown places the popup by the anchor button itself, so the screen location read
		// above does not affect where it appears.
		categoryPopup.showAsDropDown(categoryButton);
		categoryPopup.update();
	}

	/**
	 * Replaces rankItems with one page of shops and signals 0 on success or 2 when errorid is not
	 * "0" or the response is malformed.
	 */
	private void parseShopList(String paramString) {
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString);
			String str1 = localJSONObject1.getString("errorid");
			// msg is read only so that a response without it throws JSONException and counts as
			// failure 2.
			localJSONObject1.getString("msg");
			if (str1.equals("0")) {
				// rankItems is cleared only once errorid is "0", so a rejected response leaves the
				// previous page in place.
				AppUtils.rankItems.clear();
				int j = localJSONObject1.getInt("count");
				// This is the server's total, not the page length; for example, a count of 25 can
				// come with 10 entries.
				totalCount = j;
				JSONArray localJSONArray = localJSONObject1.getJSONArray("list");
				int k = localJSONArray.length();
				for (int i = 0;; ++i) {
					if (i >= k) {
						// Code 0 is sent only after every entry has parsed. An error partway
						// through leaves rankItems partly filled and sends 2 from the catch
						// instead.
						mainHandler.sendEmptyMessage(0);
						return;
					}
					JSONObject localJSONObject2 = localJSONArray
							.getJSONObject(i);
					int m = localJSONObject2.getInt("sid");
					String str3 = AppUtils.getStringOrEmpty(localJSONObject2,
							"title");
					String str4 = AppUtils.getStringOrEmpty(localJSONObject2,
							"desc");
					String str5 = AppUtils.getStringOrEmpty(localJSONObject2,
							"mobile");
					String str6 = AppUtils.getStringOrEmpty(localJSONObject2,
							"logo");
					String str7 = AppUtils.getStringOrEmpty(localJSONObject2,
							"address");
					String str8 = AppUtils.getStringOrEmpty(localJSONObject2,
							"lat");
					String str9 = AppUtils.getStringOrEmpty(localJSONObject2,
							"lng");
					// An empty coordinate string leaves 0.0, and a non-numeric one throws
					// NumberFormatException, which the catch below turns into code 2.
					double d1 = 0.0D;
					if ((str8 != null) && (!"".equals(str8)))
						d1 = Double.parseDouble(str8);
					double d2 = 0.0D;
					if ((str8 != null) && (!"".equals(str9)))
						d2 = Double.parseDouble(str9);
					ArrayList localArrayList = AppUtils.rankItems;
					ShopItem localShopItem = new ShopItem(m, str3, str4,
							str5, str6, str7, d1, d2);
					localArrayList.add(localShopItem);
				}
			}
			mainHandler.sendEmptyMessage(2);
		} catch (JSONException | NumberFormatException localJSONException) {
			localJSONException.printStackTrace();
			mainHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * Parses groups, each with an id, a name and a list of child districts, into districtItems,
	 * then signals 6 to AreaHandler, or -6 when errorid is not 0. A JSONException is only printed,
	 * so no message is sent and neither a popup nor a toast appears.
	 */
	private void parseAreaList(String paramString) {
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString);
			int i = localJSONObject1.getInt("errorid");
			if (i == 0) {
				// The list is rebuilt in server order, so group 0 is whatever the server sends
				// first, and AreaItemClickListener treats that group as all shops.
				AppUtils.districtItems.clear();
				JSONArray localJSONArray1 = localJSONObject1
						.getJSONArray("list");
				int j = localJSONArray1.length();
				for (int k = 0; k < j; ++k) {
					JSONObject localJSONObject2 = localJSONArray1
							.getJSONObject(k);
					int m = localJSONObject2.getInt("id");
					String str1 = AppUtils.getStringOrEmpty(localJSONObject2,
							"name");
					JSONArray localJSONArray2 = localJSONObject2
							.getJSONArray("list");
					ArrayList localArrayList = new ArrayList();
					for (int n = 0;; ++n) {
						if (n >= localJSONArray2.length()) {
							ArrayList localArrayList1 = AppUtils.districtItems;
							ItemGroup localItemGroup = new ItemGroup(m,str1,localArrayList);
							localArrayList1.add(localItemGroup);
							break;
						}
						JSONObject localJSONObject3 = localJSONArray2
								.getJSONObject(n);
						int i1 = localJSONObject3.getInt("id");
						String str2 = AppUtils.getStringOrEmpty(localJSONObject3,
								"name");
						District localDistrict = new District(i1, str2);
						localArrayList.add(localDistrict);
					}
				}
				areaHandler.sendEmptyMessage(6);
				return;
			}
			areaHandler.sendEmptyMessage(-6);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	/**
	 * Parses groups keyed by pid and title, each with child entries keyed by id and title, into
	 * cuisineItems. It then signals 5 to CategoryHandler2, or -5 when errorid is not "0". A
	 * JSONException is only printed, so no message is sent.
	 */
	private void parseCategoryList(String paramString) {
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString);
			String str1 = localJSONObject1.getString("errorid");
			// msg is read only so that a response lacking it fails with JSONException.
			localJSONObject1.getString("msg");
			if (str1.equals("0")) {
				AppUtils.cuisineItems.clear();
				JSONArray localJSONArray1 = localJSONObject1
						.getJSONArray("list");
				int j = localJSONArray1.length();
				for (int k = 0; k < j; ++k) {
					JSONObject localJSONObject2 = localJSONArray1
							.getJSONObject(k);
					int m = localJSONObject2.getInt("pid");
					String str3 = AppUtils.getStringOrEmpty(localJSONObject2,
							"title");
					JSONArray localJSONArray2 = localJSONObject2
							.getJSONArray("list");
					ArrayList localArrayList = new ArrayList();
					for (int n = 0; n < localJSONArray2.length(); ++n) {
						JSONObject localJSONObject3 = localJSONArray2
								.getJSONObject(n);
						int i1 = localJSONObject3.getInt("id");
						String str4 = AppUtils.getStringOrEmpty(localJSONObject3,
								"title");
						LabelEntry localLabelEntry = new LabelEntry(i1, str4);
						localArrayList.add(localLabelEntry);
					}
					ArrayList localArrayList1 = AppUtils.cuisineItems;
					CategoryGroup localCategoryGroup = new CategoryGroup(m,str3,localArrayList);
					localArrayList1.add(localCategoryGroup);
				}
				categoryHandler.sendEmptyMessage(5);
				return;
			}
			categoryHandler.sendEmptyMessage(-5);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	void requestShopsByArea(String paramString) {
		Handler localHandler = new Handler();
		AreaShopsTask localAreaShopsTask = new AreaShopsTask(this, paramString);
		localHandler.post(localAreaShopsTask);
	}

	void requestShopsByCategory(String paramString) {
		Handler localHandler = new Handler();
		CategoryShopsTask localCategoryShopsTask = new CategoryShopsTask(this,
				paramString);
		localHandler.post(localCategoryShopsTask);
	}

	/**
	 * Both callers pass AppUtils.typeId, which is how later pages keep the chosen sort.
	 */
	void requestShopsBySort(String paramString) {
		Handler localHandler = new Handler();
		SortShopsTask localSortShopsTask = new SortShopsTask(this, paramString);
		localHandler.post(localSortShopsTask);
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// Builds the views, blanks the content area and starts page 1, or shows the offline
		// message through code 3 when there is no network.
		rootView = paramLayoutInflater.inflate(R.layout.activity_shop_center,
				paramViewGroup, false);
		initViews();
		bindListeners();
		AppUtils.showBlankLayout(context, contentLayout);
		// The footer is detached so that MainHandler's page-1 branch adds it exactly once, even
		// when the view is recreated.
		listView.removeFooterView(footerView);
		// The fragment instance can outlive its view, so paging restarts each time the view is
		// created.
		pageNumber = 1;
		if (AppUtils.isNetworkAvailable(context))
			requestFirstPage();
		else
			mainHandler.sendEmptyMessage(3);
		return rootView;
	}

	// 8, 13, 14 and 15 are shop list responses, 6 the areas, 5 the categories
	@Override
	public void onResponse(int paramInt, String result) {
		// Area and category responses leave resultType alone, so opening a popup does not change
		// which list MainHandler fetches next.
		if (paramInt != 6 && paramInt != 5)
			resultType = paramInt;
		if (paramInt == 8)
			parseShopList(result);
		else if (paramInt == 6)
			parseAreaList(result);
		else if (paramInt == 5)
			parseCategoryList(result);
		else if (paramInt == 13)
			parseShopList(result);
		else if (paramInt == 14)
			parseShopList(result);
		else if (paramInt == 15)
			parseShopList(result);
	}

	/**
	 * Creates the area popup once, full width with wrap-content height, reusing its first content
	 * view. Each call rebuilds the adapter and child-click listener from the current districtItems
	 * and drops the popup below the area button.
	 */
	public void showAreaPopup(Context paramContext, View paramView) {
		if (areaPopup == null)
			areaPopup = new PopupWindow(paramView, -1, -2);
		areaAdapter = new AreaAdapter(paramContext, AppUtils.districtItems);
		ExpandableListView localExpandableListView = (ExpandableListView) paramView
				.findViewById(R.id.list);
		localExpandableListView.setAdapter(areaAdapter);
		localExpandableListView.setGroupIndicator(null);
		AreaItemClickListener localAreaItemClickListener = new AreaItemClickListener(
				this, paramContext);
		localExpandableListView
				.setOnChildClickListener(localAreaItemClickListener);
		areaPopup.setOutsideTouchable(true);
		areaPopup.setFocusable(true);
		areaPopup.setTouchable(true);
		ColorDrawable localColorDrawable = new ColorDrawable(0);
		areaPopup.setBackgroundDrawable(localColorDrawable);
		int arrayOfInt[] = new int[2];
		areaButton.getLocationOnScreen(arrayOfInt);
		areaPopup.showAsDropDown(areaButton);
		areaPopup.update();
	}

	public void showSortPopup(View paramView) {
		if (sortPopup == null) {
			// The width is ViewConstants.selectedIndex divided by 3 and is fixed when the popup is
			// first created.
			sortPopup = new PopupWindow(sortPopupView, ViewConstants.selectedIndex / 3, -2);
		}
		// The price items are loaded on the first open and reused after that.
		if (AppUtils.priceItems.size() == 0)
			AppUtils.loadPrices(context);
		sortAdapter = new SpecListAdapter(context, AppUtils.priceItems);
		ListView localListView = (ListView) sortPopupView.findViewById(R.id.list);
		localListView.setAdapter(sortAdapter);
		SortItemClickListener2 localSortItemClickListener = new SortItemClickListener2(this);
		localListView.setOnItemClickListener(localSortItemClickListener);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortPopup.setTouchable(true);
		ColorDrawable localColorDrawable = new ColorDrawable(0);
		sortPopup.setBackgroundDrawable(localColorDrawable);
		int[] arrayOfInt = new int[2];
		paramView.getLocationOnScreen(arrayOfInt);
		sortPopup.showAsDropDown(paramView);
		sortPopup.update();
		// A new dismiss listener replaces the previous one each time the popup opens.
		PopupDismissListener3 localPopupDismissListener = new PopupDismissListener3(this);
		sortPopup.setOnDismissListener(localPopupDismissListener);
	}

	/**
	 * Replaces everything in contentLayout, including the list view, with a single message view
	 * sized to fill it. MainHandler's page-1 branch puts the list back.
	 */
	void showMessage(String paramString) {
		contentLayout.removeAllViews();
		View localView = LayoutInflater.from(context).inflate(
				R.layout.without_info, null);
		TextView localTextView = (TextView) localView
				.findViewById(R.id.error);
		localTextView.setText(paramString);
		LinearLayout.LayoutParams localLayoutParams = AppUtils
				.createMatchParentParams();
		contentLayout.addView(localView, localLayoutParams);
	}

	@Override
	public void onError(String paramString) {
		// Packs the text into a Bundle under "error" and sends code 4, so MainHandler shows it on
		// the handler's looper thread rather than the caller's.
		Message localMessage = new Message();
		Bundle localBundle = new Bundle();
		localBundle.putString("error", paramString);
		localMessage.setData(localBundle);
		localMessage.what = 4;
		mainHandler.sendMessage(localMessage);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		Activity localActivity = getActivity();
		// Runs before onCreateView, so context is ready for initViews. Being the application
		// context, it is not tied to the activity.
		context = localActivity.getApplicationContext();
	}

	@Override
	public void onStop() {
		super.onStop();
		AppUtils.sortId = "1";
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// No header view is added and the footer comes after the rows, so the position equals the
		// shopList index.
		ShopItem localShopItem = (ShopItem) shopList.get(paramInt);
		Intent localIntent = new Intent(context,ShopDetailActivity.class);
		int i = localShopItem.getSid();
		localIntent.putExtra("sid", i);
		startActivity(localIntent);
		// enter and exit animations
		int j = R.anim.push_left_in;
		int k = R.anim.push_left_out;
		getActivity().overridePendingTransition(j, k);
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// The bottom is reached when the first visible row plus the visible count equals the total
		// item count, which includes the footer; for example, 15 + 6 = 21 for 20 shops. An empty
		// list never sets the flag.
		if (paramInt1 + paramInt2 != paramInt3)
			return;
		if (paramInt3 <= 0)
			return;
		reachedBottom = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		// State 0 is SCROLL_STATE_IDLE, so this acts once the list settles at the bottom. It sends
		// 1 for another page while fewer than totalCount shops are shown, and otherwise shows the
		// end text. Clearing the flag keeps a single bottom from triggering repeated requests.
		if (reachedBottom && paramInt == 0) {
			if (shopList.size() < totalCount) {
				footerView.setVisibility(View.VISIBLE);
				footerText.setText("数据加载中...");
				mainHandler.sendEmptyMessage(1);
			} else {
				footerProgress.setVisibility(View.INVISIBLE);
				footerText.setText("所有的商家都在这里！");
			}
			reachedBottom = false;
		}
	}
}
