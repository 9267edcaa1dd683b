/*
 * Forwards a tap on the avatar area to the fragment's upload-photo dialog.
 */
package unnamed;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	AvatarClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		fragment.showPhotoPicker();
	}
}
