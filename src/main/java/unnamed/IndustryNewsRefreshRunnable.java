/*
 * Sends the news-category request: run builds it from no inputs, so every run asks for the same
 * thing, and gives it with the activity to HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.IndustryNewsActivity;

// 加载行业新闻分类
public class IndustryNewsRefreshRunnable implements Runnable {

    // 所属界面
    final IndustryNewsActivity activity;

    /**
     * 构造
     */
    public IndustryNewsRefreshRunnable(IndustryNewsActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送请求
     */
    public void run() {
        // 分类请求
        ApiRequest apiRequest = ApiRequest.newsCategories();
        new HttpRequestTask(apiRequest, activity);
    }

}
