/*
 * One listener is attached to an order group's buttons and is bound to that group's position, a
 * progress bar, an action and a status. A click either posts a runnable that sends a server
 * request or opens another activity. Each request names this listener as receiver, and onResponse
 * sends the reply by code to one of three parsers. Each parser maps the JSON errorid to
 * Message.what 0 or -1, puts the msg text in a Bundle and sends it to its own handler. That
 * handler hides the progress bar, shows a toast and, for two of the three, drops the group from
 * owner.groups.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.norlevik.activity.PayFragment;
import com.norlevik.activity.WuliuListActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the action buttons of the order group at index. action and status decide what a click
 * does. Server replies come back through onResponse.
 */
class OrderClickListener implements View.OnClickListener, ResponseListener {

    /**
     * Supplies groups, context, activity and the adapter reference self that the runnables and
     * handlers use.
     */
    final OrderExpandableAdapter owner;
    /**
     * Position of this listener's group in owner.groups; read again whenever a runnable or handler
     * runs.
     */
    int index;
    ProgressBar progress;
    /**
     * action 1 with status 0 uses buttonA and buttonB, action 1 with status 2 reloads, and action
     * 2 with status 1 opens the logistics list; every other pair does nothing on click.
     */
    int action;
    Handler closeHandler;
    Handler shipHandler;
    Handler confirmHandler;
    int status;

    /**
     * The three handlers are created here with the default Handler constructor, so they are bound
     * to this thread's looper, which must exist.
     */
    public OrderClickListener(OrderExpandableAdapter orderExpandableAdapter, int i, ProgressBar progressbar, int j, int k) {
        this.owner = orderExpandableAdapter;
        closeHandler = new CloseOrderHandler(this);
        shipHandler = new ShipOrderHandler(this);
        confirmHandler = new ConfirmReceiptHandler(this);
        index = i;
        progress = progressbar;
        action = j;
        status = k;
    }

    // Posts an ApiRequest.orderSuccess request for the order.
    void closeOrder(int orderId) {
        new Handler().post(new ConfirmReceiptRunnable(this, orderId));
    }

    // Posts an ApiRequest.closeOrder request for the order.
    void shipOrder(int orderId, int shopId) {
        new Handler().post(new ShipOrderRunnable(this, orderId, shopId));
    }

    /**
     * 解析关闭订单返回结果
     */
    private void parseCloseResult(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            // A missing errorid throws JSONException, which is only printed, so no message reaches
            // closeHandler.
            String errorId = jObj.getString("errorid");
            String msg = AppUtils.getStringOrEmpty(jObj, "msg");
            Message respMsg = new Message();
            Bundle data = new Bundle();
            data.putString("msg", msg);
            // errorid is compared as text: only "0" counts as success, and anything else becomes
            // what -1.
            if (errorId.equals("0")) {
                respMsg.what = 0;
            } else {
                respMsg.what = -1;
            }
            respMsg.setData(data);
            closeHandler.sendMessage(respMsg);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Same errorid-to-what mapping as parseCloseResult, but the message goes to shipHandler.
     */
    private void parseShipResult(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String errorId = jObj.getString("errorid");
            String msg = AppUtils.getStringOrEmpty(jObj, "msg");
            Message respMsg = new Message();
            Bundle data = new Bundle();
            data.putString("msg", msg);
            if (errorId.equals("0")) {
                respMsg.what = 0;
            } else {
                respMsg.what = -1;
            }
            respMsg.setData(data);
            shipHandler.sendMessage(respMsg);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Same errorid-to-what mapping again, delivered to confirmHandler.
     */
    private void parseConfirmResult(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String errorId = jObj.getString("errorid");
            String msg = AppUtils.getStringOrEmpty(jObj, "msg");
            Message respMsg = new Message();
            Bundle data = new Bundle();
            data.putString("msg", msg);
            if (errorId.equals("0")) {
                respMsg.what = 0;
            } else {
                respMsg.what = -1;
            }
            respMsg.setData(data);
            confirmHandler.sendMessage(respMsg);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        // Touches the views directly rather than through a handler.
        progress.setVisibility(View.INVISIBLE);
        AppUtils.showToast(owner.context, error);
    }

    @Override
    public void onResponse(int code, String response) {
        // Replies with any other code are ignored.
        if (code == 46) {
            parseCloseResult(response);
        } else if (code == 48) {
            parseShipResult(response);
        } else if (code == 49) {
            parseConfirmResult(response);
        }
    }

    @Override
    public void onClick(View v) {
        // The loop runs its body at most once, and only when this.index is between 0 and the group
        // count minus 1; for example, with 3 groups and index 5 the click does nothing.
        int index = 0;
        for (int size = owner.groups.size(); index < size; ++index) {
            if (index == this.index) {
                if (this.action == 1) {
                    if (this.status == 0) {
                        // buttonA posts CloseOrderRunnable. buttonB rebuilds the order as an
                        // ItemBundle and opens PayFragment.
                        if (v.getId() == R.id.buttonA) {
                            // Shown before posting; the handler that receives the reply, or
                            // onError, hides it again.
                            progress.setVisibility(View.VISIBLE);
                            new Handler().post(new CloseOrderRunnable(this));
                        } else if (v.getId() == R.id.buttonB) {
                            // A null locationInfo means there is no logged-in user, so no payment
                            // screen is built.
                            if (AppUtils.locationInfo == null) {
                                AppUtils.showToast(owner.context, "您当前尚未登录，不能购买！");
                                return;
                            }
                            int shopId = ((OrderGroup) owner.groups.get(this.index)).getShopId();
                            String shopName = ((OrderGroup) owner.groups.get(this.index)).getShopName();
                            ArrayList orderItems = ((OrderGroup) owner.groups.get(this.index)).getItems();
                            ItemBundle orderBundle = new ItemBundle(shopId, shopName, orderItems);
                            orderBundle.setNote(((OrderGroup) owner.groups.get(this.index)).getNote());
                            orderBundle.setKind(AppUtils.locationInfo.getId());
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                            // owner.context is not an Activity.
                            Intent intent = new Intent(owner.context, PayFragment.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("order", orderBundle);
                            // The loop variable equals this.index here. The order id goes in as a
                            // String, while the logistics branch passes an int under the same key.
                            intent.putExtra("order_id", String.valueOf(((OrderGroup) owner.groups.get(index)).getOrderId()));
                            owner.context.startActivity(intent);
                            owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else if (this.status == 2) {
                        // ReloadOrderRunnable calls closeOrder, which posts a
                        // ConfirmReceiptRunnable for this group's order.
                        progress.setVisibility(View.VISIBLE);
                        new Handler().post(new ReloadOrderRunnable(this));
                    }
                } else if (this.action == 2 && this.status == 1) {
                    // This branch does not check which view was clicked; any button with this
                    // listener opens the logistics list.
                    int orderId = ((OrderGroup) owner.groups.get(this.index)).getOrderId();
                    Intent intent = new Intent(owner.context, WuliuListActivity.class);
                    intent.putExtra("order_id", orderId);
                    owner.activity.startActivity(intent);
                    owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    }

}
