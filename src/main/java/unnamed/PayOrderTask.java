/*
 * Runnable that builds a submit-order request from the type, the ID and the activity's order, and
 * gives it, with the activity, to a new HttpRequestTask. The order is read when run executes, not
 * when the task is constructed.
 */
package unnamed;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

/**
 * Submit the order details to the server.
 * 
 */
public class PayOrderTask implements Runnable {
	final CheckPayInfo activity;
	private final int type;
	private final int id;
	
	public PayOrderTask(CheckPayInfo activity, int type, int id) {
		this.activity = activity;
		this.type = type;
		this.id = id;
	}

	@Override
	public void run() {
		ApiRequest apiRequest = ApiRequest.submitOrder(type, id, activity.order);
		new HttpRequestTask(apiRequest, activity);
	}	
}
