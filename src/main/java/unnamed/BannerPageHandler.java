/*
 * On any message, moves the fragment's banner pager to currentPage, ignoring the message contents
 * and running on this handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class BannerPageHandler extends Handler {
    final HomeFragment fragment;

    BannerPageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        fragment.bannerPager.setCurrentItem(fragment.currentPage);
    }

}
