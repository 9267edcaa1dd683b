/*
 * Plus button for the purchase quantity, capped by the stock shown in titleView.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norlevik.activity.ProductDetailActivity;

public class QuantityIncreaseListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public QuantityIncreaseListener(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View view) {

		//数量默认为1
		if (activity.countInput.getText().toString().trim() == null
				|| "" .equals(activity.countInput.getText().toString().trim())) {

			activity.countInput.setText("1");
		}
		// Steps up only if the result stays within stock: with stock 3, 2 becomes 3 but 3 shows
		// the toast. An empty field starts at 1, and then a stock of 0 or 1 blocks every step.
		if ((Integer.parseInt(activity.countInput.getText().toString().trim()))+1<=Integer.parseInt(activity.titleView.getText().toString().trim())) {

			activity.countInput.setText(String.valueOf(Integer.parseInt(activity.countInput.getText().toString().trim()) + 1));
		}else {
			//提示输入的数量大于剩余库存
			Toast.makeText(activity.context," 购买数量超过库存了哟！",Toast.LENGTH_LONG).show();
		}
	}
}
