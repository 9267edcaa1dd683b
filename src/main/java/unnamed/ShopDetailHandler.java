/*
 * Applies shop-detail results to the fragment's views: on success it swaps the info layout into
 * the container and copies each labelled line from shopInfo into its TextView; on failure it shows
 * the request-failed text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ShopDetailHandler extends Handler {
	final ShopDetailFragment fragment;

	ShopDetailHandler(ShopDetailFragment fragment2) {
		fragment=fragment2;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what==0) { 
			// Load the shop details data successfully
			fragment.container.removeAllViews();
			fragment.container.addView(fragment.infoView);
			// Getter names don't match content: each getter returns the line parseResponse stored
			// with the same-named setter.
			fragment.name1.setText(fragment.shopInfo.getBarcode());
			fragment.name2.setText(fragment.shopInfo.getPrice());
			fragment.name3.setText(fragment.shopInfo.getSummary());
			fragment.name4.setText(fragment.shopInfo.getName());
			fragment.name5.setText(fragment.shopInfo.getTitle());
			fragment.intro.setText(fragment.shopInfo.getBrand());
			fragment.name6.setText(fragment.shopInfo.getContent());
			fragment.name7.setText(fragment.shopInfo.getUnit());
			fragment.name8.setText(fragment.shopInfo.getCategory());
			fragment.name.setText(fragment.shopInfo.getDescription());
		} else if (msg.what==-1) {   
			// Loading shop details data failed
			fragment.showMessage("网络请求失败!");
		}
	}

}
