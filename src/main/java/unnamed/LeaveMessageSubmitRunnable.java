/*
 * Posted by the submit listener; run passes the listener's activity and that activity's current
 * request to LeaveMessageActivity.submitRequest.
 */
package unnamed;

import com.norlevik.activity.LeaveMessageActivity;

class LeaveMessageSubmitRunnable implements Runnable {

	// 所属侦听器
	final LeaveMessageSubmitListener submitListener;
	
	// 构造
	LeaveMessageSubmitRunnable(LeaveMessageSubmitListener submitListener) {
		this.submitListener = submitListener;
	}
	
	public void run() {
		LeaveMessageActivity.submitRequest(submitListener.activity, submitListener.activity.request);
	}
	
}
