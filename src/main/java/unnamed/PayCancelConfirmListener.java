/*
 * Positive-button handler for the give-up-payment dialog that PayCancelClickListener builds. It
 * reaches the fragment through the listener that created it and opens MainActivity with a left
 * slide.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.MainActivity;

/** 
 * 描述:弹窗返回
 */

class PayCancelConfirmListener implements DialogInterface.OnClickListener {
	final PayCancelClickListener listener;

	PayCancelConfirmListener(PayCancelClickListener payCancelClickListener) {
		this.listener=payCancelClickListener;
	}

	@Override
	public void onClick(DialogInterface di, int button) {

		Intent intent = new Intent(listener.fragment, MainActivity.class);
		listener.fragment.startActivity(intent);
		listener.fragment.overridePendingTransition(R.anim.left_in, R.anim.left_out);

	}
}
