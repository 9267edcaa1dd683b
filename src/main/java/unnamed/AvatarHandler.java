/*
 * Redraws the profile avatar when ProfileFragment.onResponse posts to it after an upload, loading
 * the stored logo address or falling back to the bundled thumbnail.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;

class AvatarHandler extends Handler {

    final ProfileFragment fragment;

	AvatarHandler(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void handleMessage(Message handleMsg) {
		ImageLoader imageLoader = new ImageLoader(fragment.context);
		// Needs a non-null session and logo, since both are dereferenced before the comparison.
		if (!AppUtils.locationInfo.getLogo().equals(""))
			imageLoader.displayImage(AppUtils.locationInfo.getLogo(), fragment.avatarImage);
		else
			fragment.avatarImage.setImageResource(R.drawable.avatar_thumb);
	}
}
