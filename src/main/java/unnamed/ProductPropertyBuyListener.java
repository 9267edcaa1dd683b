/*
 * Starts a one-item checkout from the product property screen. When a login is present, it wraps
 * the product item in an ItemBundle with the shop id, name and freight, and passes it to
 * ShoppingAddressActivity under the "order" extra.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ProductPropertyActivity;
import com.norlevik.activity.ShoppingAddressActivity;

import java.util.ArrayList;

public class ProductPropertyBuyListener implements View.OnClickListener{

	final ProductPropertyActivity activity;
	public ProductPropertyBuyListener(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(AppUtils.locationInfo == null){
			AppUtils.showToast(activity.context, "您当前尚未登录，不能购买！");
		}else{
			ArrayList cartItems = new ArrayList();
			// A direct purchase always orders one unit and overwrites any count already set on the
			// shared productItem.
			activity.productItem.setCount("1");
			cartItems.add(activity.productItem);
			ItemBundle itemBundle = new ItemBundle(activity.product.getShopId(),
					activity.product.getShopName(), cartItems, activity.product.getFreight());
			itemBundle.setPosition(0);
			// The kind field gets the user id from locationInfo, which the null check above
			// guarantees is present.
			itemBundle.setKind(AppUtils.locationInfo.getUserId());
			
			Intent intent = new Intent(
					activity.context, ShoppingAddressActivity.class);
			intent.putExtra("order", itemBundle);
			activity.startActivity(intent);
			activity.overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
		}
	}

}
