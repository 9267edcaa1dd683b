/*
 * Handles category loading for registration. Code 5 hides the loading bar and opens the category
 * popup, -5 hides it and toasts a request error, and -1 toasts a network fault; other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterHandler extends Handler{

	final RegisterActivity activity;
	public RegisterHandler(RegisterActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// 网络连接故障消息
			case -1:
				AppUtils.showToast(activity.context, "网络连接故障！ ");
				break;
			case -5:
				activity.loadingBar.setVisibility(View.INVISIBLE);
				AppUtils.showToast(activity.context, "请求异常！");
				break;
			case 5:
				activity.loadingBar.setVisibility(View.INVISIBLE);
				RegisterActivity.showCategoryPopup(activity,
						activity.context, activity.popupView);
				break;
			default:
				break;
		}

	}
	
	

}
