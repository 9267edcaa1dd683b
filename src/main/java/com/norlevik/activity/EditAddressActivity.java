/*
 * Edits an existing delivery address. The Address passed in the launching Intent pre-fills the
 * form, and the province, city and district are picked from drop-down popups whose lists come from
 * server replies. Every reply arrives through onResponse, which routes it by type code to a
 * parser. The parsers refill the shared static lists in AppUtils and then message provinceHandler,
 * cityHandler or townHandler. The popup methods read those same lists, so a list must be loaded
 * before its popup shows current entries. Listener, handler and task classes outside the activity
 * call back in through the public fields and the static bridge methods.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AddressDataClickListener;
import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.BackClickListener2;
import unnamed.CityAdapter;
import unnamed.CityClickListener;
import unnamed.CityHandler;
import unnamed.CityItemClickListener2;
import unnamed.CityPopDismissListener;
import unnamed.City;
import unnamed.District;
import unnamed.HttpRequestTask;
import unnamed.MessageIgnoringHandler;
import unnamed.ProvinceAdapter;
import unnamed.ProvinceHandler;
import unnamed.ProvinceItemClickListener2;
import unnamed.ProvinceLoadTask;
import unnamed.ProvincePopDismissListener;
import unnamed.Province;
import unnamed.ResponseListener;
import unnamed.SaveResultHandler;
import unnamed.SubmitClickListener;
import unnamed.TextItemAdapter;
import unnamed.TownClickListener;
import unnamed.TownHandler;
import unnamed.TownItemClickListener;
import unnamed.TownPopDismissListener;

public class EditAddressActivity extends Activity implements ResponseListener{

	/**
	 * Created on the first provincePop call and reused for every later one.
	 */
	public PopupWindow provincePopup;
	
	/**
	 * These handlers are built when the activity is constructed, so they use that thread's Looper.
	 * The parsers send them message codes instead of touching views directly.
	 */
	public Handler provinceHandler = new ProvinceHandler(this);
	public Handler cityHandler = new CityHandler(this);
	public Handler townHandler = new TownHandler(this);
	
	ProvinceAdapter provinceAdapter;
	public PopupWindow cityPopup;
	CityAdapter cityAdapter;
	TextItemAdapter townAdapter;
	public PopupWindow townPopup;
	
	/**
	 * One inflated list layout is shared by all three popups. Each pop method swaps in its own
	 * adapter and item listener before showing it, so the list holds only the most recently opened
	 * popup's content.
	 */
	View popupView;
	
	public Context context;
	
	/**
	 * Receives the submit result from showResultMessage: what 0 on errorid 0, what 1 otherwise,
	 * with the server's msg string as obj.
	 */
	Handler messageHandler = new SaveResultHandler(this);
	Handler submitHandler = new MessageIgnoringHandler(this);
	
	/**
	 * Created once and reattached to the shared ListView each time the matching popup opens.
	 */
	AdapterView.OnItemClickListener provinceItemListener = new ProvinceItemClickListener2(this);
	AdapterView.OnItemClickListener cityItemListener = new CityItemClickListener2(this);
	AdapterView.OnItemClickListener townItemListener = new TownItemClickListener(this);
	
	/**
	 * Must run after setContentView because it looks views up by id. It reads address, so the
	 * Intent extra must already be loaded. The three region labels and the name, phone and detail
	 * fields start with the stored values.
	 */
	private void initViews(){
		provinceProgress = (ProgressBar)findViewById(R.id.progress_province);
		cityProgress = (ProgressBar)findViewById(R.id.progress_city);
		townProgress = (ProgressBar)findViewById(R.id.progress_town);
		submitProgress = (ProgressBar)findViewById(R.id.submit_progress);
		backButton = (ImageView)findViewById(R.id.back_button);
		submitButton = (TextView)findViewById(R.id.submit_button);
		submitButton.setText("提交修改");
		provinceText = (TextView)findViewById(R.id.select_province_name);
		provinceText.setText(address.getProvinceName());
		cityText = (TextView)findViewById(R.id.select_city_text);
		cityText.setText(address.getCityName());
		townText = (TextView)findViewById(R.id.select_town_text);
		townText.setText(address.getDistrictName());
		provinceLayout = (RelativeLayout)findViewById(R.id.select_province);
		cityLayout = (RelativeLayout)findViewById(R.id.select_city);
		townLayout = (RelativeLayout)findViewById(R.id.select_town);
		// Inflated without a parent, because its size comes from the PopupWindow that wraps it.
		popupView = View.inflate(context, R.layout.select_popup_list, null);
		nameEdit = (EditText)findViewById(R.id.add_name_edit);
		nameEdit.setText(address.getReceiverName());
		phoneEdit = (EditText)findViewById(R.id.add_phone_edit);
		phoneEdit.setText(address.getPhone());
		addressEdit = (EditText)findViewById(R.id.add_addr_edit);
		addressEdit.setText(address.getDetailAddress());
	}
	
	/**
	 * Runs after initViews because every target view is looked up there.
	 */
	private void bindListeners(){
		submitButton.setOnClickListener(new SubmitClickListener(this));
		provinceLayout.setOnClickListener(new AddressDataClickListener(this));
		cityLayout.setOnClickListener(new CityClickListener(this));
		townLayout.setOnClickListener(new TownClickListener(this));
		backButton.setOnClickListener(new BackClickListener2(this));
	}
	
	public void provincePop(View v) {  
        // The width is taken from the province row the first time only. Later calls reuse the same
        // window and size.
        if(provincePopup == null){
        	provincePopup = new PopupWindow(popupView,provinceLayout.getWidth(), LayoutParams.WRAP_CONTENT);
        }
        
        // A fresh adapter over AppUtils.categoryItems on every open, so the list shows whatever
        // parseProvinces stored last.
        provinceAdapter = new ProvinceAdapter(context, AppUtils.categoryItems);
        ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
        lv.setAdapter(provinceAdapter);
        lv.setOnItemClickListener(provinceItemListener);

		// Outside-touchable together with a non-null background lets a tap outside the popup
		// dismiss it. The drawable itself is fully transparent.
		provincePopup.setOutsideTouchable(true);
		provincePopup.setFocusable(true);
		provincePopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		provincePopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
		v.getLocationOnScreen(location);
		
        provincePopup.showAsDropDown(v);
        provincePopup.update();
        
        // Set on every call, replacing the listener from the previous open.
        provincePopup.setOnDismissListener(new ProvincePopDismissListener(this));
    }
	
	public void cityPop(View v) {  
        if(cityPopup == null){
        	cityPopup = new PopupWindow(popupView,cityLayout.getWidth(), LayoutParams.WRAP_CONTENT);
        }
        
        // Reads AppUtils.sortItems, which parseCities clears and refills.
        cityAdapter = new CityAdapter(context, AppUtils.sortItems);
        ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
        lv.setAdapter(cityAdapter);
        lv.setOnItemClickListener(cityItemListener);

        cityPopup.setOutsideTouchable(true);
        cityPopup.setFocusable(true);
        cityPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		cityPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        
        cityPopup.showAsDropDown(v);
        cityPopup.update();
        
        cityPopup.setOnDismissListener(new CityPopDismissListener(this));
    }
	
	public void townPop(View v) {  
        if(townPopup == null){
        	townPopup = new PopupWindow(popupView,townLayout.getWidth(), LayoutParams.WRAP_CONTENT);
        }
        
        // Reads AppUtils.filterItems, which parseTowns clears and refills.
        townAdapter = new TextItemAdapter(context, AppUtils.filterItems);
        ListView lv = (ListView)popupView.findViewById(R.id.select_list_view);
        lv.setAdapter(townAdapter);
        lv.setOnItemClickListener(townItemListener);

        townPopup.setOutsideTouchable(true);
        townPopup.setFocusable(true);
        townPopup.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		townPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        
        townPopup.showAsDropDown(v);
        townPopup.update();
        
        townPopup.setOnDismissListener(new TownPopDismissListener(this));
    }
	
	/**
	 * Region ids of the address being edited, written by parseAddressIds. They stay 0 until that
	 * reply succeeds.
	 */
	public int provinceId;
	public int cityId;
	public int districtId;
	public Address address;
	
	/**
	 * Fills the three region ids only when errorid is 0. If a later key is missing, getInt throws,
	 * and ids already assigned keep their new values while the rest keep their old ones.
	 */
	private void parseAddressIds(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				provinceId = object.getInt("province_id");
				cityId = object.getInt("city_id");
				districtId = object.getInt("district_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void showResultMessage(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			String msg = object.getString("msg");
			
			// Both outcomes go to messageHandler with the same obj. Only what differs (0 or 1), so
			// the handler decides how to present msg.
			Message hmsg = new Message();
			hmsg.obj = msg;
			
			if(error_id == 0){
				hmsg.what = 0;
				messageHandler.sendMessage(hmsg);
			}else{
				hmsg.what = 1;
				messageHandler.sendMessage(hmsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(int type, String response) {
		// Dispatches purely on the request type code. Codes not listed here are ignored.
		if(type == 33)
			parseProvinces(response);
		else if(type == 34)
			parseCities(response);
		else if(type == 35)
			parseTowns(response);
		else if(type == 38)
			showResultMessage(response);
		else if(type == 39)
			parseAddressIds(response);
	}

	@Override
	public void onError(String error) {
		// Every request failure is sent to provinceHandler as what -2, with the text under the
		// "error" key, whichever list or submit call failed.
		Message hmsg = new Message();
		Bundle b = new Bundle();
		b.putString("error", error);
		hmsg.setData(b);
		hmsg.what = -2;
		provinceHandler.sendMessage(hmsg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_address);
		
		context = this;
		// The Address must have been put in the Intent as a Serializable extra under "address".
		address = (Address)getIntent().getSerializableExtra("address");
		
		initViews();
		
		// Asks for the stored region ids of this address. The reply is parsed by parseAddressIds
		// into provinceId, cityId and districtId.
		if(address != null)
			loadDistricts(address.getId());
		
		bindListeners();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() and the slide-back animation run first. The event is still passed to super
		// afterwards.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * On errorid 0 the shared list is cleared and refilled in server order, then what 0 is sent.
	 * Any other errorid keeps the old list and sends what 1. A JSONException part-way leaves the
	 * list partly filled and sends no message.
	 */
	private void parseProvinces(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				AppUtils.categoryItems.clear();
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject province = array.getJSONObject(i);
					int id = province.getInt("id");
					String name = AppUtils.getStringOrEmpty(province, "name");
					Province newItem = new Province(id, name);
					AppUtils.categoryItems.add(newItem);
				}
				provinceHandler.sendEmptyMessage(0);
			}else{
				provinceHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern as parseProvinces, writing AppUtils.sortItems and messaging cityHandler.
	 */
	private void parseCities(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				AppUtils.sortItems.clear();
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject city = array.getJSONObject(i);
					int id = city.getInt("id");
					String name = AppUtils.getStringOrEmpty(city, "name");
					City newItem = new City(id, name);
					AppUtils.sortItems.add(newItem);
				}
				cityHandler.sendEmptyMessage(0);
			}else{
				cityHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern again, writing AppUtils.filterItems and messaging townHandler.
	 */
	private void parseTowns(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				AppUtils.filterItems.clear();
				JSONArray array = object.getJSONArray("list");
				int len = array.length();
				for(int i = 0; i < len; i++){
					JSONObject town = array.getJSONObject(i);
					int id = town.getInt("id");
					String name = AppUtils.getStringOrEmpty(town, "name");
					District newItem = new District(id, name);
					AppUtils.filterItems.add(newItem);
				}
				townHandler.sendEmptyMessage(0);
			}else{
				townHandler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Handler() binds to the calling thread's Looper. The posted ProvinceLoadTask therefore runs
	 * after the current message finishes, not inline.
	 */
	private void finishLater(){
		Handler handler = new Handler();
		handler.post(new ProvinceLoadTask(this));
	}
	
	/**
	 * This activity is handed to HttpRequestTask as the response listener, so the reply comes back
	 * through onResponse.
	 */
	private void loadCities(int pid){
		ApiRequest request = ApiRequest.cityList(pid);  
		new HttpRequestTask(request, EditAddressActivity.this);
	}

	private void loadTowns(int sid) {
		ApiRequest request2 = ApiRequest.areaList(sid);  
		new HttpRequestTask(request2, EditAddressActivity.this);
	}
	
	/**
	 * Despite the parameter name, this receives the address id (address.getId() in onCreate).
	 */
	private void loadDistricts(int pid){
		ApiRequest request = ApiRequest.addressInfo(pid);  
		new HttpRequestTask(request, EditAddressActivity.this);
	}
	
	/**
	 * editAddress takes the detail address before the phone, so those two arguments are passed in
	 * swapped order relative to this method's parameters.
	 */
	private void submitAddress(int addr_id, int province, int city, int town,
			int sort, String receiver, String phone, String address){
		ApiRequest request = ApiRequest.editAddress(addr_id, province, city, 
				town, sort, receiver, address, phone);
		new HttpRequestTask(request, this);
	}
	
	/**
	 * Static bridges that let classes outside the activity reach these private methods.
	 */
	public static void finishLater(EditAddressActivity activity){
		activity.finishLater();
	}
	
	public static void loadCities(EditAddressActivity activity, int pid){
		activity.loadCities(pid);
	}
	
	public static void loadTowns(EditAddressActivity activity, int sid){
		activity.loadTowns(sid);
	}
	
	public static void submitAddress(EditAddressActivity activity, int addr_id, int province, int city, int town,
			int sort, String receiver, String phone, String address){
		activity.submitAddress(addr_id, province, city, town, sort, receiver, phone, address);
	}
	
	/**
	 * Public so the handler and listener classes can toggle progress bars and update the picked
	 * region names.
	 */
	public ProgressBar provinceProgress;
	public ProgressBar cityProgress;
	public ProgressBar townProgress;
	public ProgressBar submitProgress;
	public TextView provinceText;
	public TextView cityText;
	public TextView townText;
	
	ImageView backButton;
	TextView submitButton;
	
	public RelativeLayout provinceLayout;
	public RelativeLayout cityLayout;
	RelativeLayout townLayout;
	
	/**
	 * Read at submit time, which is why they are exposed.
	 */
	public EditText nameEdit;
	public EditText phoneEdit;
	public EditText addressEdit;

}
