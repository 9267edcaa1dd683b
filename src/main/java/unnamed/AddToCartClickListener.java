/*
 * Checks the quantity typed on the product page and, if every check passes, adds the selected item
 * to the cart. The checks run in a fixed order, and each failure stops with a toast: an empty or
 * "0" quantity, the "mianyi" shipping type, no login, zero stock, then a quantity above stock.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ProductDetailActivity;

public class AddToCartClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public AddToCartClickListener(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View v) {
		//加入购物车判断

		String quantity=activity.countInput.getText().toString().trim();	
		// The comparison is made after trimming, so " 0 " is caught, but "00" is not and goes on
		// to the stock checks.
		if (quantity.equals("0")||quantity.equals("")) {
			AppUtils.showToast(activity.context, "数量不能为0！");
	    } else {
	    	
	    	//面议商品不能加入购物车
			if (ProductDetailActivity.getShippingType(activity).equals("mianyi")) {
				AppUtils.showToast(activity.context, "此商品属于面议商品不能加入购物车！");
			} else {
				if (AppUtils.locationInfo == null) {
					
					AppUtils.showToast(activity.context, "您当前尚未登录，不能加入购物车！");
				} else {
					
					if (activity.countInput.getText().toString().trim() != null && !"" .equals(activity.countInput.getText().toString().trim())){
						
						// titleView holds the stock text that ProductDataHandler writes; both it
						// and the quantity must be integer text or parseInt throws.
						int stockNumber=Integer.parseInt(activity.titleView.getText().toString().trim());
						if (stockNumber==0) {

							AppUtils.showToast(activity.context, "本产品已售完，请选择其他商品！");
							return;
						}else {
							
							int buyNumber=Integer.parseInt(activity.countInput.getText().toString().trim());

							if (buyNumber>stockNumber) {
								
								AppUtils.showToast(activity.context, "购买的数量超过库存，请重新选择数量 ！");
								return;
							}
						}
					}

					// The cart item is rebuilt from selectedItem before addToCartFrom runs, and
					// the success toast follows without checking any result.
					activity.cartItem = new OrderItem(activity.selectedItem);

					ProductDetailActivity.addToCartFrom(activity, quantity);
					AppUtils.showToast(activity.context, "加入购物车成功！");
        		}
    	}
	   }	    
	}
}
