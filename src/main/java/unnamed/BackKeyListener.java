/*
 * Consumes the back key for the popup's view by returning true for KEYCODE_BACK, so back cannot
 * close it; other keys pass on, and every key event is logged.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * 弹出窗口 禁止返回键关闭当前的view 对应事件, 手动关闭.
 */
class BackKeyListener implements View.OnKeyListener {

    final RouteGuidePopup owner;

    BackKeyListener(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        AppLog.log("RouteGuide", "返回了");
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
