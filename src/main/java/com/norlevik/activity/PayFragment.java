/*
 * Runs the payment screen. onCreate takes a serialized order and an order_id from the intent and
 * binds the back and pay views to listener objects. Paying goes through the static pay method to
 * startPay. startPay checks that PayConfig has a partner and seller, builds a quoted key=value
 * order string and signs it with PayConfig.privateKey. It then URL-encodes the signature and hands
 * the signed string to a runnable on a new thread. payStatus, read and written through static
 * accessors, decides whether the back key asks for confirmation or returns to MainActivity.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlipayPayRunnable;
import unnamed.AlertHelper;
import unnamed.AppUtils;
import unnamed.ApiRequest;
import unnamed.HttpRequestTask;
import unnamed.BackToMainClickListener;
import unnamed.ItemBundle;
import unnamed.PayAmountClickListener;
import unnamed.PayCancelClickListener;
import unnamed.PayConfig;
import unnamed.PayResultHandler;
import unnamed.ResponseListener;
import unnamed.SignUtils;

public class PayFragment extends Activity implements ResponseListener {
    public ItemBundle order;
    public String orderId;
    public Context         context;
    private ProgressDialog progressDialog = null;
    /**
     * 0 makes the back key ask for confirmation, and any other value sends the user to
     * MainActivity; it changes only through setPayStatus.
     */
    private int payStatus = 0;
    ImageView backView;
    TextView payView;
    private Handler handler = new PayResultHandler(this);
    private void initViews() {
        backView = (ImageView) this.findViewById(R.id.backView);
        payView = (TextView) this.findViewById(R.id.payView);
    }

    private void bindListeners() {
        backView.setOnClickListener(new PayCancelClickListener(this));
        payView.setOnClickListener(new PayAmountClickListener(this));
    }
    /**
     * True only when partner and seller are both non-null and non-empty.
     */
    private boolean isConfigured() {
        if (PayConfig.partner != null && PayConfig.partner.length() > 0
                && PayConfig.seller != null && PayConfig.seller.length() > 0) {
            return true;
        }
        return false;
    }
    private void startPay(String subject, String body, String price) {
        if (isConfigured()) {
            // The signature covers the order string alone; the sign and sign_type pairs are
            // appended after signing.
            String orderInfo = getOrderInfo(subject, body, price);
            String signType = getSignType();
            String sign = signContent(signType, orderInfo);

            try {
                // If encoding fails, the exception is caught and the unencoded signature is used
                // as is.
                sign = URLEncoder.encode(sign, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Resulting shape: the order string, then &sign="encoded signature", then
            // &sign_type="RSA", so the signature is quoted like every other value.
            String info = orderInfo + "&sign=\"" + sign + "\"" + "&"
                    + getSignType();
            // The payment runnable runs on its own thread, off the UI thread, and receives this
            // activity and the signed string.
            new Thread(new AlipayPayRunnable(this, info)).start();
        } else {
            AlertHelper.showAlertDialog(this, "提示", "缺少partner或者seller", R.drawable.infoicon);
        }

    }
    /**
     * Formats the current time as ten MMddHHmmss digits, appends a random int and keeps the first
     * 15 characters. For example, timestamp T plus 1234567890 gives T followed by 12345.
     */
    String generateOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }
    /**
     * Signs with PayConfig.privateKey through SignUtils.sign.
     */
    String signContent(String signType, String content) {
        String sign = "";
        sign = SignUtils.sign(content, PayConfig.privateKey);
        return sign;
    }
    /**
     * Each value is wrapped in double quotes, and the pairs are joined by &. subject, body and
     * price are inserted as given. The rest are fixed: the notify URL, service, payment_type 1,
     * the utf-8 charset and it_b_pay 30m.
     */
    String getOrderInfo(String subject, String body, String price) {
        String orderInfo = "partner=" + "\"" + PayConfig.partner + "\"";
        orderInfo += "&";
        orderInfo += "seller=" + "\"" + PayConfig.seller + "\"";
        orderInfo += "&";
        orderInfo += "out_trade_no=" + "\"" + generateOutTradeNo() + "\"";
        orderInfo += "&";
        orderInfo += "subject=" + "\"" + subject + "\"";
        orderInfo += "&";
        orderInfo += "body=" + "\"" + body + "\"";
        orderInfo += "&";
        orderInfo += "total_fee=" + "\"" + price + "\"";
        orderInfo += "&";
        orderInfo += "notify_url=" + "\"" + "http://notify.java.jpxx.org/index.jsp" + "\"";
        orderInfo += "&";
        orderInfo += "service=\"mobile.securitypay.pay\"";
        orderInfo += "&";
        orderInfo += "payment_type=\"1\"";
        orderInfo += "&";
        orderInfo += "_input_charset=\"utf-8\"";
        orderInfo += "&";
        orderInfo += "it_b_pay=\"30m\"";
        return orderInfo;
    }
    @Override
    public void onResponse(int requestId, String resultValue) {
        switch (requestId) {
            case 7007: {
                try {
                    JSONObject jObject = new JSONObject(resultValue);
                    jObject.getString("errorid");
                    AppUtils.getStringOrEmpty(jObject, "msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
    }
    String getSignType() {
        String getSignType = "sign_type=\"RSA\"";
        return getSignType;
    }
    /**
     * Sends the pay-order request with this activity as listener; the reply arrives in onResponse
     * under request id 7007.
     */
    public void requestOrder(String orderId) {
        ApiRequest request = ApiRequest.payOrder(orderId);
        new HttpRequestTask(request, this);
    }
    /**
     * Nulls the field after dismissing, so a second call does nothing; exceptions from dismiss are
     * logged and swallowed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pay);
        MyApplication.getInstance().addActivity(this);
        context = this;
        order = (ItemBundle) this.getIntent().getSerializableExtra("order");
        orderId = this.getIntent().getStringExtra("order_id");
        initViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses any dialog still showing, so it is not left attached to the window of the
        // destroyed activity.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Status 0 consumes the key by returning true and shows a confirmation dialog; leaving
            // is handled by BackToMainClickListener on the positive button.
            if (PayFragment.getPayStatus(PayFragment.this) == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定放弃支付吗？");
                builder.setPositiveButton(R.string.sure, new BackToMainClickListener(this));
                builder.setNegativeButton("取消", null);
                builder.show();
                // keep the activity open until the user confirms
                return true;
            } else {
                // For any other status MainActivity is started, and the key then falls through to
                // the default handling below.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These static accessors let helper classes built with this activity read and change its
     * private payStatus, reach its handler and call startPay.
     */
    public static int getPayStatus(PayFragment frag) {
        return frag.payStatus;
    }

    public static void setPayStatus(PayFragment frag, int status) {
        frag.payStatus = status;
    }

    public static void pay(PayFragment frag, String subject, String body, String price) {
        frag.startPay(subject, body, price);
    }

    public static Handler getHandler(PayFragment frag) {
        return frag.handler;
    }
}
