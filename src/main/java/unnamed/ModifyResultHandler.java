/*
 * Reports ShopInfoFragment2's save result. On code 0 it toasts the bundled msg, replacing a
 * literal "success" with a localized text. On -1 it toasts msg unchanged. Both codes hide the save
 * spinner; other codes leave it showing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ModifyResultHandler extends Handler {
	final ShopInfoFragment2 host;

	ModifyResultHandler(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String resultMessage = msg.getData().getString("msg");
		if (msg.what == 0) {
			if (resultMessage.equals("success")) {
				resultMessage = "修改成功";
			}
			AppUtils.showToast(host.context, resultMessage);
			host.saveProgress.setVisibility(View.GONE);
		} else if (msg.what == -1) {
			AppUtils.showToast(host.context, resultMessage);
			host.saveProgress.setVisibility(View.GONE);
		}
	}
}
