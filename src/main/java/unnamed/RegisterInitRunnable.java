/*
 * Builds a product category list request and hands it to a new HttpRequestTask along with the
 * registration activity.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterInitRunnable implements Runnable{

	final RegisterActivity activity;
	
	public RegisterInitRunnable(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productCategoryList();
		
		new HttpRequestTask(request, activity);
	}
	
}
