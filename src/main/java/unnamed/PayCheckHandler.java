/*
 * Reads the reply to an order check from the message Bundle. On what 0 it takes the order ID from
 * the reply and starts PayFragment with the order and that ID. For type-1 orders it also removes
 * the entry at info.index from the shared AppUtils.typeItems. Any other code shows the error,
 * removes the same entry only when the index is in range, and blocks the screen with a dialog.
 */
package unnamed;

import com.norlevik.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CheckPayInfo;
import com.norlevik.activity.PayFragment;

/**
 * Handles the result of checking the order: opens the payment screen on
 * success, otherwise shows the error and closes the activity.
 */
public class PayCheckHandler extends Handler {
	final CheckPayInfo info;
	
	public PayCheckHandler(CheckPayInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		// The "msg" text is read before branching but only the failure path uses it, and it is
		// null when the key is missing.
		String error = msg.getData().getString("msg");
		if (msg.what == 0) {
			String order_id = msg.getData().getString("order_id");
			info.progressBar.setVisibility(View.INVISIBLE);
			
			if (info.order.getType() == 1) {
				AppUtils.typeItems.remove(info.index);
			}
			
			Intent intent = new Intent(info.context, PayFragment.class);
			intent.putExtra("order", info.order);
			intent.putExtra("order_id", order_id);
			info.startActivity(intent);
			info.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			AppUtils.showToast(info.context, error);
			info.progressBar.setVisibility(View.INVISIBLE);
			
			// The entry is removed only when the index is valid: index 2 needs at least three
			// items, and a negative index skips removal.
			if (info.index >= 0 && (AppUtils.typeItems.size() >= (info.index + 1)) 
					&& info.order.getType() == 1) {
				AppUtils.typeItems.remove(info.index);
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(info.context);
			builder.setTitle("注意：")
					.setMessage(error + "!此订单无效，请重新购买！")
					.setPositiveButton("确定", new PayErrorDialogListener(this));
			// The dialog is not cancelable, so Back cannot close it. Only its button, handled by
			// PayErrorDialogListener, closes the dialog and the activity.
			builder.setCancelable(false);
			builder.create().show();
		}
	}
}
