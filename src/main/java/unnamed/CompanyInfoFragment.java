/*
 * Loads one company's details, shows its contact in an editable form and posts edits back.
 * onCreateView builds the views once; when online it posts LoadDefaultTask to send the details
 * request, and when offline it signals resultHandler with code 1. Replies arrive at onResponse by
 * request id: 24 is parsed into companyInfo and signalled to resultHandler (FormFillHandler), and
 * 2345 is passed with its message to messageHandler (SaveResultHandler2). Failures go through
 * onError to resultHandler with code 2. SubmitClickListener2 must copy the form values into the
 * three value fields before submitData reads them.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoFragment extends Fragment implements ResponseListener {
	/**
	 * Static, so every instance sees the id from the latest newInstance call.
	 */
	static int companyId;
	/**
	 * The application context, set in onCreate; onCreateView and the handlers rely on it being set
	 * by then.
	 */
	Context context;
	/**
	 * Kept across view recreation, so the views, listeners and initial load are set up only once
	 * per instance.
	 */
	View rootView;
	String nameValue;
	String phoneValue;
	String emailValue;
	EditText nameEdit;
	EditText phoneEdit;
	EditText emailEdit;
	TextView retryView;
	ScrollView scrollView;
	ProgressBar progressBar;
	LinearLayout contentLayout;
	/**
	 * Holds the parsed company data; FormFillHandler reads the contact values back from the same
	 * setters used in parseCompanyInfo.
	 */
	ProductInfo companyInfo = new ProductInfo();
	Handler resultHandler = new FormFillHandler(this);
	Handler messageHandler = new SaveResultHandler2(this);
	/**
	 * Replaced on every newInstance call, so it refers only to the latest fragment created.
	 */
	static CompanyInfoFragment instance;

	/**
	 * contentLayout is inflated without a parent and is attached to scrollView only after a
	 * successful load. The edit fields and retryView are therefore looked up in it, not in
	 * rootView. rootView must be set before this runs.
	 */
	private void initViews() {
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);
		contentLayout = (LinearLayout) View.inflate(context, R.layout.form_company, null);
		nameEdit = (EditText) contentLayout.findViewById(R.id.nameEdit);
		phoneEdit = (EditText) contentLayout.findViewById(R.id.phoneEdit);
		emailEdit = (EditText) contentLayout.findViewById(R.id.emailEdit);
		retryView = (TextView) contentLayout.findViewById(R.id.retryView);
	}

	private void bindListeners() {
		// Despite its id, retryView sends the form, not a reload.
		retryView.setOnClickListener(new SubmitClickListener2(this));
	}

	final void loadDefaultData() {
		// Passes this fragment as the ResponseListener, so the outcome comes back through
		// onResponse or onError.
		ApiRequest request = ApiRequest.shopDetails(companyId);
		HttpRequestTask requestTask = new HttpRequestTask(request, this);
	}

	final void submitData() {
		// Sends whatever the three value fields hold at call time.
		ApiRequest request = ApiRequest.editShopContact(companyId, nameValue, phoneValue, emailValue);
		HttpRequestTask requestTask = new HttpRequestTask(request, this);
	}

	/**
	 * A fresh instance per screen, which loads the contact of the given id once.
	 */
	public static CompanyInfoFragment newInstance(int id) {
		instance = new CompanyInfoFragment();
		companyId = id;
		return instance;
	}

	/**
	 * Parses the shop-details reply. The contact fields are stored as sent, since the form edits
	 * them, and the form handler is signalled with 0 for success or -1 for error.
	 */
	private void parseCompanyInfo(String respString) {
		try {
			JSONObject resultObject = new JSONObject(respString);
			// A missing errorid or msg throws here, and the catch below only prints it, so no
			// message is sent and the placeholder stays on screen.
			String errorId = resultObject.getString("errorid");
			String resultMessage = resultObject.getString("msg");
			if (errorId.equals("0")) {
				String companyName = resultObject.getString("shopname");
				companyInfo.setBarcode("公司名称：" + companyName);
				String areaName = resultObject.getString("area_name");
				companyInfo.setPrice("所在地区：" + areaName);
				String category = resultObject.getString("hangye");
				companyInfo.setSummary("所属行业：" + category);
				// The scope entries are joined with no separator; for example, ["a", "b"] becomes
				// "ab".
				JSONArray dataArray = resultObject.getJSONArray("fanwei");
				String organization = "";
				for (int i = 0; i < dataArray.length(); i++) {
					organization = organization + dataArray.getString(i);
				}
				companyInfo.setName("经营范围：" + organization);
				companyInfo.setTitle("诚信等级：普通会员");
				String shopAddress = resultObject.getString("address");
				companyInfo.setBrand("公司地址：" + shopAddress);
				String createTime = resultObject.getString("add_time");
				companyInfo.setContent("创建时间：" + createTime);
				String contact = resultObject.getString("lxr");
				companyInfo.setUnit(contact);
				String email = resultObject.getString("email");
				companyInfo.setCategory(email);
				String tel = resultObject.getString("mobile");
				companyInfo.setDescription(tel);
				companyInfo.setOrigin("公司简介");
				resultHandler.sendEmptyMessage(0);
			} else {
				resultHandler.sendEmptyMessage(-1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void parseResultMessage(String respString) {
		try {
			JSONObject resultObject = new JSONObject(respString);
			String errorId = resultObject.getString("errorid");
			// A missing msg throws at this line; the re-read on the next line turns a JSON null
			// into an empty string.
			String resultMessage = resultObject.getString("msg");
			resultMessage = AppUtils.getStringOrEmpty(resultObject, "msg");
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", resultMessage);
			message.setData(data);
			// Code 0 means success and any other errorid means -1; in both cases the server
			// message travels in the bundle under "msg".
			if (errorId.equals("0")) {
				message.what = 0;
				this.messageHandler.sendMessage(message);
			} else {
				message.what = -1;
				this.messageHandler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showMessage(String message) {
		// The scroll view can hold only one child, so the current content is removed before the
		// message view is added.
		scrollView.removeAllViews();
		View textView = LayoutInflater.from(context).inflate(R.layout.empty, null);
		TextView messageText = (TextView) textView.findViewById(R.id.orderStateText);
		messageText.setText(message);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		scrollView.addView(textView, params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tab_company, container, false);
			initViews();
			bindListeners();
			// isNetworkAvailable returns false for a null context, so this relies on onCreate
			// having set the context.
			if (AppUtils.isNetworkAvailable(context)) {
				AppUtils.showBlankScroll(context, scrollView);
				Handler loadHandler = new Handler();
				// Posting to a new Handler on the current thread queues the request, so it starts
				// after onCreateView returns.
				loadHandler.post(new LoadDefaultTask(this));
			} else {
				resultHandler.sendEmptyMessage(1);
			}
		}
		// A cached rootView may still be attached to an earlier container. Adding a view that
		// already has a parent throws, so it is detached here first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResponse(int requestId, String respString) {
		// Two independent checks; replies with any other id are ignored.
		if (requestId == 24) {
			parseCompanyInfo(respString);
		}
		if (requestId == 2345) {
			parseResultMessage(respString);
		}
	}

	@Override
	public void onError(String error) {
		Message errorMessage = new Message();
		Bundle data = new Bundle();
		// FormFillHandler reads the text under the key "error" when handling code 2.
		data.putString("error", error);
		errorMessage.setData(data);
		errorMessage.what = 2;
		resultHandler.sendMessage(errorMessage);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is kept rather than the activity.
		context = getActivity().getApplicationContext();
	}
}
