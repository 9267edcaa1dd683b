/*
 * Shows paged shop search results for a keyword. loadData posts a ShopLoadTask2 that requests the
 * current page; parseResponse fills the shared AppUtils.rankItems with that page and signals
 * ShopListHandler, which copies it into items and shows it. The keyword is static, so the search
 * in use is the one last given to newInstance or search. Stopping at the bottom while items is
 * short of serverCount asks for the next page, and errors end as a text message in the container.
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

import com.norlevik.activity.ShopDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListFragment2 extends Fragment implements AbsListView.OnScrollListener,
AdapterView.OnItemClickListener,ResponseListener{

	
	static ShopListFragment2 instance;
	/**
	 * Shared by all instances; read by onCreateView and by the handler for further pages.
	 */
	static String keyword;    // Search keywords
	
	
	ShopAdapter adapter;
	private final int pageSize=10;        // Paging volume
	/**
	 * 1-based; search resets it and ShopListHandler increments it before each further page.
	 */
	int page=1;
	private boolean atBottom;
	Context context;
	
	View rootView;                    // Root layout
	LinearLayout container;           // Main container layout
	ListView listView;
	View footerView;                  // Pull up a load item layout
	TextView footerText;
	ProgressBar progressBar;
	int serverCount;                  // Shops server-side total	
	/**
	 * Backs the adapter; cleared on page 1 and extended by each further page.
	 */
	ArrayList<ShopItem> items=new ArrayList<ShopItem>();
	
	private Handler handler = new ShopListHandler(this);
	
	private void initViews(){
		container=(LinearLayout)rootView.findViewById(R.id.container);
		footerView=View.inflate(context, R.layout.footer, null);
	    footerText=(TextView)footerView.findViewById(R.id.footer_text);
	    progressBar=(ProgressBar)footerView.findViewById(R.id.progress);
		listView=(ListView)rootView.findViewById(R.id.listview);
	}
	
	// Refreshing the list of master loading data
	final void loadFirstPage(){
		// If the total number of data items from the server more than pageSize
        //  item displays only pageSize
		int size=AppUtils.rankItems.size()>=pageSize
				?pageSize:AppUtils.rankItems.size();
		// Example: 14 parsed shops show 10; 6 parsed shops show 6.
		items.clear();		
		ShopItem item;		
		for(int i=0;i<size;i++){
			item=(ShopItem)AppUtils.rankItems.get(i);
			items.add(item);
		}
	}
	
	// Load data at the end
	final void appendPage(){	
		loadedCount=adapter.getCount();
    	ShopItem item;
    	int size=AppUtils.rankItems.size();
    	// Appends the full parsed page, with no pageSize cap.
    	for(int i=0;i<size;i++){
    		item=(ShopItem)AppUtils.rankItems.get(i);
			items.add(item);
    	}
    	loadedCount=items.size();
	}
	
	public static ShopListFragment2 newInstance(String param){
		// A fresh instance per search screen, so no page count or rows carry over from the last one.
		instance=new ShopListFragment2();
		// No arguments are set; the keyword lives only in this static field.
		keyword=param;
		return instance;
	}
	
	void showMessage(String msg){
		container.removeAllViews();
		View layout=LayoutInflater.from(context)
				.inflate(R.layout.custom_text, null);
		TextView textView=(TextView)layout.findViewById(R.id.text);
		textView.setText(msg);
		LinearLayout.LayoutParams params=AppUtils.createMatchParentParams();
		container.addView(layout,params);
	}
	
	// Parse the shop list returned by the server
    private void parseResponse(String result) {
		try {
			JSONObject json=new JSONObject(result);
			// getString throws JSONException when the key is absent; the catch below then
			// prints it and reports it as a load error.
			String error=json.getString("errorid");
			String msg=json.getString("msg");
			if (error.equals("0")) {
				// Cleared per response, so after a parse rankItems holds just that page.
				AppUtils.rankItems.clear();
				// Total across all pages; the scroll and handler checks compare against it.
				serverCount=json.getInt("count");
				JSONArray shops=json.getJSONArray("list");
				int count=shops.length();
				int sid;
				String title,summary,mobile,logo,address,lat,lng;
				for(int i=0;i<count;i++){
					JSONObject child=shops.getJSONObject(i);
					sid=child.getInt("sid");
					title=AppUtils.getStringOrEmpty(child,"title");
					summary=AppUtils.getStringOrEmpty(child,"desc");
					mobile=AppUtils.getStringOrEmpty(child,"mobile");
					logo=AppUtils.getStringOrEmpty(child,"logo");
					address=AppUtils.getStringOrEmpty(child, "address");
					lat=AppUtils.getStringOrEmpty(child,"lat");
					lng=AppUtils.getStringOrEmpty(child,"lng");
					// Empty lat or lng becomes 0.0; "31.2" parses to 31.2, while a non-numeric
					// value throws NumberFormatException and is caught below.
					AppUtils.rankItems.add(new ShopItem(
							sid,
							title,summary,mobile,logo,address,
							"".equals(lat)?0.0D:Double.parseDouble(lat),
							"".equals(lng)?0.0D:Double.parseDouble(lng)));
				}		
				handler.sendEmptyMessage(0);
	
			} else{
				// Nonzero errorid sends 3, which swaps the request-failed text into the container.
				handler.sendEmptyMessage(3);
			}	
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			// Routes through onError, so the message reaches the container via handler case 2.
			onError(e.toString());
		}
	};
	
	// Loading data
	void loadData(String keyword){
		// Handler() binds to the calling thread's looper; the task runs after this call returns.
		Handler mainHandler=new Handler();
		ShopLoadTask2 mTask=new ShopLoadTask2(this, keyword);
		mainHandler.post(mTask);
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	rootView=inflater.inflate(R.layout.fragment_list,container,false);
		initViews();
		if(AppUtils.isNetworkAvailable(context)){
			AppUtils.showBlankLayout(context,this.container);
			loadData(keyword);
		}else{
			handler.sendEmptyMessage(-1);
		}
		
		return rootView;
	}

	@Override
	public void onResponse(int flag, String data) {
		// Only flag 25 is parsed; other flags are ignored.
		if(flag==25){		
			// Network request is successful
			parseResponse(data);
		}
	}

	@Override
	public void onError(String msg) {
		// Packs the text under the key error for ShopListHandler case 2, which shows it in the
		// container.
		Message message=new Message();
    	Bundle bundle=new Bundle();
    	bundle.putString("error", msg);
    	message.setData(bundle);
    	message.what=2;       //Load errors
    	handler.sendMessage(message);
	}

	// Reload the data
    public void reload(String keyword){
    	// Uses the page already set; search sets it to 1 first.
    	if(AppUtils.isNetworkAvailable(context)){
			AppUtils.showBlankLayout(context, container);
			loadData(keyword);
		}else{
			handler.sendEmptyMessage(-1);
		}
    }


    // Search again from the first page
    public void search(String keyword){
    	ShopListFragment2.keyword=keyword;
    	page=1;
    	// Removed so the page-1 handler branch finds no footer and adds it once.
    	listView.removeFooterView(footerView);
    	reload(keyword);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this.getActivity().getApplicationContext();
	}
	/**
	 * loadedCount is set by ShopListHandler on page 1 and by appendPage afterwards.
	 */
	int loadedCount,scrollCount;
	// Click to enter the shop details page
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer is added as non-selectable, so taps on it don't reach here and position
		// indexes items.
		ShopItem obj=items.get(position);
		Intent intent=new Intent(context,ShopDetailActivity.class);
		intent.putExtra("sid", obj.getSid());	
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 4, 7 visible, 11 total (footer included) sets atBottom.
		if((firstVisibleItem+visibleItemCount==totalItemCount)
				&&totalItemCount>0){
			atBottom=true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
    	if(atBottom&&scrollState==AbsListView.OnScrollListener.
    			SCROLL_STATE_IDLE){
    		// Example: 10 rows of 23 asks for the next page; 23 of 23 shows the end text instead.
    		if(items.size()<serverCount){
    			footerView.setVisibility(View.VISIBLE);
    			footerText.setText("数据加载中...");
    			handler.sendEmptyMessage(1);
    		}else{
    			progressBar.setVisibility(View.INVISIBLE);
    			footerText.setText("所有的商家都在这里！");
    	    }
    		// Reset so one stop at the bottom sends at most one request.
    		atBottom=false;		
    	}
	}


}
