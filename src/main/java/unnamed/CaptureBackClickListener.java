/*
 * Click listener that finishes the capture activity and overrides no transition, so the platform's
 * default exit animation plays.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CaptureActivity;

public class CaptureBackClickListener implements View.OnClickListener {
	final CaptureActivity activity;

	public CaptureBackClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
