/*
 * Fetches and shows one shop's details. When online, onCreateView shows a blank layout and posts a
 * LoadShopInfoTask, which calls loadShopInfo. The reply reaches onResponse, and parseShopInfo
 * copies its fields, each prefixed with a label, into shopInfo before sending message 0 so that
 * ShopInfoHandler fills the info view. Being offline, a non-zero errorid and request errors lead
 * to tips through messages 3, -1 and 2.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one shop's details, fetched by the shopId argument and drawn by ShopInfoHandler.
 */
public  class ShopInfoFragment extends Fragment implements ResponseListener {

	View rootView;

	Context context;
	ProgressBar progressBar;

	/**
	 * container holds whatever is on screen; infoView is inflated detached and is added only by
	 * the handler on success.
	 */
	LinearLayout container, infoView;

	TextView nameText, industryText, emailText, phoneText, companyText;
	/**
	 * Static, so newInstance changes the id for every instance.
	 */
	static int shopId;
	static  ShopInfoFragment instance;
	private Double latitude;
	private Double longitude;
	private LatLngPoint companyLocation =  new LatLngPoint(AppUtils.latitude, AppUtils.longitude, "百度大厦", CoordType.GCJ02);
	private LatLngPoint beijingLocation = new LatLngPoint(116.3975, 39.90882, "北京天安门", CoordType.GCJ02);
	private String areaName;
	private List locations = new ArrayList();
	 
	private void initViews() {

		container = (LinearLayout) rootView.findViewById(R.id.container);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.appendProgressBar);
		infoView = (LinearLayout) View.inflate(context,
				R.layout.product_info_view, null);
		nameText = (TextView) infoView.findViewById(R.id.nameText);
		industryText = (TextView) infoView.findViewById(R.id.industryText);
		emailText = (TextView) infoView.findViewById(R.id.emailText);
		phoneText = (TextView) infoView.findViewById(R.id.phoneText);
		companyText = (TextView) infoView.findViewById(R.id.companyText);
		
	}

	private void onInitDone() {

	}

	/**
	 * Filled by parseShopInfo and read by ShopInfoHandler; its setters carry labelled text, for
	 * example setBrand holds the address line and setPrice the area line.
	 */
	ProductInfo shopInfo = new ProductInfo();
	
	final void loadShopInfo() {
		// The task is not stored; the response comes back through onResponse.
		Bundle args = getArguments();
		// The arguments take precedence over the static shopId, so each instance uses its own id;
		// the static value is used only when there are no arguments or no "shopId" key.
		ApiRequest req = ApiRequest.shopDetails(args != null ? args.getInt("shopId", shopId) : shopId);
		HttpRequestTask task = new HttpRequestTask(req, this);
	}

	/**
	 * A fresh instance per screen: a pager does not take a fragment another screen still holds.
	 */
	public static ShopInfoFragment newInstance(int shopId) {
		instance = new ShopInfoFragment();
		Bundle args = new Bundle();
		// Keeping the id in the arguments lets it survive when the framework recreates the
		// fragment.
		args.putInt("shopId", shopId);
		instance.setArguments(args);
		ShopInfoFragment.shopId = shopId;
		return instance;
	}

	/**
	 * Created when the fragment is constructed, on the constructing thread's Looper, so handler
	 * messages run there.
	 */
	Handler handler = new ShopInfoHandler(this);

	private void parseShopInfo(String jsonStr) {
		try {

			JSONObject jsonObject = new JSONObject(jsonStr);
			String errorid = jsonObject.getString("errorid");
			String msg = jsonObject.getString("msg");

			// Only errorid "0" counts as success; any other value sends -1, which shows a failure
			// tip.
			if (errorid.equals("0")) {
				// lat and lng arrive as strings and are parsed to doubles, so "39.9" becomes 39.9.
				String lat = jsonObject.getString("lat");
				String lng = jsonObject.getString("lng");
				// Throws NumberFormatException if the text isn't numeric.
				latitude = Double.parseDouble(lat);
				longitude = Double.parseDouble(lng);
				shopInfo.setLatitude(latitude);
				shopInfo.setLongitude(longitude);
				String company_name = jsonObject.getString("shopname");
				shopInfo.setBarcode("公司名称："+company_name);
				areaName = jsonObject.getString("area_name");
				shopInfo.setPrice("所在地区："+areaName);
				String hangye = jsonObject.getString("hangye");
				shopInfo.setSummary("所属行业："+hangye);
				JSONArray fanwei = jsonObject.getJSONArray("fanwei");
				int size = fanwei.length();
				// Items are joined with no separator: ["a","b"] gives "ab".
				String text = "";
				for (int i = 0; i < size; i++) {
					text += fanwei.getString(i);
				}
				shopInfo.setName("经营范围："+text);
				shopInfo.setTitle("诚信等级："+"普通会员");
				String address  = jsonObject.getString("address");
				shopInfo.setBrand("公司地址："+address);
				String addtime = jsonObject.getString("add_time");
				shopInfo.setContent("创建时间："+addtime);		
				String lxr = jsonObject.getString("lxr");
				shopInfo.setUnit("联系人："+lxr);
				String email = jsonObject.getString("email");
				shopInfo.setCategory("电子邮箱："+email);
				
				String telphone = jsonObject.getString("mobile");
				shopInfo.setDescription("联系电话："+telphone);
				// The intro heading is fixed text and is not read from the response.
				shopInfo.setOrigin("公司简介");
		

				// Sent only after every field is set, so the handler reads a fully filled
				// shopInfo.
				handler.sendEmptyMessage(0);

			} else {
				handler.sendEmptyMessage(-1);
			}

		} catch (JSONException e) {
			// A missing key or a non-numeric coordinate only prints a stack trace; no message is
			// sent, so the blank layout stays.
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	void showTip(String msg) {
		// Clearing the container first makes the tip replace the blank layout or the info view.
		container.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.timeout_tip,
				null);
		TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
		tvTip.setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		container.addView(view, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Unlike the news list, the view is inflated anew on every call, and each call posts a new
		// request.
		rootView = inflater.inflate(R.layout.product_page, container, false);
		initViews();
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, this.container);
			new Handler().post(new LoadShopInfoTask(this));
		} else {
			// Message 3 shows the offline tip and no request is made.
			handler.sendEmptyMessage(3);
		}
		onInitDone();
		return rootView;
	}

	@Override
	public void onResponse(int type, String result) {
		// Only type 24 responses are parsed; others are dropped.
		if (type == 24) {
			parseShopInfo(result);
		}
	}

	@Override
	public void onError(String errorMsg) {
		Message msg = new Message();

		Bundle data = new Bundle();
		// The text is stored under "error", the key that ShopInfoHandler's case 2 reads.
		data.putString("error", errorMsg);
		msg.setData(data);
		msg.what = 2;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context outlives the activity; it is used for inflation and tips.
		context = getActivity().getApplicationContext();
	}

}
