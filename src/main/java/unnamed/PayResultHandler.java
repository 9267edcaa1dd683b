/*
 * Receives the Alipay result on the main thread, closes the progress dialog and reacts to the
 * result status. On success it marks the fragment paid, requests the order again and offers a
 * dialog that leads to the order or back to shopping. Pending and failed results only show a
 * toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlevik.activity.PayFragment;

public class PayResultHandler extends Handler {
	final PayFragment fragment;

	public PayResultHandler(PayFragment payFragment) {
		this.fragment=payFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Matches what code 1, which AlipayPayRunnable sets; other codes are ignored.
		case 1:
			//关闭进度对话框
			fragment.dismissProgress();
			PayResult payResult = new PayResult((String) msg.obj);

			String resultStatus = payResult.resultStatus;
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(fragment,"支付成功", Toast.LENGTH_SHORT).show();
				// Pay status 1 makes PayCancelClickListener leave without asking for confirmation.
				PayFragment.setPayStatus(fragment, 1);
				fragment.requestOrder(fragment.orderId);
				
				new AlertDialog.Builder(fragment.context).setTitle("支付成功")
				.setPositiveButton("查看订单", new ViewOrderClickListener(this))
				.setNegativeButton("返回购物", new BackToShopClickListener(this))
				.show();
			} else {
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(fragment, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值视为支付失败
					Toast.makeText(fragment, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		
		}
	}

}
