/*
 * Requests ApiRequest.favoritesList for AppUtils.locationInfo's id, which must be non-null when
 * run executes, and hands the request with the activity to HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.LetterActivity;

// 加载信件列表
public class LetterLoadRunnable implements Runnable {

    // 所属界面
    final LetterActivity activity;

    /**
     * 构造
     */
    public LetterLoadRunnable(LetterActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送请求
     */
    public void run() {
        // 提交请求
        ApiRequest apiRequest = ApiRequest.favoritesList(AppUtils.locationInfo.getId());
        new HttpRequestTask(apiRequest, activity);
    }

}
