/*
 * Builds a themed dialog with an optional title, a replaceable content area and a
 * positive/negative button row whose click handlers run a stored listener and then dismiss the
 * dialog. The constructor inflates the layout, caches its views and hides every part; callers then
 * chain setters that each return the dialog. Button visibility is worked out in one place,
 * updateButtons, from the two shown flags, so any setter that changes a flag must call it
 * afterwards.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionDialog extends Dialog {
	private FrameLayout contentContainer;
	
	
	private LinearLayout negativeLayout;
	private boolean negativeShown;
	/**
	 * Read by ActionDialogNegativeListener at click time, hence package-private; when null, a
	 * click only dismisses.
	 */
	ActionListener negativeListener;
	private TextView negativeButton;
	
	private LinearLayout positiveLayout;
	private boolean positiveShown;
	ActionListener positiveListener;
	private TextView positiveButton;
	private TextView title;
	

	public ActionDialog(Activity activity) {
		super(activity);
		
		// A fresh theme from the application context with Theme_Holo layered on is applied before
		// the layout is inflated below.
		Resources.Theme theme = AppContextHolder.getContext().newTheme();
		theme.applyStyle(R.style.Theme_Holo, true);
		AppContextHolder.applyTheme(this, theme);
		
		View rootV = AppContextHolder.inflate(activity, R.layout.dialog_action,null);
		this.setContentView(rootV);
		title = (TextView)rootV.findViewById(R.id.confirm_title);
		
		contentContainer = (FrameLayout)rootV.findViewById(R.id.content_container);
		positiveButton = (TextView)rootV.findViewById(R.id.btn_ok);
		negativeButton = (TextView)rootV.findViewById(R.id.btn_cancel);
		positiveLayout = (LinearLayout)rootV.findViewById(R.id.layout_ok);
		negativeLayout = (LinearLayout)rootV.findViewById(R.id.layout_cancel);
		
		positiveButton.setOnClickListener(new ActionDialogPositiveListener(this));
		negativeButton.setOnClickListener(new ActionDialogNegativeListener(this));
		// Every part starts hidden: the title appears only after setTitleText gets non-null text,
		// and the buttons only after setPositiveText does.
		positiveShown = false;
		negativeShown = false;
		title.setVisibility(View.GONE);
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		positiveLayout.setVisibility(View.GONE);
		negativeLayout.setVisibility(View.GONE);
		
		// Taps outside never close the dialog; back-key behaviour is left to Dialog's default.
		this.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Three states: positive hidden hides everything; positive only shows the OK button with both
	 * wrapper layouts INVISIBLE, which still take up space; both shown makes both buttons visible
	 * and removes the layouts with GONE.
	 */
	private void updateButtons(){
		if(!positiveShown){
			positiveButton.setVisibility(View.GONE);
			negativeButton.setVisibility(View.GONE);
			positiveLayout.setVisibility(View.GONE);
			negativeLayout.setVisibility(View.GONE);
		}else if(!negativeShown){
			positiveButton.setVisibility(View.VISIBLE);
			negativeButton.setVisibility(View.GONE);
			positiveLayout.setVisibility(View.INVISIBLE);
			negativeLayout.setVisibility(View.INVISIBLE);
		}else{
			positiveButton.setVisibility(View.VISIBLE);
			negativeButton.setVisibility(View.VISIBLE);
			positiveLayout.setVisibility(View.GONE);
			negativeLayout.setVisibility(View.GONE);
		}
	}

	public ActionDialog setContent(View v){
		// Replaces rather than appends, so the container holds only the view from the latest call.
		contentContainer.removeAllViews();
		contentContainer.addView(v);
		return this;
	}
	public ActionDialog setTitleText(String text){
		// Null hides the title and clears its text; any non-null value shows it.
		if(text == null){
			title.setVisibility(View.GONE);
			title.setText("",TextView.BufferType.SPANNABLE);
		}else{
			title.setVisibility(View.VISIBLE);
			title.setText(text,TextView.BufferType.SPANNABLE);
		}
		return this;
	}
	
	public ActionDialog setPositiveEnabled(boolean enable){
		positiveButton.setEnabled(enable);
		return this;
	}
	
	public ActionDialog setPositiveText(String text){
		// Null sets positiveShown false, which makes updateButtons hide the whole button row;
		// non-null text makes it visible.
		if(text == null){
			positiveShown = false;
			positiveButton.setText("",TextView.BufferType.SPANNABLE);
		}else{
			positiveShown = true;
			positiveButton.setText(text,TextView.BufferType.SPANNABLE);
		}
		updateButtons();
		return this;
	}
}
