/*
 * Maps result codes from the address-list fetch to screen changes. Codes 0 to 3 update the content
 * area or show an in-page message, and -1 and -2 only raise a toast. Any code outside these six is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddressManagerActivity;

public class AddressListHandler extends Handler {
	final AddressManagerActivity activity;
	
	public AddressListHandler(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The container is emptied before the content view is added back, so repeated
			// successful loads never attach that view twice.
			activity.container.removeAllViews();
			activity.container.addView(activity.contentView);
			AddressManagerActivity.showAddressList(activity);
			activity.emptyView.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.emptyView.setVisibility(View.VISIBLE);
			AddressManagerActivity.showMessage(activity, "暂无信息！");
			break;
		case 2:	
			// The error text is read from the message Bundle under "error", and a missing key
			// yields null.
			String error = msg.getData().getString("error");
			AddressManagerActivity.showMessage(activity, error);
			break;
		case 3:
			AddressManagerActivity.showMessage(activity, "网络连接故障 ！");
			break;	
		case -2:
			AppUtils.showToast(activity.context, "网络连接故障 ！");
			break;
		case -1:
			AppUtils.showToast(activity.context, "请求失败！");
			break;
		}
	}
}
