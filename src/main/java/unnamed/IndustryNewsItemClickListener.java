/*
 * Handles a tap in the category popup: the tapped entry of the shared AppUtils.areaItems list is
 * shown on the category button, paging restarts at page 1, the list is blanked and its footer
 * dropped, then news for the entry's id is loaded.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.IndustryNewsActivity;

/**
 * 行业新闻一级分类选择监听
 */
public class IndustryNewsItemClickListener implements AdapterView.OnItemClickListener {

    // 所属界面
    final IndustryNewsActivity activity;

    // 监听器
    public IndustryNewsItemClickListener(IndustryNewsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ValueEntry item = (ValueEntry) AppUtils.areaItems.get(position);
        // 记录所选分类
        activity.pageCount = item.getId();
        activity.newsTypeButton.setText(item.getValue());
        activity.newsTypePopup.dismiss();
        // 列表页面从第一页开始试图
        activity.pageIndex = 1;
        // 插入Blank页面
        AppUtils.showBlankLayout(activity.context, activity.newsContainer);
        // 移除脚布局文件
        activity.newsList.removeFooterView(activity.footerView);
        // Offline, the blank layout stays and no request is sent.
        if(AppUtils.isNetworkAvailable(activity.context)) {
            // 开始加载消息
            IndustryNewsActivity.loadNewsPage(activity, item.getId());
        }
    }

}
