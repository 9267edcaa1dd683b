/*
 * Back button on the pay screen. Its action depends on the fragment's pay status: 0 asks for
 * confirmation before leaving, 1 goes straight to MainActivity, and any other value does nothing.
 */
package unnamed;

import com.norlevik.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.PayFragment;

public class PayCancelClickListener implements View.OnClickListener {

	final PayFragment fragment;

	public PayCancelClickListener(PayFragment payFragment) {
		this.fragment=payFragment;
	}
	@Override
	public void onClick(View v) {
		
		if (PayFragment.getPayStatus(fragment) == 0) {
			
			AlertDialog.Builder dialog;
			
			dialog = new AlertDialog.Builder(fragment.context);
			dialog.setTitle("温馨提示");
			dialog.setMessage("确定放弃支付吗？");
			dialog.setPositiveButton(R.string.ok,
					new PayCancelConfirmListener(PayCancelClickListener.this) ); // 确定
			dialog.setNegativeButton("取消", null); // 取消
			dialog.show();
		}
		// PayResultHandler sets status 1 on a "9000" result, so after a successful payment no
		// confirmation is asked.
		if (PayFragment.getPayStatus(fragment) == 1) {
			
			Intent intent = new Intent(fragment, MainActivity.class);
			fragment.startActivity(intent);
			fragment.overridePendingTransition(R.anim.left_in, R.anim.left_out);
		}
	}
}
