/*
 * Handles city-load results on the thread that created it: what 0 hides the spinner and opens the
 * city popup, 1 hides it and reports no data, -1 reports a network fault, and other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class CityHandler extends Handler {
  
	final EditAddressActivity activity;
	
	
public CityHandler(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void handleMessage(Message msg) {
	 if (msg.what == 0) { // 正常加载地市到了
		activity.cityProgress.setVisibility(View.INVISIBLE);
		activity.cityPop(activity.cityLayout);
	  } else if (msg.what == 1) { // 无信息
		activity.cityProgress.setVisibility(View.INVISIBLE);
		AppUtils.showToast(activity.context, "暂无信息!");
	  } else if (msg.what == -1) { // 网络不可用
		AppUtils.showToast(activity.context, "网络连接故障!");
	  }
	}
  }
