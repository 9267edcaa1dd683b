/*
 * Dialog button handler that leaves the pay screen for MainActivity with a left slide.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.PayFragment;

public class BackToMainClickListener implements DialogInterface.OnClickListener {
	final PayFragment fragment;

	public BackToMainClickListener(PayFragment payFragment) {
		this.fragment=payFragment;
	}
	
	@Override
	public void onClick(DialogInterface di, int button) {
		
		// PayFragment serves as the Context here, and unlike BackToShopClickListener this handler
		// does not call finish().
		Intent intent = new Intent(fragment, MainActivity.class);
		fragment.startActivity(intent);
		fragment.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
