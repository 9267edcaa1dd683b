/*
 * Toasts the result of CompanyInfoFragment's contact save. Code 0 shows the bundled msg, replacing
 * a literal "success" with a localized success text. Code -1 shows msg unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SaveResultHandler2 extends Handler {
	final CompanyInfoFragment outer;

	SaveResultHandler2(CompanyInfoFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String resultMessage = msg.getData().getString("msg");
		if (msg.what == 0) {
			if (resultMessage.equals("success")) {
				resultMessage = "修改成功";
			}
			AppUtils.showToast(outer.context, resultMessage);
		} else if (msg.what == -1) {
			AppUtils.showToast(outer.context, resultMessage);
		}
	}
}
