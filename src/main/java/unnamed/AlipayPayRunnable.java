/*
 * Runs an Alipay payment for a prepared order string and passes the raw result string back to the
 * fragment's handler as a Message.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.norlevik.activity.PayFragment;

public class AlipayPayRunnable implements Runnable {
	private final String orderInfo;
	final PayFragment fragment;
	
	public AlipayPayRunnable(PayFragment payFragment, String payInfo) {
	
		this.fragment=payFragment;
		orderInfo = payInfo;
	}

	/**
	 * PayTask.pay blocks until the payment ends, so run() belongs on a worker thread and not on
	 * the main thread.
	 */
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(fragment);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		Message msg = new Message();
		// PayResultHandler handles what code 1, and obj carries the result string that PayResult
		// parses.
		msg.what = 1;
		msg.obj = result;
		PayFragment.getHandler(fragment).sendMessage(msg);
	}
}
