/*
 * Shows a web page for a scanned barcode. onCreate takes the application context and the "result"
 * string from the arguments; onCreateView builds the view tree once, then either loads the page or
 * shows an error text, depending on network state. A blank layout fills the content area while
 * loading, and PageLoadClient swaps the web view in when the page finishes. The back button pops
 * the fragment back stack.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebResultFragment extends Fragment {
	View rootView;
	ImageView backButton;
	LinearLayout contentLayout;
	WebView webView;
	Context appContext;
	String scanResult;

	private void bindViews() {
		backButton = (ImageView)rootView.findViewById(R.id.back_button);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.content_layout);
		webView = (WebView)rootView.findViewById(R.id.web_view);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BackClickListener3(this));
	}

	/**
	 * Replaces everything in the content area with page_state_layout showing the given text at
	 * full size.
	 */
	private void showMessage(String text) {
		contentLayout.removeAllViews();
		View pView = LayoutInflater.from(appContext).inflate(R.layout.page_state_layout, null);
		TextView infoView = (TextView)pView.findViewById(R.id.info_view);
		infoView.setText(text);
		LinearLayout.LayoutParams params2 = AppUtils.createMatchParentParams();
		contentLayout.addView(pView, params2);
	}
	
	private void loadPage(String code) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The barcode is appended to the query string unchanged, and the full address passes
		// through HttpRequestTask.serverUrl before loading.
		webView.loadUrl(HttpRequestTask.serverUrl("http://ec.html5.qq.com/good?barcode=" + code));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new PageLoadClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView stays in the field, so when the view is recreated the same tree is reused and
		// the page is not loaded again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_page_web, container, false);
			bindViews();
			bindListeners();
			
			if (AppUtils.isNetworkAvailable(appContext)) {
				AppUtils.showBlankLayout(appContext, contentLayout);
				loadPage(scanResult);
			} else {
				// With no network, a message reporting a network connection failure is shown
				// instead of the page.
				showMessage("网络连接故障");
			}
		}
		// A reused rootView may still be attached to its old container; it is detached here
		// because a view can have only one parent.
		final ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		return rootView;
	}
	
	@Override
  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    FragmentActivity activity = getActivity();
    // Keeps the application context, not the activity, for inflating layouts and checking the
    // network later.
    appContext = activity.getApplicationContext();
    Bundle arguments = getArguments();
    // The fragment must be created with arguments: with none, this line throws
    // NullPointerException, and a Bundle without "result" leaves scanResult null.
    scanResult = arguments.getString("result");
	}
}
