/*
 * Converts network-change messages into a status code and queues a NetworkStatusTask for each one
 * on NaviNetworkManager's executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class NetworkHandler extends Handler {
	final NaviNetworkManager owner;

	NetworkHandler(final NaviNetworkManager meta) {
		owner = meta;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 网络状态变化
		case 5555:
			AppLog.log("Handler"," in case NetworkListener.MSG_TYPE_NET_WORK_CHANGE");
			int stat = msg.arg1;
			int n=stat;
			// Status becomes 2 only when arg1 and arg2 are both 1. Every other pair, e.g. arg1=1
			// and arg2=0, gives 0.
			if (msg.arg2 == 1 && n == 1) {
				n=2;
			}
			else{
				n=0;
			}
			// When the queue is full, execute throws and the change is dropped silently.
			try {
				NaviNetworkManager.executor.execute(new NetworkStatusTask(this,n));
			} catch (Exception e) {
			}
			break;
		}
	}
}
