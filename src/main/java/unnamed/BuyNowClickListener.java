/*
 * Buy-now path from the product page. It applies the same checks as add-to-cart, then wraps the
 * selected item in a one-item ItemBundle and opens ShoppingAddressActivity with it. No cart entry
 * is made; the bundle travels in the intent as the "order" extra.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ShoppingAddressActivity;

import java.util.ArrayList;

public class BuyNowClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;
	public BuyNowClickListener(ProductDetailActivity productDetailActivity){

		this.activity=productDetailActivity;
	}
	
	@Override
	public void onClick(View view) {

		String quantity=activity.countInput.getText().toString().trim();	
		if (quantity.equals("0")||quantity.equals("")) {
			AppUtils.showToast(activity.context, "数量不能为0！");
	    } else {
	    	
	    	//面议商品不能购买
			if (ProductDetailActivity.getShippingType(activity).equals("mianyi")) {
				AppUtils.showToast(activity.context, "此商品属于面议商品不能加入购物车！");
			} else {
				
				if (AppUtils.locationInfo == null) {
					
					AppUtils.showToast(activity.context, "您当前尚未登录，不能购买！");
				} else {
					
					// Stock comes from titleView. With stock 5, a quantity of 6 is refused and 5
					// passes; both texts must parse as integers.
					if (Integer.parseInt(activity.titleView.getText().toString().trim())==0) {

						AppUtils.showToast(activity.context, "本产品已售完，请选择其他商品！");
					}else if (Integer.parseInt(quantity)>Integer.parseInt(activity.titleView.getText().toString().trim())) {
						AppUtils.showToast(activity.context,"购买的数量超过库存，请重新选择数量 ！");
					}else {
						ArrayList<OrderItem> itemList = new ArrayList<OrderItem>();
						// selectedItem itself is changed here: its count becomes the typed
						// quantity and its index becomes 0.
						activity.selectedItem.setCount(quantity);
						activity.selectedItem.setIndex(0);//设置默认判断标志

						itemList.add(activity.selectedItem);

						// Shop id, name and freight come from the loaded product, so product must
						// be set; kind carries the user id.
						ItemBundle newOrder = new ItemBundle(activity.product.getShopId(), activity.product.getShopName(), itemList, activity.product.getFreight());
						newOrder.setPosition(0);
						newOrder.setKind(AppUtils.locationInfo.getUserId());

						Intent intent = new Intent(activity.context, ShoppingAddressActivity.class);
						intent.putExtra("order",newOrder);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.hold,R.anim.push_down_out);

					}
        		}
    	}
	   }	
    } 
}
