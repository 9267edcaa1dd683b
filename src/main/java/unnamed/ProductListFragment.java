/*
 * Shows a paged product list with three dropdown filters: category, brand and sort. Each fetch is
 * a Runnable posted on a Handler that hands an ApiRequest to HttpRequestTask, with this fragment
 * as the ResponseListener. onResponse routes each reply by type to a parser, which fills a shared
 * AppUtils list and then messages one of three handlers; those handlers open a popup or redraw the
 * list. Paging state (currentPage, totalCount, responseType and the selected ids) lives in fields
 * that listeners and handlers read and change, and AppUtils.typeId carries the default type or
 * sort id between requests.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment extends Fragment implements AbsListView.OnScrollListener,ResponseListener {
	
	/**
	 * Title-bar buttons; the popup click listeners relabel categoryButton, brandButton and
	 * sortButton with the chosen entry's text.
	 */
	Button categoryButton, brandButton, sortButton ;
    RefreshableProductAdapter productAdapter ;
	/**
	 * Products shown by productAdapter: refilled from AppUtils.cityList on page 1 and appended to
	 * on later pages, so its size is the loaded count that is compared against totalCount.
	 */
	ArrayList products=new ArrayList() ;
	ListView productList ;
	LinearLayout contentContainer = null;
	TextView footerText ;
	ProgressBar footerProgress ;
	/**
	 * Load-more footer, inflated once in initViews; it is added when page 1 arrives and removed
	 * before each new filtered or sorted request.
	 */
	View footerView ;
	/**
	 * Content view shared by both the brand popup and the category popup; each show call rebinds
	 * its ExpandableListView's adapter and child listener.
	 */
	View dropdownView ;
	//加载更多的
	private boolean reachedEnd;
	/**
	 * Caps only the first page copied by loadFirstPage; later pages are appended whole by
	 * appendProducts.
	 */
	private final int pageSize=10;
	/**
	 * Server "count" from the last product reply; 0 makes productHandler show the empty-data
	 * message instead of the list.
	 */
	int totalCount ;
	int loadedCount ;
	/**
	 * Type of the last reply, set in onResponse; productHandler message 1 uses it to pick which
	 * loader fetches the next page.
	 */
	int responseType ;
	
	ImageView toggleImage ;
	View rootView;
	View sortPopupView ;
	SpecListAdapter sortAdapter ;
	PopupWindow sortPopup ;//排序弹出框
	AreaAdapter categoryAdapter ;
	PopupWindow categoryPopup ;//类别弹出框
	/**
	 * 1-based page that the tasks read when they run; it is reset to 1 for each new filter and
	 * raised only by productHandler message 1.
	 */
	int currentPage=1 ;
	/**
	 * Ids of the last chosen category and brand, reused when paging through their results.
	 */
	int selectedCategoryId=0,selectedBrandId=0 ;
	/**
	 * Non-blank sort labels from the last product reply; showSortPopup turns them into extra
	 * ascending and descending sort entries.
	 */
	List sortNames=new ArrayList() ;
	/**
	 * Application context set in onCreate, which runs before onCreateView uses it to inflate
	 * views.
	 */
	Context appContext;
	PopupWindow brandPopup ;
	View placeholderView ;
    
	/**
	 * Must run after rootView is inflated and appContext is set; views in fragment_product are
	 * looked up, while the footer, sort popup, placeholder and dropdown views are inflated
	 * detached.
	 */
	private void initViews(){
		toggleImage = (ImageView) rootView.findViewById(R.id.titlebar_left_expend) ;
			
		contentContainer = (LinearLayout) rootView.findViewById(R.id.product_content_frame) ;
		footerView = View.inflate(appContext, R.layout.list_item_loadmore, null);
		footerText = (TextView) footerView.findViewById(R.id.load_more_text) ;
		footerProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progress_bar) ;
		//产品列表
		productList=(ListView) rootView.findViewById(R.id.product_list_view) ;
		//产品排序的弹出框
		sortPopupView=View.inflate(appContext, R.layout.pagination_number_layout, null) ;
		placeholderView = View.inflate(appContext, R.layout.no_item_layout, null);
		//分类的3个按钮，分类，品牌，排序
		categoryButton = (Button) rootView.findViewById(R.id.titlebar_left_btn) ;
		brandButton = (Button) rootView.findViewById(R.id.titlebar_title_tv) ;
		sortButton = (Button) rootView.findViewById(R.id.titlebar_right_btn) ;
		dropdownView = View.inflate(appContext, R.layout.brand_listitem_expend, null);
	}
	
	private void bindListeners(){
		//分类弹出框
		categoryButton.setOnClickListener(new CategoryButtonListener2(this));
		//品牌弹出框
		brandButton.setOnClickListener(new BrandButtonListener(this));
		//产品排序的弹出框
		sortButton.setOnClickListener(new SortButtonListener2(this));
		//切换的事件
		toggleImage.setOnClickListener(new SearchClickListener2(this));
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//开始显示页面
		rootView=inflater.inflate(R.layout.fragment_product, container, false) ;
		//要显示的view
		initViews() ;
		//监听各个view
		bindListeners() ;
		
		//加载产品列表数据
		selectedCategoryId=0;
		selectedBrandId=0 ;
		// Starts from page 1 with no category or brand filter, using whatever AppUtils.typeId
		// holds (onStop resets it to "1").
		currentPage=1 ;
		//显示加载数据，循环显示
		if(AppUtils.isNetworkAvailable(appContext)){
			// The blank layout stays until productHandler message 0 replaces it with the list or a
			// message; when offline, message 3 shows a network message instead.
			AppUtils.showBlankLayout(appContext, contentContainer) ;
			requestProducts(selectedCategoryId, selectedBrandId, AppUtils.typeId) ;
		}else{
			//没有网络
			productHandler.sendEmptyMessage(3) ;
		}
		return rootView ;
	}
	
	//分类数据请求结果处理
	Handler categoryHandler = new FragmentMessageHandler(this) ;
	//品牌数据请求结果处理
	Handler brandHandler=new CategoryMessageHandler(this);
	/**
	 * Handlers are created with the fragment, so they exist before onCreateView can send message
	 * 3.
	 */
	private Handler productHandler = new ProductMessageHandler(this) ;
	AdapterView.OnItemClickListener productItemClickListener = new ProductItemClickListener2(this) ;
	/**
	 * A new Handler posts the task to the calling thread's looper, so it runs after the current
	 * click or message finishes; every loader below works the same way.
	 */
	final void loadCategories() {
		new Handler().post(new CategoryLoadTask(this)) ;
	}
	//加载品牌
	final void loadBrands(){
		new Handler().post(new BrandLoadTask(this)) ;
	}
	
	//加载页面数据
	final void loadFirstPage() {
		// Copies at most pageSize items: 25 parsed items give 10, and 4 give 4.
		int first = AppUtils.cityList.size()>=pageSize?pageSize:AppUtils.cityList.size() ;
		products.clear() ;
		for(int i=0;i<first;i++){
			OrderItem entry = (OrderItem) AppUtils.cityList.get(i) ;
			products.add(entry) ;
		}
	}
	final void appendProducts(){
		// loadedCount is first read from the adapter, then overwritten with the new products size
		// once all of cityList, the freshly parsed page, is appended.
		loadedCount=productAdapter.getCount() ;
		for(int i=0,size=AppUtils.cityList.size();i<size;i++ ){
			OrderItem entry = (OrderItem) AppUtils.cityList.get(i) ;
			products.add(entry) ;
		}
		loadedCount = products.size() ;
	}
	//分类id、品牌id、数据类型
	void requestProducts(int categoryId,int brandId,String typeId){
		// The ids and typeId go to ShopLoadTask; currentPage is not passed as an argument.
		new Handler().post(new ShopLoadTask(this, categoryId, brandId, typeId)) ;
	}
	//品牌数据弹出框
	void showBrandPopup(Context context,View contentView){
		// The popup is built once and reused, but a fresh BrandAdapter over AppUtils.cuisineItems
		// is set on each call, so reloaded brands appear.
		if(null==brandPopup){
			brandPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		BrandAdapter adapter = new BrandAdapter(context, AppUtils.cuisineItems) ;
		ExpandableListView cuisineList = (ExpandableListView) contentView.findViewById(R.id.product_list_view) ;
		cuisineList.setAdapter(adapter) ;
		cuisineList.setGroupIndicator(null);
		cuisineList.setOnChildClickListener(new BrandItemClickListener(this, context)) ;
		//点击外部消失   
		brandPopup.setOutsideTouchable(true);   
		//设置可以获取焦点  
		brandPopup.setFocusable(true);   
		//PopupWindow可触性
		brandPopup.setTouchable(true);
		//解决popwindow不能消失的问题
		ColorDrawable dw = new ColorDrawable(0x00000000);
     	brandPopup.setBackgroundDrawable(dw) ;
		//获取按钮在屏幕中的位置   
		int[] local = new int[2] ;
		brandButton.getLocationOnScreen(local) ;   
		//以view下方为起点弹出   
		brandPopup.showAsDropDown(brandButton);   
		brandPopup.update() ;
	}
	
	//分类数据请求
	void loadByCategory(String categoryId){
		new Handler().post(new CategoryProductsTask(this,categoryId)) ;
	}
	// 按品牌获取产品列表
	void loadByBrand(String pid) {
		new Handler().post(new BrandProductsTask(this,pid));
	}
	// 按排序获取产品列表
	void loadBySort(String orderby) {
		new Handler().post(new SortProductsTask(this,orderby));
	}
	//解析产品列表数据，数据封装，发送到handler
	@SuppressWarnings("unchecked")
	private void parseProducts(String jsonString){
		try {
			JSONObject json = new JSONObject(jsonString) ;
			int errId = json.getInt("errorid");
			if(errId==0){
				AppUtils.cityList.clear() ;
				totalCount = json.getInt("count") ;
				String orderTen = json.getString("orderby_name_1") ;
				String orderEleven = json.getString("orderby_name_2") ;
				String orderTwelve = json.getString("orderby_name_3") ;
				sortNames.clear() ;
				// Only non-blank sort names are kept, so sortNames holds 0 to 3 entries in reply
				// order.
				if(null!=orderTen && !"".equals(orderTen)){
					sortNames.add(orderTen) ;
				}
				if(null!=orderEleven && !"".equals(orderEleven)){
					sortNames.add(orderEleven) ;
				}
				if(null!=orderTwelve && !"".equals(orderTwelve)){
					sortNames.add(orderTwelve) ;
				}
				JSONArray list = json.getJSONArray("list") ;
				int listSize = list.length() ;
				for(int i=0;i<listSize;i++){
					JSONObject feature = list.getJSONObject(i) ;
					int id = feature.getInt("id") ;
					// title, logo, price and number go through AppUtils.getStringOrEmpty, while
					// id, sell, default_attribute_id, default_attribute and mianyi are read with
					// getInt or getString, which throw if the key is missing.
					String name = AppUtils.getStringOrEmpty(feature, "title");
					String logoPath = AppUtils.getStringOrEmpty(feature,"logo");
					String price = AppUtils.getStringOrEmpty(feature, "price");
					String orderNumber = AppUtils.getStringOrEmpty(feature,"number") ;
					int sellCount = feature.getInt("sell");
					String shuxuId=feature.getString("default_attribute_id");
					String shuxuName = feature.getString("default_attribute");
					String mianyi=feature.getString("mianyi") ;
					OrderItem entry = new OrderItem(id, name, logoPath, price,sellCount,orderNumber,shuxuName,shuxuId,mianyi);
					AppUtils.cityList.add(entry) ;
				}
				productHandler.sendEmptyMessage(0) ;
			}else{
				productHandler.sendEmptyMessage(2) ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			productHandler.sendEmptyMessage(2) ;
		}
	}
	
	/**
	 * Rebuilds AppUtils.districtItems as groups of TextItem children and sends categoryHandler 6
	 * to open the popup; a non-zero errorid sends -6, and a JSONException only prints the trace,
	 * so neither popup nor toast appears.
	 */
	private void parseCategories(String jsonString){
		try {
			JSONObject json = new JSONObject(jsonString) ;
			int errId = json.getInt("errorid");
			if(errId==0){
				AppUtils.districtItems.clear() ;
				JSONArray list = json.getJSONArray("list") ;
				int listSize = list.length() ;
				for(int i=0;i<listSize;i++){
					JSONObject feature = list.getJSONObject(i) ;
					int id = feature.getInt("id") ;
					String name = AppUtils.getStringOrEmpty(feature, "name");
					JSONArray featureList = feature.getJSONArray("list") ;
					ArrayList entries = new ArrayList() ;
					for(int j=0;j<featureList.length();j++){
						JSONObject childFeature = featureList.getJSONObject(j) ;
						int childId = childFeature.getInt("id") ;
						String childName = AppUtils.getStringOrEmpty(childFeature, "name") ;
						entries.add(new TextItem(childId, childName)) ;
					}
					ItemGroup fe = new ItemGroup(id, name, entries);
					AppUtils.districtItems.add(fe) ;
				}
				categoryHandler.sendEmptyMessage(6) ;
			}else{
				categoryHandler.sendEmptyMessage(-6) ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//解析品牌数据
	private void parseBrands(String jsonString){
		// Same shape as parseCategories, except that errorid is compared as a string, groups read
		// "pid" and children "title", and results go to AppUtils.cuisineItems and brandHandler (5
		// or -5).
		try {
			JSONObject json = new JSONObject(jsonString) ;
			String errIdString = json.getString("errorid");
			String errMsg = json.getString("msg") ;
			if(errIdString.equals("0")){
				AppUtils.cuisineItems.clear() ;
				JSONArray list = json.getJSONArray("list") ;
				int listSize = list.length() ;
				for(int i=0;i<listSize;i++){
					JSONObject feature = list.getJSONObject(i) ;
					int id = feature.getInt("pid") ;
					String name = AppUtils.getStringOrEmpty(feature, "title");
					JSONArray featureList = feature.getJSONArray("list") ;
					ArrayList entries = new ArrayList() ;
					for(int j=0;j<featureList.length();j++){
						JSONObject childFeature = featureList.getJSONObject(j) ;
						int childId = childFeature.getInt("id") ;
						String childName = AppUtils.getStringOrEmpty(childFeature, "title") ;
						entries.add(new LabelEntry(childId, childName)) ;
					}
					CategoryGroup fe = new CategoryGroup(id, name, entries);
					AppUtils.cuisineItems.add(fe) ;
				}
				brandHandler.sendEmptyMessage(5) ;
			}else{
				brandHandler.sendEmptyMessage(-5) ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void showMessage(String message) {
		// Removes everything from contentContainer, including the list; the next successful page 1
		// puts the list back.
		contentContainer.removeAllViews() ;
		View view  = LayoutInflater.from(appContext).inflate(R.layout.product_page_null_layout, null) ;
		TextView tv = (TextView) view.findViewById(R.id.warning_message) ;
		tv.setText(message) ;
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams() ;
		contentContainer.addView(view, params) ;
		
	}
	
	//网络请求返回时，调用的方法
	@Override
	public void onResponse(int responseType, String result) {
		// The type is recorded before parsing so productHandler can repeat the same kind of
		// request when paging; types 4, 7, 11 and 12 are product pages, 6 is categories, 5 is
		// brands, and any other type is ignored.
		this.responseType=responseType ;
		if(responseType==4){
			parseProducts(result) ;
		}else if(responseType==6){
			parseCategories(result) ;
		}else if(responseType==5){
			parseBrands(result) ;
		}else if(responseType==7){//按类别获取产品列表
			parseProducts(result) ;
		}else if(responseType==11){
			parseProducts(result) ;
		}else if(responseType==12){
			parseProducts(result) ;
		}
	}
	
	@Override
	public void onError(String errorMessage) {
		// The error text travels in the "error" bundle entry; productHandler message 4 shows it in
		// place of the list.
		Message msg=new Message() ;
		Bundle data = new Bundle() ;
		data.putString("error", errorMessage) ;
		msg.setData(data) ;
		msg.what=4;
		productHandler.sendMessage(msg) ;
	}
	//分类的弹出框
	public void showCategoryPopup(Context context,View contentView) {
		// Mirrors showBrandPopup for AppUtils.districtItems, using AreaAdapter kept in
		// categoryAdapter and anchoring below categoryButton.
		if(null==categoryPopup){
			categoryPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		categoryAdapter = new AreaAdapter(context, AppUtils.districtItems) ;
		ExpandableListView districtList = (ExpandableListView) contentView.findViewById(R.id.product_list_view);
		districtList.setAdapter(categoryAdapter) ;
		districtList.setGroupIndicator(null);
		districtList.setOnChildClickListener(new CategoryItemClickListener(this,context)) ;
		//点击外部消失   
		categoryPopup.setOutsideTouchable(true);   
		//设置可以获取焦点  
		categoryPopup.setFocusable(true);   
		//PopupWindow可触性
		categoryPopup.setTouchable(true);
		//解决popwindow不能消失的问题
		ColorDrawable dw = new ColorDrawable(0x00000000);
     	categoryPopup.setBackgroundDrawable(dw) ;
		//获取按钮在屏幕中的位置   
		int[] local = new int[2] ;
		categoryButton.getLocationOnScreen(local) ;   
		//以view下方为起点弹出   
		categoryPopup.showAsDropDown(categoryButton);   
		categoryPopup.update() ;
	}
	
	//点击后的弹出框
	public void showSortPopup(View view) {
		if(null==sortPopup){
			// Width is ViewConstants.selectedIndex divided by 3, fixed when the popup is first
			// built.
			sortPopup = new PopupWindow(sortPopupView, ViewConstants.selectedIndex/3, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Default sort entries are loaded into the shared AppUtils.distanceItems only while that
		// list is empty.
		if(AppUtils.distanceItems.size()==0){
			AppUtils.loadDistances(appContext) ;
		}
		// Extra entries are appended only while the list holds exactly 4. For example, two sort
		// names add ids 5 to 8 (ascending then descending per name) and raise the size to 8, so
		// later calls skip this block even if sortNames changes.
		if(AppUtils.distanceItems.size()==4 && null!=sortNames && sortNames.size()>0){
			if(sortNames.size()>=1){
				AppUtils.distanceItems.add(new NoteEntry(5,sortNames.get(0)+"顺序")) ;
				AppUtils.distanceItems.add(new NoteEntry(6,sortNames.get(0)+"降序")) ;
			}
			if(sortNames.size()>=2){
				AppUtils.distanceItems.add(new NoteEntry(7,sortNames.get(1)+"顺序")) ;
				AppUtils.distanceItems.add(new NoteEntry(8,sortNames.get(1)+"降序")) ;
			}
			if(sortNames.size()==3){
				AppUtils.distanceItems.add(new NoteEntry(9,sortNames.get(2)+"顺序")) ;
				AppUtils.distanceItems.add(new NoteEntry(10,sortNames.get(2)+"降序")) ;
			}
		}
		// The adapter is rebuilt each time over the shared list; SortItemClickListener reads that
		// same list by position.
		sortAdapter = new SpecListAdapter(appContext, AppUtils.distanceItems) ;
		ListView pageNumberList = (ListView) sortPopupView.findViewById(R.id.product_list_view) ;
		pageNumberList.setAdapter(sortAdapter) ;
		pageNumberList.setOnItemClickListener(new SortItemClickListener(this)) ;
		//点击外部消失   
		sortPopup.setOutsideTouchable(true);   
		//设置可以获取焦点  
		sortPopup.setFocusable(true);   
		//PopupWindow可触性
		sortPopup.setTouchable(true);
		//解决popwindow不能消失的问题
     	ColorDrawable dw = new ColorDrawable(0x00000000);
     	sortPopup.setBackgroundDrawable(dw) ;
		//获取按钮在屏幕中的位置  
		int[] local = new int[2] ;
		view.getLocationOnScreen(local) ;
		//以view下方为起点弹出   
        sortPopup.showAsDropDown(view);   
		sortPopup.update() ;
		// The dismiss listener is set after the popup is shown and is attached again on each call.
		sortPopup.setOnDismissListener(new SortPopupDismissListener2(this)) ;
		
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState) ;
		this.appContext=getActivity().getApplicationContext();
	}
	
	@Override
	public void onPause(){
		super.onPause() ;
		// Clears the parsed page on pause; products holds its own references, so the displayed
		// list is unaffected.
		AppUtils.cityList.clear() ;
	}
	
	@Override
	public void onStop(){
		super.onStop() ;
		// Resets the shared type id so the next onCreateView starts with the default request
		// rather than the last sort or group-0 choice.
		AppUtils.typeId = "1" ;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Flags the end once the last row, counting the footer, is visible; the load decision
		// waits until scrolling stops.
		if(firstVisibleItem+visibleItemCount==totalItemCount&&totalItemCount>0){
			reachedEnd=true ;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(reachedEnd && scrollState==SCROLL_STATE_IDLE){
			// Example: with totalCount 25 and 10 products shown, this sends productHandler 1 to
			// fetch page 2; with 25 of 25, the footer switches to its final text.
			if(products.size()<totalCount){
				footerView.setVisibility(View.VISIBLE) ;
				productHandler.sendEmptyMessage(1) ;
			}else{
				footerProgress.setVisibility(View.INVISIBLE) ;
				footerText.setText("所有产品都在这里！") ;
			}
			// Cleared so each stop at the end triggers only one request; reaching the end again
			// sets it anew.
			reachedEnd=false ;
		}
	}
}
