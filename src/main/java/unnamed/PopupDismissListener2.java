/*
 * Dismiss callback for a NewsListFragment popup; it keeps the fragment reference but takes no
 * action.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {

	final NewsListFragment owner;

	PopupDismissListener2(final NewsListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {

	}
}
