/*
 * Opens LoginActivity from the registration screen with the left-push enter animation; the
 * registration activity is not finished, so it stays on the back stack.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.activity.RegisterActivity;

public class RegisterLoginListener implements View.OnClickListener{

	final RegisterActivity activity;
	public RegisterLoginListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, LoginActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
