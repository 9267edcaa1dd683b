/*
 * Sends a leave-message request: run builds it from the form given at construction via
 * ApiRequest.leaveMessage and hands it, with the activity, to HttpRequestTask; constructing the
 * runnable sends nothing.
 */
package unnamed;

import com.norlevik.activity.LeaveMessageActivity;

// 留言提交请求
public class LeaveMessageRequestRunnable implements Runnable {

    // 提交表单
    private final LeaveMessageForm form;
    // 所属界面
    final LeaveMessageActivity activity;

    /**
     * 留言提交
     */
    public LeaveMessageRequestRunnable(LeaveMessageActivity activity, LeaveMessageForm form) {
        this.activity = activity;
        this.form = form;
    }

    /**
     * 提交
     */
    public void run() {
        // 留言请求
        ApiRequest apiRequest = ApiRequest.leaveMessage(form);
        new HttpRequestTask(apiRequest, activity);
    }

}
