/*
 * Fills the order detail screen once loading reports back: the root layout replaces the scroll
 * area's content, the item list gets a CartItemAdapter over activity.detailItems, and the text
 * views are set from activity.orderInfo.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.OrderDetailActivity;

// 订单详情加载通知
public class OrderDetailHandler extends Handler {

    // 所属界面
    final OrderDetailActivity activity;

    /**
     * 通知
     */
    public OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 填充订单详情
     */
    @Override
    public void handleMessage(Message msg) {
        // msg.what is never checked, so any message fills the screen; orderInfo must be set before
        // it is sent.
        super.handleMessage(msg);

        // 主区域插入
        activity.contentScroll.removeAllViews();
        // removeAllViews first detaches rootLayout if it is already there, so a repeated message
        // does not fail on addView.
        activity.contentScroll.addView(activity.rootLayout);
        // 初始化适配器
        CartItemAdapter cartItemAdapter = new CartItemAdapter(activity.context, activity.detailItems);
        // 设置加载
        activity.detailsList.setAdapter(cartItemAdapter);

        // 订单号
        activity.postTimeView.setText("订单号：" + activity.orderInfo.getOrderNo());
        // 下单时间
        activity.orderStatusView.setText("下单时间：" + activity.orderInfo.getCreateTime());

        // 总价
        activity.totalMoneyView.setText("总价：" + activity.orderInfo.getTotalPrice() + "(包含商家邮费)");
        // 买家信息
        activity.orderStatusNameView.setText("买家信息:");
        // 地址
        activity.orderSnView.setText(activity.orderInfo.getAddress());
        // 判空
        if (activity.orderInfo.getRemark() == null || "".equals(activity.orderInfo.getRemark())) {
            // A remark that is null or "" shows the fixed no-message text; any other remark, even
            // one of spaces, is shown as is.
            activity.addressView.setText("暂无留言");
        } else {
            activity.addressView.setText(activity.orderInfo.getRemark());
        }
        // 名称
        activity.countView.setText("名称：" + activity.orderInfo.getShopName());
        // 电话
        activity.payMsgView.setText("电话：" + activity.orderInfo.getMobile());
        // 数量与单位
        activity.shopNameView.setText(activity.orderInfo.getCount() + activity.orderInfo.getUnit());

    }

}
