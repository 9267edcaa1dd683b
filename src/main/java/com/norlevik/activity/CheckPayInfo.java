/*
 * Shows an order confirmation screen built from an Address and an ItemBundle passed in the
 * launching Intent, and lets the user submit payment. onCreate reads those extras first, then
 * initViews fills the labels and adds up each item's unit price times quantity, then bindListeners
 * attaches the pay and back click handlers. Order work is queued on the calling thread's looper as
 * a PayOrderTask through postUpdateOf. A server reply reaching onResponse becomes a Message for
 * the handler: what 0 carries msg and order_id, and what -1 carries msg only.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AppUtils;
import unnamed.CheckPayBackClickListener;
import unnamed.CommentSubmitListener;
import unnamed.ItemBundle;
import unnamed.OrderItem;
import unnamed.PayCheckHandler;
import unnamed.PayOrderTask;
import unnamed.ResponseListener;

/**
 * 确认支付页面
 */
public class CheckPayInfo extends Activity implements ResponseListener {

    /**
     * Set in onCreate from the "address" extra; initViews dereferences it at once, so a launch
     * without that extra throws a NullPointerException there.
     */
    public Address address; // 收货人信息
    public Context context;
    public ItemBundle order;
    public ProgressBar progressBar;
    public EditText remarkEdit;
    ImageView backButton;
    TextView userNameText;
    TextView addressText;
    TextView shopNameText;
    TextView goodsText;
    TextView totalText;
    TextView priceText;
    TextView payButton;
    TextView hintText;
    /**
     * Intent传入的index，缺省为-1
     */
    public int index;
    /**
     * Receives the what 0 and what -1 messages that onResponse builds from the server reply.
     */
    Handler handler = new PayCheckHandler(this);

    /** 初始化界面元素*/
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backButton = (ImageView) findViewById(R.id.back_bv);
        userNameText = (TextView) findViewById(R.id.username_tv);
        userNameText.setText("用户名" + AppUtils.locationInfo.getUserName());
        addressText = (TextView) findViewById(R.id.address_tv);
        addressText.setText(
                "省份、城市:" + address.getProvince() + address.getCity() + "\n"
                        + "具体地址：" + address.getArea() + address.getDetailAddress() + "\n"
                        + "手机号：" + address.getPhone());
        shopNameText = (TextView) findViewById(R.id.shop_tv);
        shopNameText.setText("商家名称:  "+order.getShopName());
        goodsText = (TextView) findViewById(R.id.goods_tv);
        totalText = (TextView) findViewById(R.id.price_tv);
        priceText = (TextView) findViewById(R.id.total_price);
        String cur_money = order.getCurMoney();
        // A null or empty current amount is shown as ￥0 instead of ￥null or a bare ￥.
        if(cur_money == null || "".equals(cur_money)) cur_money = "0";
        priceText.setText("￥"+cur_money);
        hintText = (TextView) findViewById(R.id.hint_tv);

        remarkEdit = (EditText) findViewById(R.id.remark_edt);

        // get total price and goods info
        double price = 0.0f;
        String goodsInfo = "";
        // The item count is read once before looping; each OrderItem adds a name line and an
        // attribute line to goodsInfo, and its price times quantity to the running total.
        for(int i = 0, c = order.getItems().size(); i < c; i++){
            String attribute =  ((OrderItem) order.getItems().get(i)).getAttribute();
            // An attribute that is null or a single space is shown as 默认型号; equals is called on
            // the literal, so a null attribute does not throw here.
            if(" ".equals(attribute)||attribute==null) attribute = "默认型号";
            goodsInfo += "商品名称："+((OrderItem) order.getItems().get(i)).getName()+"\n";
            goodsInfo += "商品属性："+attribute+"\n";
            // 商品单价
            String oid_price = ((OrderItem) order.getItems().get(i)).getPrice();
            // 购买商品数量
            String oid_num = ((OrderItem) order.getItems().get(i)).getNumber();
            // Price and number are item strings parsed with Double.parseDouble, so a null or
            // non-numeric value throws out of initViews and onCreate; with price "12.5" and number
            // "2", multiply2 receives 12.5 and 2.0.
            price = AppUtils.add2(price, AppUtils.multiply2(Double.parseDouble(oid_price), Double.parseDouble(oid_num)));
        }
        goodsText.setText(goodsInfo);
        // The summed item total goes into price_tv, while the order's own current amount went into
        // total_price above, so the two labels can show different figures.
        totalText.setText("￥"+price);

        payButton = (TextView) findViewById(R.id.pay_bv);
    }

    /** 通过Handler投递订单任务*/
    private void postUpdate(int index, int action) {
        // A new Handler on the calling thread's looper queues the task, so it runs after the
        // current callback returns rather than inline.
        new Handler().post(new PayOrderTask(CheckPayInfo.this, index, action));
    }

    /** 供外部调用postUpdate*/
    public static void postUpdateOf(CheckPayInfo info, int index, int action) {
        // Static entry point so an object holding only a CheckPayInfo reference can queue an order
        // task for a given index and action.
        info.postUpdate(index, action);
    }

    /** 绑定事件*/
    private void bindListeners() {
        // Must run after initViews, which looks up payButton and backButton; before that both are
        // null.
        payButton.setOnClickListener(new CommentSubmitListener(this));
        backButton.setOnClickListener(new CheckPayBackClickListener(this));
    }

    /**
     * 网络请求成功
     * @param requestCode 请求码
     * @param response 响应数据
     */
    @Override
    public void onResponse(int requestCode, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-integer errorid throws JSONException, which is caught below, so no
            // message reaches the handler in that case.
            int errorid = json.getInt("errorid");
            String msg = AppUtils.getStringOrEmpty(json, "msg");
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("msg", msg);

            // Zero means success and sends what 0 with msg and order_id; any other value sends
            // what -1 with msg only.
            if(errorid ==0){
                // success
                message.what = 0;
                bundle.putString("order_id",AppUtils.getStringOrEmpty(json, "order_id"));
                message.setData(bundle);
                handler.sendMessage(message);
            }else {
                // failure
                message.what = -1;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求失败
     * @param msg 提示消息
     */
    @Override
    public void onError(String msg) {
        // not implement
    }

    /**
     * 创建Activity
     * @param savedInstanceState 保存的状态对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_pay_info_layout);

        MyApplication.getInstance().addActivity(this);

        context = this;

        // These extras must be read before initViews uses address and order; index falls back to
        // -1 when the Intent has no "index".
        address = (Address) getIntent().getSerializableExtra("address");
        order = (ItemBundle) getIntent().getSerializableExtra("order");
        index = getIntent().getIntExtra("index", -1);

        initViews();

        bindListeners();
    }

    /** 销毁Activity*/
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // progressBar stays null if onCreate stopped before initViews, hence the check.
        if(progressBar!=null){
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 按键处理
     * @param keyCode 按键码
     * @param event 事件对象
     * @return 是否处理该事件
     */
    public boolean onKeyDown(int keyCode,KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            // Runs right after finish so the screen leaves with the in_from_left/out_to_right
            // animation; the key event is still passed on to super.onKeyDown afterwards.
            this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }
}
