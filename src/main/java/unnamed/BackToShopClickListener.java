/*
 * Button handler in the payment-success dialog that goes back to MainActivity.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.MainActivity;

class BackToShopClickListener implements DialogInterface.OnClickListener {
	final PayResultHandler handler;

	BackToShopClickListener(PayResultHandler payResultHandler) {
		this.handler=payResultHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(handler.fragment.context,MainActivity.class);
		handler.fragment.startActivity(intent);
		// finish() after startActivity closes the pay screen, and the transition call right after
		// it applies the hold/push-down animation to this change.
		handler.fragment.finish();
		handler.fragment.overridePendingTransition(R.anim.hold,R.anim.push_down_out);
	}
}
