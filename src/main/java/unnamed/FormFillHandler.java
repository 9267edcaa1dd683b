/*
 * Applies the outcome of CompanyInfoFragment's load on the UI. Code 0 puts the filled form into
 * the scroll view and copies the stored contact values into the edit fields. Codes -1, 1 and 2
 * replace the content with a failure text, which for 2 comes from the bundle. Other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class FormFillHandler extends Handler {
	final CompanyInfoFragment outer;

	FormFillHandler(CompanyInfoFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// This removes the placeholder that was put there before loading; the ScrollView
			// accepts only one child.
			outer.scrollView.removeAllViews();
			outer.scrollView.addView(outer.contentLayout);
			// Unit, category and description hold the contact, email and phone values that
			// parseCompanyInfo stored.
			outer.nameEdit.setText(outer.companyInfo.getUnit());
			outer.phoneEdit.setText(outer.companyInfo.getDescription());
			outer.emailEdit.setText(outer.companyInfo.getCategory());
		} else if (msg.what == -1) {
			outer.showMessage("网络请求失败!");
		} else if (msg.what == 1) {
			outer.showMessage("网络连接故障！");
		} else if (msg.what == 2) {
			String errorMessage = msg.getData().getString("error");
			outer.showMessage(errorMessage);
		}
	}
}
