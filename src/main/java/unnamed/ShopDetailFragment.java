/*
 * Shows a shop's company details. onCreateView posts a ShopDetailLoadTask, which calls
 * loadShopInfo to request the shop by ID; the result arrives through onResponse. parseResponse
 * writes labelled lines into shopInfo, then signals ShopDetailHandler, which copies them into the
 * info layout's TextViews, so the message must follow the parse. Failures replace the container
 * with a text message.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailFragment extends Fragment  implements ResponseListener{

	/**
	 * Each fragment reads its own shop ID from its arguments; the static shopId holds the last one requested.
	 */
	static ShopDetailFragment instance;
	Context context;
	static int shopId;               // Shop ID
	
	View rootView;
	/**
	 * container holds whichever layout is current: the blank layout, a message, or infoView.
	 */
	LinearLayout container,infoView;
	
	ProgressBar progress;
	TextView introLink,name,intro,name1,name2,name3,
	name4,name5,name6,name7,name8;
	
	/**
	 * Reused as a plain holder: each setter keeps one labelled display line, not a product field.
	 */
	ProductInfo shopInfo=new ProductInfo();
	
	/**
	 * Bound to the looper of the thread that constructs the fragment; ShopDetailHandler touches
	 * views, so that must be the main thread.
	 */
	Handler handler= new ShopDetailHandler(this);
	
	private void initViews(){
		introLink=(TextView)rootView.findViewById(R.id.introLink);       // View more text	
		container=(LinearLayout)rootView.findViewById(R.id.container);
		progress=(ProgressBar)rootView.findViewById(R.id.progress);
		// Inflated without a parent; ShopDetailHandler adds it to container only after a
		// successful load.
		infoView=(LinearLayout)View.inflate(context, R.layout.order_info, null);

		name1=(TextView)infoView.findViewById(R.id.name1);
		name2=(TextView)infoView.findViewById(R.id.name2);
		name3=(TextView)infoView.findViewById(R.id.name3);
		name4=(TextView)infoView.findViewById(R.id.name4);
		name5=(TextView)infoView.findViewById(R.id.name5);
		intro=(TextView)infoView.findViewById(R.id.intro);
		name6=(TextView)infoView.findViewById(R.id.name6);
		name7=(TextView)infoView.findViewById(R.id.name7);
		
		name8=(TextView)infoView.findViewById(R.id.name8);
		name=(TextView)infoView.findViewById(R.id.name);
	}
	
	private void bindClick(){
		introLink.setOnClickListener(new IntroClickListener(this));
	}

	// Get the shop details data
	final void loadShopInfo(){
		// Prefers this fragment's own shopId argument; the static value covers a missing argument
		// or key.
		Bundle args=getArguments();
		ApiRequest request=ApiRequest.shopDetails(args!=null?args.getInt("shopId",shopId):shopId);
		// This fragment receives the result through onResponse or onError.
		new HttpRequestTask(request,this);
	}
	
	public static ShopDetailFragment newInstance(int shopId){
		// A fresh instance per screen: a pager does not take a fragment another screen still holds.
		instance=new ShopDetailFragment();
		// Overwritten on every call, so it holds only the newest request.
		ShopDetailFragment.shopId=shopId;
		Bundle args=new Bundle();
		args.putInt("shopId",shopId);
		instance.setArguments(args);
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

	// Analytical return data
	private void parseResponse(String result) {
		try {
			JSONObject json=new JSONObject(result);  // Shop details JSON data
			// Get the server-side error return
			String errorid=json.getString("errorid");
			String errormsg=json.getString("msg");
			// errorid is read as a string and compared with "0"; any other value sends -1.
			if(errorid.equals("0")){
				String shopname=json.getString("shopname");
				shopInfo.setBarcode("公司名称："+shopname);
				String address=json.getString("area_name");
				shopInfo.setPrice("所在地区："+address);
				String hangye=json.getString("hangye");
				shopInfo.setSummary("所属行业："+hangye);
				JSONArray fanwei=json.getJSONArray("fanwei");
				int count=fanwei.length();
				String strFanwei="";
				// Joined with no separator: two entries A and B become AB.
				for(int i=0;i<count;i++){
					strFanwei+=fanwei.getString(i);
				}
				shopInfo.setName("经营范围："+strFanwei);
				String credit="普通会员";
				shopInfo.setTitle("诚信等级："+credit);
				String gongsi_address=json.getString("address");
				shopInfo.setBrand("公司地址："+gongsi_address);  // Company address
				String add_time=json.getString("add_time");
				shopInfo.setContent("创建时间："+add_time);  // Creation time
				String lxr=json.getString("lxr");
				shopInfo.setUnit("联系人："+lxr);  // Contact
				String email=json.getString("email");
				shopInfo.setCategory("电子邮箱："+email);
				String mobile=json.getString("mobile");
				shopInfo.setDescription("联系电话："+mobile);
				shopInfo.setOrigin("公司简介");
				// Notify update UI
				handler.sendEmptyMessage(0);
			}else{
				// Network request failed
				handler.sendEmptyMessage(-1);
			}
		} catch (JSONException e) {
			// Only printed: no message goes to the handler, so the container keeps its blank
			// layout.
			e.printStackTrace();
		}
	}
	
    // UI building process
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_enterprise_detail, container, false);
		initViews();
		bindClick();
		// Offline, the request is skipped and the no-info text is shown instead.
		if(AppUtils.isNetworkAvailable(context)){
			AppUtils.showBlankLayout(context, this.container);
			// Posting runs loadShopInfo after onCreateView returns, once the view hierarchy is
			// set.
			Handler mHandler=new Handler();
			ShopDetailLoadTask task=new ShopDetailLoadTask(this);
			mHandler.post(task);
		}else{
			showMessage("暂无信息");
		}
		
		return rootView;
	}

	// HTTP data to load successfully
	@Override
	public void onResponse(int flag, String data) {
		// Only flag 24 is parsed; responses with other flags are ignored.
		if(flag==24){
			parseResponse(data);
		}	
	}
	
	// Loading failure
	@Override
	public void onError(String msg) {
		showMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so context is set before initViews inflates with it.
		this.context=getActivity().getApplicationContext();
	}

}
