/*
 * Asks for confirmation before signing out, passing the tapped logout button on to
 * LogoutConfirmListener, which does the actual work.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	LogoutClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(fragment.getActivity());
		logoutBuilder.setTitle("温馨提示");
		logoutBuilder.setMessage("确定注销账户吗？");
		logoutBuilder.setPositiveButton("确定", new LogoutConfirmListener(this, view));
		// A null listener lets Cancel just close the dialog.
		logoutBuilder.setNegativeButton("取消", null);
		logoutBuilder.create().show();
	}
}
