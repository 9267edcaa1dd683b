/*
 * Shows toasts for the password-recovery code request: what 0 reports that the code was sent, what
 * 3 reports failure, and any other value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.FindPwdActivity;

public class FindPwdHandler extends Handler {
  
	final FindPwdActivity activity;


	public FindPwdHandler(FindPwdActivity activity) {
		super();
		this.activity = activity;
	}


		@Override
		public void handleMessage(Message msg) {
		  switch(msg.what) {
		    case 0:
			  AppUtils.showToast(activity.context, "获取用户名验证码成功,请输入验证码");
			break;
	        case 3:
		      AppUtils.showToast(activity.context, "获取验正码失败");
		    break;
		  }
		}
	  }
