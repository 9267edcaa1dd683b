package unnamed;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;

/**
 * Closes the screen with the shared exit animation.
 */
public class CheckPayBackClickListener implements View.OnClickListener {
	final CheckPayInfo activity;

	public CheckPayBackClickListener(CheckPayInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968576, 2130968577);
	}
}
