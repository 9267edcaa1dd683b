/*
 * Builds a register request from the username, phone, password and industry captured at
 * construction, and hands it with the activity to a new HttpRequestTask. The fields are final, so
 * one instance always sends the same values.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterSubmitRunnable implements Runnable{

	final RegisterActivity activity;
	private final String userName;
	private final String phone;
	private final String password;
	private final String industry;
	
	public RegisterSubmitRunnable(RegisterActivity activity,
			String userName, String phone, String password, String industry){
		this.activity = activity;
		this.userName = userName;
		this.phone = phone;
		this.password = password;
		this.industry = industry;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.register(userName, phone, password, industry);
		
		new HttpRequestTask(request, activity);
	}
	
}
