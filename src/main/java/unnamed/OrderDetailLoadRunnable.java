/*
 * Starts loading one order's details by passing the activity and the orderId it holds when run
 * executes to OrderDetailActivity.startLoad.
 */
package unnamed;

import com.norlevik.activity.OrderDetailActivity;

/**
 * 加载
 */
public class OrderDetailLoadRunnable implements Runnable {

    // 所属界面
    final OrderDetailActivity activity;

    // 线程
    public OrderDetailLoadRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载订单详情
     */
    public void run() {
        OrderDetailActivity.startLoad(activity, activity.orderId);
    }

}
