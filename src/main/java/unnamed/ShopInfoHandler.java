/*
 * Applies shop results on the fragment's thread by message code: 0 swaps in the info view and
 * fills its text fields from shopInfo, -1, 2 and 3 replace the content with a tip, and 1 shows a
 * toast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ShopInfoHandler extends Handler {

	ShopInfoFragment fragment;

	ShopInfoHandler(ShopInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			fragment.container.removeAllViews();
			fragment.container.addView(fragment.infoView);
			// Each view shows text stored under a getter of another name: nameText the address
			// line, industryText the creation time, emailText the fixed intro heading, phoneText
			// the email line and companyText the phone line.
			fragment.nameText.setText(fragment.shopInfo.getBrand());
			fragment.industryText.setText(fragment.shopInfo.getContent());
			fragment.emailText.setText(fragment.shopInfo.getOrigin());
			fragment.phoneText.setText(fragment.shopInfo.getCategory());
			fragment.companyText.setText(fragment.shopInfo.getDescription());
		} else if (msg.what == -1) {
			fragment.showTip("网络请求失败!");
		} else if (msg.what == 1) {
			AppUtils.showToast(fragment.context, "网络连接故障！");
		} else if (msg.what == 2) {
			Bundle data = msg.getData();
			String errorMsg = data.getString("error");
			fragment.showTip(errorMsg);
		}else if (msg.what == 3){
			fragment.showTip("网络连接故障!");
		}
	}

}
