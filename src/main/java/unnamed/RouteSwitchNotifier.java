/*
 * GuideManager.attach installs this as the assist panel's close listener. On close it clears the
 * ImageCache route and shows a short toast using the manager's application context.
 */
package unnamed;

import android.widget.Toast;

class RouteSwitchNotifier implements AssistCloseListener {
    final GuideManager presenter;

    RouteSwitchNotifier(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override
    public void onClose() {
        ImageCache.getInstance().clearRoute();
        Toast.makeText(this.presenter.appContext, "\u4e3b\u8f85\u8def\u53d1\u751f\u5207\u6362\uff0c\u91cd\u65b0\u89c4\u5212\u8def\u7ebf", 0).show();
    }
}
