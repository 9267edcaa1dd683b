/*
 * Shows a search bar whose focus listener can open a drop-down of past keywords. The history is
 * one comma-joined string under key "history" in the "search" SharedPreferences file.
 * SearchCenterActivity uses the same file and key, so both screens share one history. The "index"
 * intent extra is stored on creation and copied to AppUtils.cityId each time the screen pauses.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.LabelAdapter;
import unnamed.SearchBackListener;
import unnamed.SearchFocusListener;
import unnamed.SearchPopupDismissListener;
import unnamed.SearchSubmitListener;
import unnamed.SearchSuggestClickListener;

public class SearchActivity extends Activity {

	public Context context;
	ImageView backButton;
	public LinearLayout searchBar;
	public EditText searchInput;
	public PopupWindow historyPopup;
	View popupView;
	TextView clearButton;
	ListView listView;
	int selectedIndex;
	public ArrayList historyList;
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		// context must already be set, because the popup layout is inflated with it; the list
		// lives inside that popup, not in the activity layout.
		popupView = View.inflate(context, R.layout.history_pop_layout, null);
		listView = (ListView) popupView.findViewById(R.id.listview);
		clearButton = (TextView) findViewById(R.id.search_clear);
		searchInput = (EditText) findViewById(R.id.input);
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
	}
	
	private void showHistoryPopup(View anchorView) {
		if (historyPopup == null) {
			// Built only once and reused on later showings; it spans the full width of its parent.
			historyPopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
		// The history is reloaded from preferences on each showing, so keywords saved since the
		// last showing appear.
		historyList = loadHistory();
		LabelAdapter adapter = new LabelAdapter(context, historyList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchSuggestClickListener(this));
		historyPopup.setOutsideTouchable(true);
		historyPopup.setFocusable(true);
		historyPopup.setTouchable(true);
		ColorDrawable cd = new ColorDrawable(0);
		// A background drawable, here transparent, is what lets outside touches dismiss the popup
		// on older Android versions.
		historyPopup.setBackgroundDrawable(cd);
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		historyPopup.showAsDropDown(anchorView);
		historyPopup.update();
		historyPopup.setOnDismissListener(new SearchPopupDismissListener(this));
	}
	
	public static void showHistoryPopup(SearchActivity activity, View anchorView) {
		activity.showHistoryPopup(anchorView);
	}
	
	public static void saveHistory(SearchActivity activity, String keyword) {
		activity.saveHistory(keyword);
	}
	
	private ArrayList loadHistory() {
		SharedPreferences prefs = context.getSharedPreferences("search", MODE_PRIVATE);
		String historyStr = prefs.getString("history", "");
		// The stored string ends with a comma, and split drops trailing empty strings: "rice,tea,"
		// gives ["rice","tea"]. An empty history gives one empty string, [""].
		String[] splitted = historyStr.split(",");
		ArrayList result = AppUtils.toItemList(splitted);
		return result;
	}
	
	/**
	 * The new keyword goes in front as "keyword,", unless it is stored already as a whole entry. A
	 * keyword containing a comma is split into several entries when loaded.
	 */
	private void saveHistory(String keyword) {
		SharedPreferences prefs = context.getSharedPreferences("search", MODE_PRIVATE);
		String historyStr = prefs.getString("history", "");
		// Prefixing a comma makes the test match whole entries only. With "rice,tea," the keyword
		// "tea" matches ",tea," and nothing is stored, while "te" does not match and the history
		// becomes "te,rice,tea,".
		if (!("," + historyStr).contains("," + keyword + ",")) { //判断字符串中是否包含某个字符串
			StringBuilder builder = new StringBuilder();
			builder.append(historyStr);
			builder.insert(0, keyword + ",");
			// commit writes synchronously, so a loadHistory right after it sees the new entry.
			prefs.edit().putString("history", builder.toString()).commit();
		}
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(new SearchBackListener(this));
		clearButton.setOnClickListener(new SearchSubmitListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_batch);
		context = this;
		selectedIndex = getIntent().getIntExtra("index", 0);
		initViews();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Written on every pause, even when nothing changed, using the index the screen was opened
		// with (0 when the extra is missing).
		AppUtils.cityId = selectedIndex;
	}
}
