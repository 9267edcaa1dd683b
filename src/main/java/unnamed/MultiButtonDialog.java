/*
 * ActionDialog whose content area holds a message and three buttons, with the title set at
 * construction to the error-title string. The setters attach click listeners and text to these
 * buttons and return this for chaining; the inherited positive/negative row stays hidden because
 * this class never sets positive text.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class MultiButtonDialog extends ActionDialog {
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;
	private TextView messageView;

	private BackPressedListener backListener;

	public MultiButtonDialog(Activity activity) {
		super(activity);

		View rootView = AppContextHolder.inflate(activity, R.layout.dialog_multibutton, null);
		// setContent places rootView in the container; the lookups below search rootView itself,
		// so they find the buttons whatever the order.
		setTitleText(AppContextHolder.getContext().getString(R.string.err_title));
		setContent(rootView);

		this.messageView = (TextView) rootView.findViewById(R.id.message);
		this.firstButton = (TextView) rootView.findViewById(R.id.first_btn);
		this.secondButton = (TextView) rootView.findViewById(R.id.second_btn);
		this.thirdButton = (TextView) rootView.findViewById(R.id.third_btn);
		this.setCanceledOnTouchOutside(false);
	}

	public MultiButtonDialog setFirstButtonListener(View.OnClickListener listener) {
		this.firstButton.setOnClickListener(listener);
		return this;
	}

	public MultiButtonDialog setSecondButtonListener(View.OnClickListener listener) {
		this.secondButton.setOnClickListener(listener);
		return this;
	}

	/**
	 * Passing false leaves visibility unchanged; it never re-shows a hidden button.
	 */
	public MultiButtonDialog hideSecondButton(boolean hide) {
		if (hide){
			this.secondButton.setVisibility(View.GONE);
		}
		return this;
	}

	public MultiButtonDialog setThirdButtonListener(View.OnClickListener listener) {
		this.thirdButton.setOnClickListener(listener);
		return this;
	}

	public MultiButtonDialog setMessage(String text) {
		this.messageView.setText(text);
		return this;
	}

	public MultiButtonDialog setFirstButtonText(String text) {
		this.firstButton.setText(text);
		return this;
	}

	/**
	 * Dialog's default handling runs first, cancelling the dialog if it is cancelable, then the
	 * listener, only when one is set.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		if (this.backListener != null)
			this.backListener.onBackRequested();
	}
}
