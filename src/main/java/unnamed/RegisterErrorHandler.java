/*
 * Handles the verification code reply. Code 20 hides the progress bar, shows a masked phone
 * number, keeps the returned sn_code in pendingText and swaps to the code-entry layout. Code -20
 * toasts the server message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterErrorHandler extends Handler{

	final RegisterActivity activity;
	
	public RegisterErrorHandler(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 20:
				activity.submitProgress.setVisibility(View.INVISIBLE);
				
				String re = activity.passwordInput.getText().toString().trim();
				// Masks characters 3 to 6 of the phone number held in passwordInput; for example,
				// 12345678901 becomes 123****8901. Text shorter than seven characters makes
				// substring throw.
				re = re.substring(0, 3) + "****" + 
						activity.passwordInput.getText().toString().trim().substring(7);
				activity.protocolView.setText(re);
				
				String errorMsg = msg.getData().getString("msg");
				String sn_code = msg.getData().getString("sn_code");
				activity.pendingText = sn_code;
				activity.phoneLayout.setVisibility(View.INVISIBLE);
				activity.emailLayout.setVisibility(View.VISIBLE);
				
				break;
			case -20:
				activity.submitProgress.setVisibility(View.INVISIBLE);
				
				String msgStr = msg.getData().getString("msg");
				AppUtils.showToast(activity.context, msgStr);
				break;
			case -1:
				AppUtils.showToast(activity.context, "网络连接故障！ ");
				break;
		}
	}
	
}
