/*
 * Button in the payment-success dialog that opens OrderDetailActivity for the paid order and
 * closes the pay screen.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.OrderDetailActivity;

class ViewOrderClickListener implements DialogInterface.OnClickListener {
	final PayResultHandler handler;

	ViewOrderClickListener(PayResultHandler payResultHandler) {
		this.handler=payResultHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(handler.fragment.context,OrderDetailActivity.class);
		// orderId is a string that must parse as an int; otherwise parseInt throws before any
		// navigation.
		intent.putExtra("order_id", Integer.parseInt(handler.fragment.orderId));
		handler.fragment.startActivity(intent);
		handler.fragment.finish();
		handler.fragment.overridePendingTransition(R.anim.hold,R.anim.push_down_out);
	}
}
