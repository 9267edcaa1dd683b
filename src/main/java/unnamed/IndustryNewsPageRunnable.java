/*
 * Sends one news-page request for a fixed category, pairing the category id given at construction
 * with the activity's pageIndex as read at run time, then hands it with the activity to
 * HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.IndustryNewsActivity;

// 按分类加载行业新闻
public class IndustryNewsPageRunnable implements Runnable {

    // 分类ID
    private final int categoryId;
    // 所属界面
    final IndustryNewsActivity activity;

    /**
     * 构造
     */
    public IndustryNewsPageRunnable(IndustryNewsActivity activity, int categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    /**
     * 发送请求
     */
    public void run() {
        // 分类ID与当前页码
        ApiRequest apiRequest = ApiRequest.newsDetail(categoryId, activity.pageIndex);
        new HttpRequestTask(apiRequest, activity);
    }

}
