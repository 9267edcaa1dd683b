/*
 * On code 0, puts ShopInfoFragment2's form into its scroll view and fills each field from
 * shopInfo. On -1, it toasts the bundled msg and also shows it in place of the content. Each field
 * reads one fixed getter, such as province from getImageUrl and city from getThumbUrl, so whatever
 * fills shopInfo must use the matching setters.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class MerchantInfoHandler extends Handler {
	final ShopInfoFragment2 host;

	MerchantInfoHandler(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String resultMessage = msg.getData().getString("msg");
		if (msg.what == 0) {
			host.scrollView.removeAllViews();
			host.scrollView.addView(host.formView);
			host.shopNameEdit.setText(host.shopInfo.getBarcode());
			host.provinceText.setText(host.shopInfo.getImageUrl());
			host.cityText.setText(host.shopInfo.getThumbUrl());
			host.areaText.setText(host.shopInfo.getPrice());
			host.addressEdit.setText(host.shopInfo.getBrand());
			host.industryText.setText(host.shopInfo.getShopName());
			host.industryParentText.setText(host.shopInfo.getSummary());
			host.scopeEdit.setText(host.shopInfo.getName());
			host.descriptionEdit.setText(host.shopInfo.getOrigin());
		} else if (msg.what == -1) {
			AppUtils.showToast(host.context, resultMessage);
			host.showMessage(resultMessage);
		}
	}
}
