/*
 * Shows a paged list of industry news, with a drop-down of news types. onCreate asks for the type
 * list first. Each reply enters onResponse, which records its type code in responseType and routes
 * it to parseNewsTypes or parseNews. Those parsers refill the shared AppUtils.areaItems and
 * AppUtils.tagItems, then message typeHandler or newsHandler. The handler, listener and runnable
 * classes call back through the public fields and static bridges at the end. Scrolling to the
 * bottom while fewer than totalCount items are shown asks newsHandler for the next page.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.IndustryNewsItemClickListener;
import unnamed.IndustryNewsListHandler;
import unnamed.IndustryNewsLoadTask;
import unnamed.IndustryNewsPageRunnable;
import unnamed.IndustryNewsPopupDismissListener;
import unnamed.IndustryNewsRefreshRunnable;
import unnamed.IndustryNewsTypeClickListener;
import unnamed.IndustryNewsTypeHandler;
import unnamed.NewsListAdapter;
import unnamed.NewsItem;
import unnamed.ResponseListener;
import unnamed.TitleListAdapter;
import unnamed.ValueEntry;

public class IndustryNewsActivity extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResponseListener {
   
    /**
     * Set by onScroll when the last row becomes visible. Consumed and cleared by
     * onScrollStateChanged once scrolling stops.
     */
    private boolean scrolledToEnd;
   
    public View footerView;
    public ListView newsList;
    public Context context;
    ListView newsTypeList;
    
    public NewsListAdapter newsAdapter;
    TitleListAdapter newsTypeAdapter;
    
    public TextView emptyText;
    public TextView newsTypeButton;
    
    /**
     * Raw list of NewsItem. It accumulates across pages: fillFirstPage resets it and appendNews
     * extends it.
     */
    public ArrayList newsItems = new ArrayList();
    /**
     * Caps how many items fillFirstPage copies.
     */
    private final int pageSize = 10;
    private int loadedCount;
    /**
     * Page numbering starts at 1. It is public so handler classes can advance it.
     */
    public int pageIndex = 1;
    /**
     * Server-side total over all pages, from the "count" key. It is compared with newsItems.size()
     * to decide whether more pages exist.
     */
    private int totalCount;

    /**
     * Kept so the handlers can tell which request (9, 16 or 10) produced the data they are
     * processing.
     */
    public int responseType;
    
    public LinearLayout newsContainer;
    public ProgressBar footerProgress;
    ImageView backButton;
  
    View newsTypeView;
	public int pageCount;
	public PopupWindow newsTypePopup;
    
    Handler typeHandler = new IndustryNewsTypeHandler(this);
    
    private Handler newsHandler = new IndustryNewsListHandler(this);
    
    private void initViews(){
    	
    	backButton = (ImageView)findViewById(R.id.title_back_button);
    	newsContainer = (LinearLayout)findViewById(R.id.news_container);
    	
    	// Footer inflated once. Its text and progress views are toggled when paging reaches the
    	// end.
    	footerView = View.inflate(this, R.layout.load_more_footer, null);
    	emptyText = (TextView)footerView.findViewById(R.id.loading_tv);
    	footerProgress = (ProgressBar)footerView.findViewById(R.id.loading_pv);
    	
    	newsList = (ListView)findViewById(R.id.select_list_view);
    	
    	newsTypeView = View.inflate(this, R.layout.news_type_list, null);
    	newsTypeList = (ListView)newsTypeView.findViewById(R.id.select_list_view);
    	newsTypeButton = (TextView)findViewById(R.id.newsType);
    }
    
    /**
     * Posts an IndustryNewsPageRunnable for the given page on the current thread's Looper.
     */
    private void loadNewsPage(int index){
    	Handler handler = new Handler();
    	handler.post(new IndustryNewsPageRunnable(this, index));
    }
    
    private void bindTypeClick(){
    	newsTypeButton.setOnClickListener(new IndustryNewsTypeClickListener(this));
    }
    
    /**
     * Each type entry uses "nid" as its id and "title" as its label. The shared list is cleared
     * and refilled only on errorid 0.
     */
    private void parseNewsTypes(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				AppUtils.areaItems.clear();
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject city = array.getJSONObject(i);
					int id = city.getInt("nid");
					String title = AppUtils.getStringOrEmpty(city, "title");
					ValueEntry newItem = new ValueEntry(id, title);
					AppUtils.areaItems.add(newItem);
				}
				typeHandler.sendEmptyMessage(0);
			}else{
				typeHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
    private void loadNewsTypes(){
		Handler handler = new Handler();
		handler.post(new IndustryNewsLoadTask(this));
	}
    
    /**
     * Replaces everything in the container with a single empty-state view, stretched with the
     * params from createMatchParentParams.
     */
    private void showEmptyMessage(String message){
		newsContainer.removeAllViews();
		View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_record_layout, null);
    	TextView text = (TextView)emptyView.findViewById(R.id.empty_record_text);
    	text.setText(message);
    	LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
    	newsContainer.addView(emptyView, params);
	}
    
    private void loadNews(){
		Handler handler = new Handler();
		handler.post(new IndustryNewsRefreshRunnable(this));
	}
    
    private void parseNews(String jsonString) {
		try {
			JSONObject object = new JSONObject(jsonString);
			// errorid is read as a string here and compared with "0".
			String error_id = object.getString("errorid");
			String msg = object.getString("msg");
			if(error_id.equals("0")){
				// tagItems holds only the latest page. newsItems is what accumulates.
				AppUtils.tagItems.clear();
				totalCount = object.getInt("count");
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject news = array.getJSONObject(i);
					int id = news.getInt("id");
					String title = AppUtils.getStringOrEmpty(news, "title");
					String content = AppUtils.getStringOrEmpty(news, "content");
					String laiyuan = AppUtils.getStringOrEmpty(news, "laiyuan");
					int number = news.getInt("number");
					String time = AppUtils.getStringOrEmpty(news, "add_time");
					NewsItem newItem = new NewsItem(id, title, content, laiyuan, number, time, null);
					AppUtils.tagItems.add(newItem);
				}
				// what 0 on success, 3 on a nonzero errorid. A JSON exception sends neither.
				newsHandler.sendEmptyMessage(0);
			}else{
				newsHandler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
    private void fillFirstPage(){
		// Copies at most pageSize items. With 23 fetched items it copies 10; with 4 it copies all
		// 4.
		int size = AppUtils.tagItems.size() >= pageSize?pageSize:AppUtils.tagItems.size();

		newsItems.clear();
		for(int i = 0; i < size; i++){
			NewsItem item = (NewsItem) AppUtils.tagItems.get(i);
			newsItems.add(item);
		}
	}
    
    /**
     * Appends every fetched item, without the pageSize cap. The first assignment to loadedCount is
     * overwritten, so it ends equal to newsItems.size().
     */
    private void appendNews(){
		loadedCount = newsAdapter.getCount();
		int size = AppUtils.tagItems.size();
		for(int i = 0; i < size; i++){
			NewsItem item = (NewsItem) AppUtils.tagItems.get(i);
			newsItems.add(item);
		}
		loadedCount = newsItems.size();
	}
	 
	@Override
	public void onResponse(int type, String response) {
		// Recorded before dispatching, so it is set even for codes that are not handled.
		responseType = type;
		if(type == 9 || type == 16)
			parseNews(response);
		else if(type == 10)
			parseNewsTypes(response);
	}

	@Override
	public void onError(String error) {
		Message hmsg = new Message();
		Bundle b = new Bundle();
        // Failures reach newsHandler as what 2, with the text under the "error" key.
        hmsg.what = 2;
        b.putString("error", error);
        hmsg.setData(b);
        newsHandler.sendMessage(hmsg);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.industry_news_list);
		
		// Registers with MyApplication, whose exitApp is called by the double-back exit below.
		MyApplication.getInstance().addActivity(IndustryNewsActivity.this);
		context = this;
		
		initViews();
		bindTypeClick();
		
		// Without a network nothing is requested, and newsHandler gets what 4 instead.
		if(AppUtils.isNetworkAvailable(this)){
			AppUtils.showBlankLayout(context, newsContainer);
			loadNewsTypes();
		}else{
			newsHandler.sendEmptyMessage(4);
		}
	}
	
	public void newsTypePop(View v) {  
        // Built once with a fixed width of 150 pixels, then reused.
        if(newsTypePopup == null){
        	newsTypePopup = new PopupWindow(newsTypeView,150, LayoutParams.WRAP_CONTENT);
        }
        
        // A new adapter over AppUtils.areaItems on every open, so it reflects the last
        // parseNewsTypes.
        newsTypeAdapter = new TitleListAdapter(this, AppUtils.areaItems);
        ListView lv = (ListView)newsTypeView.findViewById(R.id.select_list_view);
        lv.setAdapter(newsTypeAdapter);
        lv.setOnItemClickListener(new IndustryNewsItemClickListener(this));

        newsTypePopup.setOutsideTouchable(true);
        newsTypePopup.setFocusable(true);
        newsTypePopup.setTouchable(true);
		// A transparent background plus outside-touchable lets taps outside dismiss the popup.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		newsTypePopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        
        newsTypePopup.showAsDropDown(v);
        newsTypePopup.update();
        
        newsTypePopup.setOnDismissListener(new IndustryNewsPopupDismissListener(this));
    }
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// True when the last row is on screen. For example, first 5 plus 6 visible equals 11
		// total. The totalItemCount > 0 check keeps an empty list from counting as the end.
		if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0)
			scrolledToEnd = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only once scrolling has come to rest at the end. For example, 20 items shown with
		// totalCount 35 asks newsHandler for more (what 1); 35 shown shows the end text instead.
		if(scrolledToEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			if(newsItems.size() < totalCount){
				footerView.setVisibility(View.VISIBLE);
				newsHandler.sendEmptyMessage(1);
			}else{
    			footerProgress.setVisibility(View.INVISIBLE);
    			emptyText.setText("所有的新闻都在这里！");
    		}
			// Cleared either way, so the next check needs a fresh scroll to the end.
			scrolledToEnd = false;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
	}
	
	/**
	 * Maximum gap in milliseconds between two back presses that exits the app.
	 */
	long doubleBackInterval = 2000;
	/**
	 * Starts at 0, so the first press always falls outside the window and only shows the toast.
	 */
	long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		        long time = System.currentTimeMillis();
		        // For example, presses at 10000 and 11500 ms are 1500 apart, which exits. A press
		        // at 12500 is 2500 apart, so it shows the toast again and restarts the window.
		        if (time - lastBackTime < doubleBackInterval) {
		            MyApplication.getInstance().exitApp();
		        } else {
		        	AppUtils.showToast(IndustryNewsActivity.this, "再按一次退出" + this.getResources().getString(R.string.app_name) + "平台");
		        	lastBackTime = time;
		        }
		        break;
		    default:
		        handled = super.onKeyDown(keyCode, event);
		        break;
			}
		} else {
		    // Key-up and other actions go to the default handling, so only the down event of back
		    // is consumed here.
		    handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Static bridges that expose private state and methods to the handler and runnable classes
	 * outside the activity.
	 */
	public static int getTotalCount(IndustryNewsActivity a) { return a.totalCount; }
	public static int getLoadedCount(IndustryNewsActivity a) { return a.loadedCount; }
	public static void setLoadedCount(IndustryNewsActivity a, int count) { a.loadedCount = count; }
	public static void showEmptyMessage(IndustryNewsActivity a, String message) { a.showEmptyMessage(message); }
	public static void fillFirstPage(IndustryNewsActivity a) { a.fillFirstPage(); }
	public static void appendNews(IndustryNewsActivity a) { a.appendNews(); }
	public static void loadNewsTypes(IndustryNewsActivity a) { a.loadNewsTypes(); }
	public static void loadNewsPage(IndustryNewsActivity a, int index) { a.loadNewsPage(index); }
	public static void loadNews(IndustryNewsActivity a) { a.loadNews(); }
	public static Handler getNewsHandler(IndustryNewsActivity a) { return a.newsHandler; }

}
