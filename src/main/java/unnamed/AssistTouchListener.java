/*
 * Hides the assist guide mask on any touch and returns false, so the touch is not consumed and the
 * view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class AssistTouchListener implements android.view.View.OnTouchListener {
	final AssistIconPanel	owner;

	AssistTouchListener(AssistIconPanel assiticonpanel) {
		owner = assiticonpanel;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		owner.maskView.setVisibility(View.GONE);
		return false;
	}
}
