/*
 * Fills the signed-in header with the session's name, a member-ID label and the avatar whenever a
 * message arrives; ProfileFragment posts to it from bindViews and onResume.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;

class ProfileHandler extends Handler {

    final ProfileFragment fragment;

	ProfileHandler(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void handleMessage(Message handleMsg) {
		// Requires a non-null locationInfo; the fragment posts here only after checking that.
		fragment.nameText.setText(AppUtils.locationInfo.getName());
		fragment.memberIdText.setText("会员ID：" + AppUtils.locationInfo.getId());
		ImageLoader imageLoader = new ImageLoader(fragment.context);
		if (!AppUtils.locationInfo.getLogo().equals(""))
			imageLoader.displayImage(AppUtils.locationInfo.getLogo(), fragment.avatarImage);
		else
			fragment.avatarImage.setImageResource(R.drawable.avatar_thumb);
	}
}
