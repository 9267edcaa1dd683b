/*
 * Runnable that builds the province list request and passes it to a new HttpRequestTask bound to
 * the edit-address activity.
 */
package unnamed;

import com.norlevik.activity.EditAddressActivity;

/*
 * 加载省份的线程
 */
public class ProvinceLoadTask implements Runnable {
  
	final EditAddressActivity activity;

	
	public ProvinceLoadTask(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void run() {
	  ApiRequest req = ApiRequest.provinceListTyped();
	  new HttpRequestTask(req, activity);
	}
}
