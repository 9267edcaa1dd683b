/*
 * Builds a new shipping address from three chained list pickers and typed fields. Every list
 * shares one inflated popup layout: each *Pop call puts its adapter over one AppUtils list and
 * sets its item listener, then shows the popup under the clicked row. Replies arrive in onResponse
 * by request code: 33, 34 and 35 refill AppUtils.categoryItems, sortItems and filterItems and
 * signal their handler (0 when filled, 1 on a server error), and 36 carries the submit result to
 * resultHandler. Every network error goes to cityHandler as message 2.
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
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddAddressSubmitListener;
import unnamed.AddProvinceHandler;
import unnamed.AddResultHandler;
import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.City;
import unnamed.CityAdapter;
import unnamed.CityItemClickListener;
import unnamed.CityListFetchTask;
import unnamed.CityLoadClickListener;
import unnamed.CityLoadHandler;
import unnamed.CityPopupDismissListener;
import unnamed.District;
import unnamed.DistrictItemClickListener;
import unnamed.DistrictLoadClickListener;
import unnamed.DistrictPopupDismissListener;
import unnamed.HttpRequestTask;
import unnamed.Province;
import unnamed.ProvinceAdapter;
import unnamed.ProvinceFetchTask;
import unnamed.ProvinceItemClickListener;
import unnamed.ProvinceLoadClickListener;
import unnamed.ProvinceLoadHandler;
import unnamed.ProvincePopupDismissListener;
import unnamed.ResponseListener;
import unnamed.TextItemAdapter;

/**
 * Adds a shipping address: province, city and district are picked from lists, the rest is typed.
 * The picked ids ride on view tags: the province id on the city row, the city id on the district
 * row, the district id on the district text.
 */
public class AddAddressActivity extends Activity implements ResponseListener {

	public Context context;
	
	/**
	 * Routing: provinceHandler gets the outcome of code 33, cityHandler the outcome of code 34
	 * plus every network error, and districtHandler the outcome of code 35.
	 */
	public Handler provinceHandler = new AddProvinceHandler(this);
	public Handler cityHandler = new ProvinceLoadHandler(this);
	public Handler districtHandler = new CityLoadHandler(this);
	/**
	 * Gets the add-address result (code 36): what is 0 when errorid is 0 and 1 otherwise, and obj
	 * holds the server's msg as a String.
	 */
	Handler resultHandler = new AddResultHandler(this);
	
	/**
	 * Each popup is created on its first show and then reused. All three wrap the same popupView,
	 * so only one list's content exists at a time.
	 */
	public PopupWindow provincePopup;
	public PopupWindow cityPopup;
	public PopupWindow districtPopup;
	/**
	 * The one list layout behind all three popups; its ListView adapter and item listener are
	 * replaced on every show.
	 */
	View popupView;
	
	public ProgressBar provinceProgress;
	public ProgressBar cityProgress;
	public ProgressBar districtProgress;
	public ProgressBar submitProgress;
	public TextView provinceText;
	public TextView cityText;
	public TextView districtText;
	
	ImageView backButton;
	TextView submitButton;
	
	public RelativeLayout provinceLayout;
	/** 城市一行，带省份id */
	public RelativeLayout provinceView;
	/** 区县一行，带城市id */
	public RelativeLayout cityView;
	
	public EditText nameEdit;
	public EditText phoneEdit;
	public EditText addressEdit;
	
	private void initViews(){
		provinceProgress = (ProgressBar)findViewById(R.id.progress_province);
		cityProgress = (ProgressBar)findViewById(R.id.progress_city);
		districtProgress = (ProgressBar)findViewById(R.id.progress_town);
		submitProgress = (ProgressBar)findViewById(R.id.submit_progress);
		backButton = (ImageView)findViewById(R.id.back_button);
		submitButton = (TextView)findViewById(R.id.submit_button);
		provinceText = (TextView)findViewById(R.id.select_province_name);
		cityText = (TextView)findViewById(R.id.select_city_text);
		districtText = (TextView)findViewById(R.id.select_town_text);
		provinceLayout = (RelativeLayout)findViewById(R.id.select_province);
		provinceView = (RelativeLayout)findViewById(R.id.select_city);
		cityView = (RelativeLayout)findViewById(R.id.select_town);
		// View.inflate uses context, so onCreate sets context before it calls initViews.
		popupView = View.inflate(context, R.layout.select_popup_list, null);
		nameEdit = (EditText)findViewById(R.id.add_name_edit);
		phoneEdit = (EditText)findViewById(R.id.add_phone_edit);
		addressEdit = (EditText)findViewById(R.id.add_addr_edit);
	}
	
	private void bindListeners(){
		submitButton.setOnClickListener(new AddAddressSubmitListener(this));
		provinceLayout.setOnClickListener(new ProvinceLoadClickListener(this));
		provinceView.setOnClickListener(new CityLoadClickListener(this));
		cityView.setOnClickListener(new DistrictLoadClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	public void provincePop(View v) {
		if(provincePopup == null){
			// The width is the row's width at the first show and does not change afterwards,
			// because the popup is kept.
			provincePopup = new PopupWindow(popupView, provinceLayout.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
		// Shows whatever AppUtils.categoryItems holds at this moment, the list that parseList
		// fills for code 33.
		lv.setAdapter(new ProvinceAdapter(context, AppUtils.categoryItems));
		lv.setOnItemClickListener(new ProvinceItemClickListener(this));
		showPopup(provincePopup, v);
		// A new dismiss listener is set on every show, replacing the one from the last show.
		provincePopup.setOnDismissListener(new ProvincePopupDismissListener(this));
	}
	
	public void cityPop(View v) {
		if(cityPopup == null){
			cityPopup = new PopupWindow(popupView, provinceView.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
		lv.setAdapter(new CityAdapter(context, AppUtils.sortItems));
		lv.setOnItemClickListener(new CityItemClickListener(this));
		showPopup(cityPopup, v);
		cityPopup.setOnDismissListener(new CityPopupDismissListener(this));
	}
	
	public void townPop(View v) {
		if(districtPopup == null){
			districtPopup = new PopupWindow(popupView, cityView.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
		lv.setAdapter(new TextItemAdapter(context, AppUtils.filterItems));
		lv.setOnItemClickListener(new DistrictItemClickListener(this));
		showPopup(districtPopup, v);
		districtPopup.setOnDismissListener(new DistrictPopupDismissListener(this));
	}
	
	private void showPopup(PopupWindow popup, View v){
		// Outside touches dismiss a PopupWindow only when it has a background drawable, which is
		// why a fully transparent ColorDrawable is set below; focusable lets the list take key
		// events and lets Back close the popup.
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.setTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popup.showAsDropDown(v);
		popup.update();
	}
	
	public static void loadProvinces(AddAddressActivity activity){
		// The Handler binds to the calling thread's Looper, so the fetch runs after the current
		// event finishes, on that same thread.
		new Handler().post(new ProvinceFetchTask(activity));
	}
	
	public static void loadCities(AddAddressActivity activity, int provinceId){
		new Handler().post(new CityListFetchTask(activity, provinceId));
	}
	
	public static void loadDistricts(AddAddressActivity activity, int cityId){
		// Unlike provinces and cities, districts start the network request directly instead of
		// posting a task.
		new HttpRequestTask(ApiRequest.areaList(cityId), activity);
	}
	
	/** 提交新地址；接口的参数顺序是收货人、地址、手机 */
	public static void submitAddress(AddAddressActivity activity, int userId, int provinceId, int cityId,
			int districtId, String name, String phone, String address){
		ApiRequest request = ApiRequest.addAddress(userId, provinceId, cityId, districtId, name, address, phone);
		new HttpRequestTask(request, activity);
	}
	
	/** 解析省、市、区列表（请求码33、34、35），结果通知对应的Handler */
	private void parseList(String jsonString, int type, ArrayList items, Handler handler){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			// On a non-zero errorid the list keeps its old contents and the handler gets 1; only a
			// success clears and refills it.
			if(error_id == 0){
				// The list is cleared before it is filled, so choosing a second province replaces
				// the city list instead of appending to it.
				items.clear();
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject item = array.getJSONObject(i);
					// A missing or non-integer id throws here: the parse ends with no message to
					// the handler, and the items read so far stay in the list.
					int id = item.getInt("id");
					String name = AppUtils.getStringOrEmpty(item, "name");
					// type picks the element class: 33 makes Province, 34 makes City, and anything
					// else makes District. onResponse passes only 35 to that last branch.
					if(type == 33)
						items.add(new Province(id, name));
					else if(type == 34)
						items.add(new City(id, name));
					else
						items.add(new District(id, name));
				}
				// Sent only after every entry has been added.
				handler.sendEmptyMessage(0);
			}else{
				handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(int type, String response) {
		// The request code picks both the shared list that is refilled and the handler that is
		// told; codes other than 33 to 36 are dropped.
		if(type == 33)
			parseList(response, type, AppUtils.categoryItems, provinceHandler);
		else if(type == 34)
			parseList(response, type, AppUtils.sortItems, cityHandler);
		else if(type == 35)
			parseList(response, type, AppUtils.filterItems, districtHandler);
		else if(type == 36){
			try {
				JSONObject object = new JSONObject(response);
				Message msg = new Message();
				// For example, errorid 0 gives what 0, and errorid 5 gives what 1. obj holds the
				// text that AppUtils.getStringOrEmpty returns for "msg".
				msg.what = object.getInt("errorid") == 0 ? 0 : 1;
				msg.obj = AppUtils.getStringOrEmpty(object, "msg");
				resultHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(String error) {
		// Whatever request failed, the text travels in the data bundle under "error" with what 2,
		// and it always goes to cityHandler.
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("error", error);
		msg.setData(b);
		msg.what = 2;
		cityHandler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_address);
		context = this;
		initViews();
		bindListeners();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Finishes with the new_push_left slide animation instead of the default exit
			// transition, then still hands the key to the default handling.
			finish();
			overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
