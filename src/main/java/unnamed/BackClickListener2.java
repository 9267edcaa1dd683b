/*
 * Closes the address-editing activity when clicked, then calls overridePendingTransition right
 * after finish so back_in/back_out apply to this exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class BackClickListener2 implements View.OnClickListener {
  
	final EditAddressActivity activity;


public BackClickListener2(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
	}
  }
