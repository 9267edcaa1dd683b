/*
 * Runs the home screen's network loads and shows their results. Each load method posts a runnable
 * that starts an HttpRequestTask with this fragment as listener. onResponse routes each reply by
 * request code to a parser, which refills a static list in AppUtils and signals one of the
 * Handlers with a message code. onCreateView inflates and wires the views before it starts the
 * banner and product requests, so the views exist when the handlers run. A scheduled executor
 * started in onStart and shut down in onStop drives the banner timer.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TableRow;
import android.widget.TextView;

import com.norlevik.activity.MainActivity;
import com.norlevik.application.MyApplication;
import com.norlevik.view.testScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment: a banner pager, a grid of promo images, and a paged product list loaded
 * over the network. Network replies come back through onResponse and are handed to UI-thread
 * Handlers by message code.
 */
public class HomeFragment extends Fragment implements AbsListView.OnScrollListener,
		ResponseListener {
	
	/**
	 * Inflated home_layout. Every findViewById in initViews and initBannerPager reads from it, so
	 * it must be set before either runs.
	 */
	View rootView;
	
	LinearLayout contentContainer;
	ViewPager bannerPager;
	/**
	 * Banner page views built in onCreateView and handed to the pager adapter in initBannerPager.
	 */
	List bannerViews;
	/**
	 * Three indicator views, one per banner page, in page order.
	 */
	List pageIndicatorViews;
	ListView productList;
	TextView introduceTextView, messageTextView, scanTextView,
			searchTextView;
	ImageView searchIcon;
	/**
	 * A new executor is created in every onStart and shut down in onStop.
	 */
	private ScheduledExecutorService bannerScheduler;

	/**
	 * Each popup is created on its first show and then reused. All three share popupContentView
	 * and its list.
	 */
	PopupWindow categoryPopup, typePopup, sortPopup;
	Button filterButton, categoryButton, sortButton;

	TextListAdapter typeAdapter;
	ProductListAdapter productAdapter;
	ProvinceAdapter categoryAdapter;
	SpecListAdapter sortAdapter;
	testScrollview scrollView;

	ProgressBar footerProgressBar;
	TextView footerText;
	/**
	 * Total from the "count" field of the last successful product reply. onScrollStateChanged
	 * compares it with products.size() to decide whether more rows exist.
	 */
	int totalCount;
	View loadMoreFooter;
	/**
	 * Set by onScroll when the last row is visible, and read and cleared by onScrollStateChanged
	 * once scrolling stops.
	 */
	private boolean isAtBottom;
	View placeholderView;

	private static boolean isFirstVisit = true;

	View popupContentView;

	int itemCount;
	Context appContext;
	/**
	 * Accumulated product rows: loadFirstPage replaces the contents and appendProducts adds to
	 * them.
	 */
	ArrayList products = new ArrayList();

	/**
	 * May be null, in which case IndicatorUpdateHandler returns without touching any dot.
	 */
	ImageView[] dotViews;
	int selectedDotIndex;

	/**
	 * Upper bound on the rows that loadFirstPage copies.
	 */
	private int pageSize = 3;
	/**
	 * Page sent by ProductLoadRunnable. It starts at 1 and is reset to 1 in onCreateView.
	 */
	int pageNumber = 1;

	/**
	 * Page that BannerPageHandler moves the pager to on every message.
	 */
	int currentPage = 0;

	private boolean isLoading = false;

	ImageView topLeftImage, topRightImage, middleImage, promoImageA,
			promoImageB, wideImageA, wideImageB;
	ProductListFragment dataCache;

	/**
	 * Defaults to "1". parseBanners overwrites it with the "cid" of a banner entry whose type is
	 * "6".
	 */
	String selectedCategoryId;
	SettingsStore appSettings;

	/**
	 * Only its length matters in the shown code: on the online path it sets how many empty banner
	 * image views are created, which is three.
	 */
	String[] bannerUrls = new String[3];

	Handler bannerSwitchHandler;
	public Handler indicatorHandler;
	Handler resultHandler;
	Handler typeResultHandler;
	Handler bannerResultHandler;
	Handler categoryResultHandler;

	AdapterView.OnItemClickListener itemClickListener;

	/**
	 * Creates every handler and the item click listener up front, so they exist before any request
	 * can reply. A no-argument Handler binds to the Looper of the thread that builds the fragment.
	 */
	public HomeFragment() {

		dataCache = new ProductListFragment();
		pageNumber = 1;
		bannerSwitchHandler = new BannerPageHandler(this);
		indicatorHandler = new IndicatorUpdateHandler(this);
		resultHandler = new ProductListHandler(this);
		categoryResultHandler = new CategoryHandler(this);
		typeResultHandler = new SubCategoryHandler(this);
		bannerResultHandler = new BannerImageHandler(this);

		itemClickListener = new ProductItemClickListener(this);
			
		selectedCategoryId = "1";
		appSettings = MyApplication.getDisplayOptions();

	}

	/**
	 * scrollView is null until initViews has run, so this must be called after it.
	 */
	final void setupScrollListener() {
		scrollView.setOnScrollListener(new LoadMoreScrollListener(this));

	}

	

	/**
	 * Looks up the views and sizes the images in proportion to screen width against a 1080-pixel
	 * reference. Each size is a reference pixel count times widthPixels divided by 1080, in
	 * integer math.
	 */
	private void initViews() {
		
		scrollView = (testScrollview) rootView.findViewById(R.id.scrollview);
		introduceTextView = (TextView) rootView
				.findViewById(R.id.tv_platform_introduction);
		searchTextView = (TextView) rootView.findViewById(R.id.tv_search);
		scanTextView = (TextView) rootView
				.findViewById(R.id.tv_shop_qrcode_scan);
		messageTextView = (TextView) rootView.findViewById(R.id.tv_leave_message); 

		searchIcon = (ImageView) rootView.findViewById(R.id.iv_search_icon);

		contentContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);

		loadMoreFooter = View.inflate(appContext, R.layout.loadmore_footer,
				null);

		footerText = (TextView) loadMoreFooter.findViewById(R.id.footer_text);
		footerProgressBar = (ProgressBar) loadMoreFooter
				.findViewById(R.id.footer_progress_bar);
		productList = (ListView) rootView.findViewById(R.id.lv_shops_list);

		popupContentView = View.inflate(appContext,
				R.layout.feature_popup_list, null);
		
		placeholderView = View.inflate(appContext, R.layout.search_box, null);

		filterButton = (Button) rootView.findViewById(R.id.btn_distance_filter);
		categoryButton = (Button) rootView.findViewById(R.id.btn_cat_select);
		sortButton = (Button) rootView.findViewById(R.id.btn_sort);
		topLeftImage = (ImageView)rootView.findViewById(R.id.iv_top_left);
		
	
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);		
		// On a 1080-pixel-wide screen this gives 520×300. On 720 pixels it gives 346×200, because
		// 374400/1080 truncates to 346.
		int width = 520 * (metrics.widthPixels) / 1080;
		int height = 300 * (metrics.widthPixels) / 1080;

		// Both top images share this one params object, so they get the same size.
		TableRow.LayoutParams params = new TableRow.LayoutParams(width, height);
		topLeftImage.setLayoutParams(params);		
		
		topRightImage = (ImageView)rootView.findViewById(R.id.iv_top_right);
		topRightImage.setLayoutParams(params);
		
		middleImage = (ImageView)rootView.findViewById(R.id.iv_center);
		width = 520 * (metrics.widthPixels) / 1080;
		// Square: 520×520 at 1080 wide, or 346×346 at 720 wide.
		height = 520 * (metrics.widthPixels) / 1080;		
		params = new TableRow.LayoutParams(width, height);
		middleImage.setLayoutParams(params);
		
		promoImageA = (ImageView)rootView.findViewById(R.id.iv_promo_img_a);
		width = 520 * (metrics.widthPixels) / 1080;
		height = 254 * (metrics.widthPixels) / 1080;
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
		// Margins are raw pixels and are not scaled with the screen.
		linearParams.setMargins(5, 5, 5, 10);
		promoImageA.setLayoutParams(linearParams);
		
		promoImageB = (ImageView)rootView.findViewById(R.id.iv_promo_img_b);
		// Shares linearParams with promoImageA, margins included.
		promoImageB.setLayoutParams(linearParams);
		
		wideImageA = (ImageView)rootView.findViewById(R.id.iv_promo_img_c);		
		// Nearly full width: 1052 of every 1080 pixels.
		width = 1052*(metrics.widthPixels)/1080;
		height = 243*(metrics.widthPixels)/1080;
		linearParams = new LinearLayout.LayoutParams(width, height);
		linearParams.setMargins(5, 20, 10, 10);
		wideImageA.setLayoutParams(linearParams);
		
		wideImageB = (ImageView)rootView.findViewById(R.id.iv_promo_img_d);		
		width = 1052*(metrics.widthPixels)/1080;
		height = 452*(metrics.widthPixels)/1080;
		// A fresh params object with no setMargins call, so wideImageB gets no margins.
		linearParams = new LinearLayout.LayoutParams(width, height);
		wideImageB.setLayoutParams(linearParams);
		 
	}

	/**
	 * Every view used here is looked up in initViews, which must run first.
	 */
	private void setupClickListeners() {
		filterButton.setOnClickListener(new LoginCheckClickListener(this));
		categoryButton.setOnClickListener(new CategoryButtonListener(this));
		sortButton.setOnClickListener(new SortButtonListener(this));
		searchIcon.setOnClickListener(new SearchIconListener(this));
		scanTextView.setOnClickListener(new ScanTextListener(this));
		searchTextView.setOnClickListener(new SearchTextListener(this));
		messageTextView.setOnClickListener(new LeaveMessageTextListener(this));
		introduceTextView.setOnClickListener(new IntroduceTextListener(this));
		// The promo image opens the same leave-message screen as messageTextView.
		promoImageB.setOnClickListener(new LeaveMessageButtonListener(this));

	}

	/**
	 * 清空容器并加入内容布局
	 * */
	private void addBannerLayout() {
		contentContainer.removeAllViews();

		// 初始化布局控件
		LayoutInflater inflater = (LayoutInflater) appContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
		// Inflating with a null parent drops the layout's own root layout params, so addView
		// applies default ones.
		RelativeLayout bannerLayout = (RelativeLayout) inflater.inflate(
				R.layout.product_contents_map, null);

		contentContainer.addView(bannerLayout);

	}

	/**
	 * bannerViews must already be filled, because the adapter is given that list here.
	 */
	private void initBannerPager() {

		pageIndicatorViews = new ArrayList();

		pageIndicatorViews.add(rootView.findViewById(R.id.item_slide_page_1_point));

		pageIndicatorViews.add(rootView
				.findViewById(R.id.item_slide_page_2_point));
		pageIndicatorViews.add(rootView
				.findViewById(R.id.item_slide_page_3_point));

		bannerPager = (ViewPager) rootView.findViewById(R.id.vp_contents);
		
		
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int width = metrics.widthPixels;
		// The height keeps a 503/1080 ratio to width, for example 335 pixels high on a
		// 720-pixel-wide screen.
		int height = 503*(metrics.widthPixels)/1080;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				height);
		bannerPager.setLayoutParams(params);
		bannerPager.setAdapter(new ViewListPagerAdapter2(appContext, bannerViews));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));

	}

	/**
	 * Posting instead of calling directly means the request starts only after the current
	 * callback, such as onCreateView, returns. The runnable reads pageNumber when it runs, not
	 * when it is posted.
	 */
	final void loadProducts() {	
		new Handler().post(new ProductLoadRunnable(this));
	}


	private void loadBanners() {
		new Handler().post(new BannerLoadRunnable(this));
	}

	final void loadCategories() {
		new Handler().post(new CategoryLoadRunnable(this));
	}
	
    final void loadTypes(){		
		new Handler().post(new TypeLoadRunnable(this));
	}

	/**
	 * Copies at most pageSize rows from cityList into a cleared products list. With 5 rows it
	 * copies 3, with 2 rows it copies 2, and with 0 rows products ends empty.
	 */
	final void loadFirstPage() {
		
        int currentSize = AppUtils.cityList.size();
        int itemsToShow = currentSize >= pageSize ? pageSize : currentSize;
        products.clear();
        for (int i = 0; i < itemsToShow; i++) {
            OrderItem item = (OrderItem) AppUtils.cityList.get(i);
            products.add(item);
        }
	}

	/**
	 * Appends every row now in cityList, which holds only the latest reply's page, so itemCount
	 * ends equal to products.size().
	 */
	final void appendProducts() {
		itemCount = productAdapter.getCount();
		int newItemCount = AppUtils.cityList.size();
		for (int i = 0; i < newItemCount; i++) {
			OrderItem item = (OrderItem) AppUtils.cityList.get(i);
			products.add(item);
		}
		itemCount = products.size();
	}
	/**
	 * Expects "errorid", "count" and a "list" array. When errorid is 0 it rebuilds cityList and
	 * sends 0 to resultHandler. Any other errorid sends 3 and leaves cityList unchanged.
	 */
	private void parseProducts(String response) {
		 try {
	            JSONObject rootObj = new JSONObject(response);
	            int errorCode = rootObj.getInt("errorid");
	            if (errorCode == 0) {
	                AppUtils.cityList.clear();

	                totalCount = rootObj.getInt("count");
	                JSONArray listArray = rootObj.getJSONArray("list");
	                int length = listArray.length();

	                for (int i = 0; i < length; i++) {
	                    JSONObject productObj = listArray.getJSONObject(i);
	                    int productId = productObj.getInt("id");
	                    // getStringOrEmpty fills missing fields with a default. getInt and
	                    // getString throw on a missing key, which ends the loop with cityList only
	                    // partly rebuilt and no message sent.
	                    String title = AppUtils.getStringOrEmpty(productObj, "title");
	                    String imageUrl = AppUtils.getStringOrEmpty(productObj, "logo");
	                    String price = AppUtils.getStringOrEmpty(productObj, "price");
	                    int shopId = productObj.getInt("sell");
	                    String categoryId = productObj.getString("number");
	                    String caption = productObj.getString("default_attribute_id");
	                    String label = productObj.getString("default_attribute");
	                    String priceText = productObj.getString("mianyi");
	                    // The constructor receives label before caption, the reverse of the order
	                    // they are read.
	                    AppUtils.cityList.add(new OrderItem(productId, title, imageUrl, price,
	                            shopId, categoryId, label, caption, priceText));
	                }

	                resultHandler.sendEmptyMessage(0);
	            } else {
	                resultHandler.sendEmptyMessage(3);
	            }

	        } catch (JSONException e) {
	            // A parse failure is only logged, so resultHandler receives no message for this
	            // reply.
	            e.printStackTrace();
	        }
	}

	  /**
	   * Same pattern as parseProducts: it fills categoryItems from "id" and "name", then sends 0
	   * on success or 1 on a server error to categoryResultHandler.
	   */
	  private void parseCategories(String response) {
	        try {
	            JSONObject rootObj = new JSONObject(response);
	            int errorCode = rootObj.getInt("errorid");
	            if (errorCode == 0) {
	                AppUtils.categoryItems.clear();
	                JSONArray listArray = rootObj.getJSONArray("list");
	                int length = listArray.length();

	                for (int i = 0; i < length; i++) {
	                    JSONObject productObj = listArray.getJSONObject(i);
	                    int productId = productObj.getInt("id");
	                    String title = AppUtils.getStringOrEmpty(productObj, "name");
	                    CaptionEntry item = new CaptionEntry(productId, title);
	                    AppUtils.categoryItems.add(item);
	                }
	                categoryResultHandler.sendEmptyMessage(0);
	            } else {
	                categoryResultHandler.sendEmptyMessage(1);
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	    }
	  
	  /**
	   * Fills nearbyList, which CategoryButtonListener checks before it shows the type popup. The
	   * id comes from "pid", not "id".
	   */
	  private void parseTypes(String response) {
			try {
				JSONObject rootObj = new JSONObject(response);
				int errorCode = rootObj.getInt("errorid");
				if (errorCode == 0) {
					AppUtils.nearbyList.clear();
					JSONArray listArray = rootObj.getJSONArray("list");
					int length = listArray.length();

					for (int i = 0; i < length; i++) {
						JSONObject productObj = listArray.getJSONObject(i);
						int productId = productObj.getInt("pid");
						String title = AppUtils.getStringOrEmpty(productObj, "title");
						LabelEntry item = new LabelEntry(productId, title);
						AppUtils.nearbyList.add(item);
					}
					
					typeResultHandler.sendEmptyMessage(0);
				} else {
					typeResultHandler.sendEmptyMessage(1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

    /**
     * Reads the "img" array into shopList as image URL and type pairs, then sends 0 or 1 to
     * bannerResultHandler.
     */
    private void parseBanners(String response) {
        try {
            JSONObject rootObj = new JSONObject(response);
            int errorCode = rootObj.getInt("errorid");
            if (errorCode == 0) {
                AppUtils.shopList.clear();
                JSONArray listArray = rootObj.getJSONArray("img");
                int length = listArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject productObj = listArray.getJSONObject(i);
                    String imageUrl = AppUtils.getStringOrEmpty(productObj, "img");
                    String cid = AppUtils.getStringOrEmpty(productObj, "type");
                    // If several entries have type "6", the last one decides selectedCategoryId.
                    if (cid.equals("6")) { // 分类
                        selectedCategoryId = AppUtils.getStringOrEmpty(productObj,
                                "cid");
                    }
                    AdItem item = new AdItem(imageUrl, cid);
                    AppUtils.shopList.add(item);
                }
                bannerResultHandler.sendEmptyMessage(0);
            } else {
                bannerResultHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
    /**
     * Replaces everything in the container with an offer_header view that shows the given text.
     */
    void showMessage(String shopId){
    	contentContainer.removeAllViews();
    	View innerContentView = LayoutInflater.from(appContext).inflate(R.layout.offer_header, null);
    	TextView textView =(TextView)innerContentView.findViewById(R.id.tv_shop_name);
    	textView.setText(shopId);
		LinearLayout.LayoutParams layoutParams1 = AppUtils.createMatchParentParams();
		contentContainer.addView(innerContentView,layoutParams1);
    }
	
	/**
	 * appContext is set in onCreate, which the fragment lifecycle always runs before this method.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.home_layout, container,
				false);
		pageNumber = 1;
		bannerViews = new ArrayList();

		// 分为本地加载和网络加载
		if (!AppUtils.isNetworkAvailable(appContext) || bannerUrls == null) {
			
			// Offline path: one local image per entry in ViewConstants.tabIcons.
			for (int i = 0; i < ViewConstants.tabIcons.length; i++) {

				ImageView imageView = new ImageView(appContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageResource(ViewConstants.tabIcons[i]);
				bannerViews.add(imageView);
			}

		} else {

			// Online path: empty image views, three of them, one per bannerUrls slot.
			for (int i = 0; i < bannerUrls.length; i++) {
				ImageView imageView = new ImageView(appContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				bannerViews.add(imageView);
			}
		}
		// Network is checked again: the banner request starts only when it is available, otherwise
		// a toast is shown.
		if (AppUtils.isNetworkAvailable(appContext)) {	
			
			loadBanners();
			
		} else {
			AppUtils.showToast(appContext,"网络异常");}
		// initViews must come before setupClickListeners, which uses the views it finds.
		initViews();
		initBannerPager();
		setupClickListeners();
		// Online, the container gets the banner layout and the first product page is requested.
		// Offline, message 4 goes to resultHandler.
		if(AppUtils.isNetworkAvailable(appContext)){

			addBannerLayout();
			
			loadProducts();
		}else{

			resultHandler.sendEmptyMessage(4);
		}
		
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            Bitmap bitmap = data.getParcelableExtra("bitmap");

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            WebResultFragment fragment = new WebResultFragment();
            Bundle args = new Bundle();
            args.putString("result", scanResult);
            fragment.setArguments(args);
            transaction.replace(R.id.main_fragment_container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
    }

	/**
	 * Each request reports its own code. Codes other than 1, 2, 3 and 1234 are ignored.
	 */
	@Override
	public void onResponse(int requestCode, String response) {
		// 异步回调
		if (requestCode == 1) { 
			parseProducts(response);

		} else if (requestCode == 2) {
			parseCategories(response);

		} else if (requestCode == 3) {
			parseTypes(response);
							
		} else if (requestCode == 1234) {
			parseBanners(response);
		}
	}

	@SuppressWarnings("deprecation")
	public void showCategoryPopup(View anchorView) {
		if (categoryPopup == null) {
			categoryPopup = new PopupWindow(popupContentView,
					ViewConstants.selectedIndex / 3,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		categoryAdapter = new ProvinceAdapter(appContext, AppUtils.categoryItems);

		// This list belongs to popupContentView, which all three popups share, so each show swaps
		// its adapter.
		ListView popupListView = (ListView) popupContentView
				.findViewById(R.id.lv_shops_list);
		popupListView.setAdapter(categoryAdapter);
		categoryPopup.setOutsideTouchable(true);
		categoryPopup.setFocusable(true);
		categoryPopup.setTouchable(true);
		// Color value 0 gives the popup a fully transparent background.
		ColorDrawable dw = new ColorDrawable(0);
		categoryPopup.setBackgroundDrawable(dw);

		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);

		categoryPopup.showAsDropDown(anchorView);

		categoryPopup.update();

		// A new dismiss listener replaces the old one on every show.
		categoryPopup.setOnDismissListener(new CategoryPopupDismissListener(this));

	}

	@Override
	public void onError(String errorMessage) {
		Message message = new Message();          
        Bundle data = new Bundle();
        data.putString("error", errorMessage);           
        message.setData(data);
        message.what = 2;        //标记消息的标志
        resultHandler.sendMessage(message);          
	}

	@SuppressWarnings("deprecation")
	public void showTypePopup(View anchorView) {

		if (typePopup == null) {
			typePopup = new PopupWindow(popupContentView,
					ViewConstants.selectedIndex / 3,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		typeAdapter = new TextListAdapter(appContext, AppUtils.nearbyList);

		ListView popupListView = (ListView) popupContentView
				.findViewById(R.id.lv_shops_list);

		popupListView.setAdapter(typeAdapter);
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);
		typePopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0);
		typePopup.setBackgroundDrawable(dw);

		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);

		typePopup.showAsDropDown(anchorView);

		typePopup.update();

		typePopup.setOnDismissListener(new TypePopupDismissListener(this));
	}

	@SuppressWarnings("deprecation")
	public void showSortPopup(View anchorView) {

		if (sortPopup == null) {
			sortPopup = new PopupWindow(popupContentView,
					ViewConstants.selectedIndex / 3,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		// The distance entries are loaded only when their list is empty, so later shows reuse
		// them.
		if (AppUtils.distanceItems.size() == 0) {
			
			AppUtils.loadDistances(appContext);		}

		sortAdapter = new SpecListAdapter(appContext, AppUtils.distanceItems);
		ListView popupListView = (ListView) popupContentView
				.findViewById(R.id.lv_shops_list);

		popupListView.setAdapter(sortAdapter);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0);
		sortPopup.setBackgroundDrawable(dw);

		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);

		sortPopup.showAsDropDown(anchorView);

		sortPopup.update();
		sortPopup.setOnDismissListener(new SortPopupDismissListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appContext = getActivity().getApplicationContext();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		TabHost tabs = (TabHost) ((MainActivity) getActivity())
				.findViewById(android.R.id.tabhost);
		
		topLeftImage.setOnClickListener(new ProductTabTwoListener(this, tabs));
		topRightImage.setOnClickListener(new ProductTabOneListener(this, tabs));
		middleImage.setOnClickListener(new ShopDetailClickListener(this));
		promoImageA.setOnClickListener(new NewsTabClickListener(this, tabs));
		wideImageA.setOnClickListener(new ProductTabFourListener(this, tabs));
		wideImageB.setOnClickListener(new ProductTabOneAltListener(this, tabs));

	}

	@Override
	public void onStart() {
		bannerScheduler = Executors.newSingleThreadScheduledExecutor();
		bannerScheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1,
				4, TimeUnit.SECONDS);

		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
		AppUtils.cityList.clear();
		
	}

	@Override
	public void onStop() {
		bannerScheduler.shutdown();
		super.onStop();
	}
		
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//滚动到底部时记下标志，停止滚动后加载更多
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0 ){  
            isAtBottom = true;  
        }
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		AppUtils.showToast(appContext, "执行了");
		//停止滚动 并且 滚动到底部， 加载更多数据
		if (isAtBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {  
            // For example, with 6 of 20 products shown, the footer appears and message 1 asks for
            // more. With 20 of 20, the spinner hides and the end text is shown.
            if(products.size() < totalCount){  
                loadMoreFooter.setVisibility(View.VISIBLE);  
                
                AppUtils.showToast(appContext, "加载第二次去了");
                resultHandler.sendEmptyMessage(1);
                
            }else{
                footerProgressBar.setVisibility(View.INVISIBLE);  
                footerText.setText("所有产品都在这里！");
                  
            }  
            isAtBottom = false;  
            //要把isAtBottom定义成全局变量，不然每次都被初始化了  
                  
        }  
		
	}
}
