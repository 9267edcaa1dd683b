/*
 * Progress dialog themed with Theme_WaitDialog that the back key can cancel but outside taps
 * cannot. It keeps its own copy of the cancel listener, so tapping the progress image runs the
 * same cancel logic before dismissing.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

public class WaitDialog extends Dialog {
	private TextView message;
	private ImageView image;

	DialogInterface.OnCancelListener cancelListener = null;

	public WaitDialog(Activity activity) {
		super(activity);

		Resources.Theme theme = AppContextHolder.getContext().newTheme();
		theme.applyStyle(R.style.Theme_WaitDialog, true);
		AppContextHolder.applyTheme(this, theme);

		setContentView(AppContextHolder.inflate(activity, R.layout.dialog_progress, null));

		setCanceledOnTouchOutside(false);
		setCancelable(true);
		getWindow().getAttributes().gravity = 17;

		// These lookups work only because setContentView ran above; before it, findViewById finds
		// nothing.
		message = (TextView) findViewById(R.id.change_city_message);
		image = (ImageView) findViewById(R.id.progress_img);
		image.setOnClickListener(new WaitDialogCloseListener(this));
	}

	public WaitDialog setMessage(String text) {
		message.setText(text);
		return this;
	}

	/**
	 * Stored as well as registered so that WaitDialogCloseListener can call it directly.
	 */
	public void setOnCancelListener(
			DialogInterface.OnCancelListener listener) {
		cancelListener = listener;
		super.setOnCancelListener(listener);
	}
}
