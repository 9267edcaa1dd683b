/*
 * Listens for the category popup closing; onDismiss takes no action, so dismissing the popup by
 * any means changes no state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.IndustryNewsActivity;

/**
 * 一级分类关闭监听
 */
public class IndustryNewsPopupDismissListener implements PopupWindow.OnDismissListener {

    // 所属界面
    final IndustryNewsActivity activity;

    // 监听器
    public IndustryNewsPopupDismissListener(IndustryNewsActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
    }

}
