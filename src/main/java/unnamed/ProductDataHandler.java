/*
 * Fills the product page once product data has arrived. It replaces the scroll view's content with
 * the detail layout, writes product and selected-item fields into the text views, then refreshes
 * the gallery and the attribute grid. The message content is not read, and nothing happens while
 * product is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDataHandler extends Handler {
	final ProductDetailActivity activity;

	public ProductDataHandler(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.product != null) {

			activity.scrollView.removeAllViews();
			activity.scrollView.addView(activity.contentLayout);
			

			activity.priceView.setText(activity.selectedItem.getTitle());
			// Type "2" sets the shipping type "mianyi", which the cart and buy listeners refuse;
			// any other type sets "no".
			if (activity.selectedItem.getType().equals("2")) {
				activity.shopNameView.setText("价格:面议");
				ProductDetailActivity.setShippingType(activity, "mianyi");
			}else{
				activity.shopNameView.setText("价格:"+activity.product.getPrice());
				ProductDetailActivity.setShippingType(activity,"no");
			}
			
			activity.addressView.setText(activity.product.getShopName());
			activity.mobileView.setText(activity.product.getDescription());
			ProductDetailActivity.getNameView(activity).setText("运费"+activity.product.getFreight());
			// titleView receives the stock, which the quantity and purchase checks later parse as
			// the stock limit.
			activity.titleView.setText(activity.selectedItem.getStock());

			ProductDetailActivity.refreshGallery(activity);
			ProductDetailActivity.refreshAttributeGrid(activity);
	
		}
	}
}
