/*
 * Minus button for the purchase quantity, whose lowest allowed value is 1.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norlevik.activity.ProductDetailActivity;

public class QuantityDecreaseListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	public QuantityDecreaseListener(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onClick(View view) {

		//数量默认为1
		if (activity.countInput.getText().toString().trim() == null|| "" .equals(activity.countInput.getText().toString().trim())) {

			activity.countInput.setText("1");
		}
		// An empty field is set to "1" first, so parsing succeeds. From 1 a toast appears; from 3
		// the field becomes 2. Text that is not an integer makes parseInt throw.
		if (Integer.parseInt(activity.countInput.getText().toString().trim())>1) {

			activity.countInput.setText(String.valueOf(Integer.parseInt(activity.countInput.getText().toString().trim()) - 1));
		}else {
			//提示购买数量不能小于1
			Toast.makeText(activity.context," 购买数量不能小于1！", Toast.LENGTH_LONG).show();
		}
	}
}
