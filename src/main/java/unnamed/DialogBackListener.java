/*
 * Flip callback that GuideDialog installs. On flip-in it runs the dialog's back handling, which
 * dismisses it, then makes the tip view invisible; flip-out does nothing.
 */
package unnamed;

import android.view.View;

class DialogBackListener implements FlipCallback {
	final GuideDialog	owner;

	DialogBackListener(GuideDialog guidedialog) {
		owner = guidedialog;
	}

	@Override
	public void onFlipIn() {
		owner.onBackPressed();
		owner.tipView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onFlipOut() {
	}
}
