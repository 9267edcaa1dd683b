/*
 * Performs the sign-out once confirmed: it clears the local database records, drops the in-memory
 * session and type list, hides the logout button, and switches the profile to its signed-out
 * layout.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final LogoutClickListener listener;

	private final View targetView;

	LogoutConfirmListener(final LogoutClickListener listener, final View view) {
		this.listener = listener;
		targetView = view;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		PlatformDbHelper dbHelper = new PlatformDbHelper(listener.fragment.context);
		dbHelper.deleteRecord();
		// The id is read here, before locationInfo is set to null below; reversing these steps
		// would fail.
		dbHelper.deleteIfExists(AppUtils.locationInfo.getId());
		dbHelper.close();
		// targetView is the logout button that opened the dialog.
		targetView.setVisibility(View.GONE);
		AppUtils.locationInfo = null;
		AppUtils.typeItems.clear();
		listener.fragment.loggedOutLayout.setVisibility(View.VISIBLE);
		listener.fragment.loggedInLayout.setVisibility(View.GONE);
		AppUtils.showToast(listener.fragment.context, "注销成功！");
	}
}
