/*
 * Works out the payment total for the fragment's order and starts payment with it.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.PayFragment;

public class PayAmountClickListener implements View.OnClickListener {

	final PayFragment fragment;

	public PayAmountClickListener(PayFragment payFragment) {
			
		this.fragment=payFragment;
	}

	@Override
	public void onClick(View view) {
		//支付
		String name = "";
		double amount=0;
		int number=fragment.order.getItems().size();
		for (int i = 0; i < number; i++) {
			// Titles are joined with no separator, so "A" and "B" give "AB", which becomes the
			// payment name. Price and count strings must parse as doubles.
			name += fragment.order.getItems().get(i).getTitle();
			String price=fragment.order.getItems().get(i).getPrice();
			String count=fragment.order.getItems().get(i).getNumber();
			amount=AppUtils.add2(amount, AppUtils.multiply2(Double.parseDouble(price), Double.parseDouble(count)));
		}
		// A null or blank note is written back to the order as "0", then parsed and added to the
		// total as an extra amount.
		if (fragment.order.getNote() == null || fragment.order.getNote().trim().isEmpty()) {
			fragment.order.setNote("0");
		}
		amount=AppUtils.add2(amount, Double.parseDouble(fragment.order.getNote()));
		PayFragment.pay(fragment,name,"商品描述",String.valueOf(amount));
	}

}
