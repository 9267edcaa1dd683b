/*
 * Themed confirmation dialog with an optional title, an optional message and up to two buttons,
 * each tied to a ConfirmListener. The constructor inflates the layout, hides every part and
 * registers click handlers that call the matching listener and then dismiss; fluent setters fill
 * in text and listeners afterwards. Title and message visibility follow whether their text is
 * null, while button visibility is recomputed by updateButtons from positiveShown and
 * negativeShown after every button-text change.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
	/**
	 * Package-private so ConfirmDialogPositiveListener can read it; it is read at click time, so
	 * it may be set before or after show.
	 */
	ConfirmListener positiveListener;

	ConfirmListener negativeListener;

	private TextView title;
	private TextView message;

	private TextView positiveButton;

	private TextView negativeButton;

	private LinearLayout positiveLayout;

	private boolean positiveShown;
	private boolean negativeShown;

	private LinearLayout negativeLayout;

	public ConfirmDialog(Activity activity) {
		super(activity);

		// A fresh theme from the application context with Theme_Holo layered on is applied before
		// the layout is inflated.
		Resources.Theme theme = AppContextHolder.getContext().newTheme();
		theme.applyStyle(R.style.Theme_Holo, true);
		AppContextHolder.applyTheme(this, theme);

		View rootView = AppContextHolder.inflate(activity, R.layout.dialog_confirm, null);
		this.setContentView(rootView);

		this.title = ((TextView) rootView.findViewById(R.id.confirm_title));
		this.message = ((TextView) rootView.findViewById(R.id.confirm_message));
		this.positiveButton = ((TextView) rootView.findViewById(R.id.btn_ok));
		this.negativeButton = ((TextView) rootView.findViewById(R.id.btn_cancel));
		this.positiveLayout = ((LinearLayout) rootView.findViewById(R.id.layout_ok));
		this.negativeLayout = ((LinearLayout) rootView.findViewById(R.id.layout_cancel));

		// The handlers keep this dialog and look up the listener fields only when clicked, so
		// setPositiveListener and setNegativeListener may run after this point.
		this.positiveButton.setOnClickListener(new ConfirmDialogPositiveListener(this));
		this.negativeButton.setOnClickListener(new ConfirmDialogNegativeListener(this));

		// Start state: nothing visible until text setters run.
		this.positiveShown = false;
		this.negativeShown = false;
		this.title.setVisibility(View.GONE);
		this.message.setVisibility(View.GONE);
		this.positiveButton.setVisibility(View.GONE);
		this.negativeButton.setVisibility(View.GONE);
		this.positiveLayout.setVisibility(View.GONE);
		this.negativeLayout.setVisibility(View.GONE);

		// Outside taps never cancel; back-key cancelling is controlled separately through
		// setBackCancelable.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * The negative button shows only together with the positive one, so setNegativeText alone
	 * leaves the row hidden. Example: positive "OK" and negative null gives a visible OK button
	 * with both layouts INVISIBLE; both set gives two visible buttons and GONE layouts.
	 */
	private void updateButtons() {
		if (!this.positiveShown) {
			this.positiveButton.setVisibility(View.GONE);
			this.negativeButton.setVisibility(View.GONE);
			this.positiveLayout.setVisibility(View.GONE);
			this.negativeLayout.setVisibility(View.GONE);
		} else {
			if (!this.negativeShown) {
				this.positiveButton.setVisibility(View.VISIBLE);
				this.negativeButton.setVisibility(View.GONE);
				this.positiveLayout.setVisibility(View.INVISIBLE);
				this.negativeLayout.setVisibility(View.INVISIBLE);
			} else {
				this.positiveButton.setVisibility(View.VISIBLE);
				this.negativeButton.setVisibility(View.VISIBLE);
				this.positiveLayout.setVisibility(View.GONE);
				this.negativeLayout.setVisibility(View.GONE);
			}
		}
	}

	public ConfirmDialog setPositiveListener(ConfirmListener listener) {
		this.positiveListener = listener;
		return this;
	}

	/**
	 * Null hides the message and clears it; non-null text shows it.
	 */
	public ConfirmDialog setMessage(String text) {
		if (text == null) {
			this.message.setVisibility(View.GONE);
			this.message.setText("", TextView.BufferType.SPANNABLE);
		} else {
			this.message.setVisibility(View.VISIBLE);
			this.message.setText(text, TextView.BufferType.SPANNABLE);
		}

		return this;
	}

	/**
	 * Forwards to Dialog.setCancelable; a back-key cancel runs neither ConfirmListener, because
	 * they are called only from button clicks.
	 */
	public ConfirmDialog setBackCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
		return this;
	}

	public ConfirmDialog setNegativeListener(ConfirmListener listener) {
		this.negativeListener = listener;
		return this;
	}

	public ConfirmDialog setTitleText(String text) {
		if (text == null) {
			this.title.setVisibility(View.GONE);
			this.title.setText("", TextView.BufferType.SPANNABLE);
		} else {
			this.title.setVisibility(View.VISIBLE);
			this.title.setText(text, TextView.BufferType.SPANNABLE);
		}

		return this;
	}

	public ConfirmDialog setPositiveText(String text) {
		if (text == null) {
			this.positiveShown = false;
			this.positiveButton.setText("", TextView.BufferType.SPANNABLE);
		} else {
			this.positiveShown = true;
			this.positiveButton.setText(text, TextView.BufferType.SPANNABLE);
		}

		updateButtons();
		return this;
	}

	/**
	 * Each text setter recomputes from both flags, so calling setNegativeText("Cancel") before
	 * setPositiveText("OK") still ends with both buttons visible.
	 */
	public ConfirmDialog setNegativeText(String text) {
		if (text == null) {
			this.negativeShown = false;
			this.negativeButton.setText("", TextView.BufferType.SPANNABLE);
		} else {
			this.negativeShown = true;
			this.negativeButton.setText(text, TextView.BufferType.SPANNABLE);
		}

		updateButtons();
		return this;
	}
}
