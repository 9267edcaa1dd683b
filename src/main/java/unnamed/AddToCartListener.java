/*
 * Click handler for a product row's cart button that fetches the product's shop details and then
 * merges the product into the shared cart. onClick checks the login state and the price type,
 * shows the row's progress bar and posts an item-details request, with this object as the
 * ResponseListener. handleResponse parses the reply into the shop fields and sends a result code
 * to AddToCartResultHandler, whose handleMessage calls updateCart on the thread that created this
 * listener. updateCart edits AppUtils.typeItems, a list of per-shop ItemBundle objects that other
 * code also reads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartListener implements View.OnClickListener, ResponseListener {
    /**
     * Filled by handleResponse from a successful reply. In updateCart, shopId picks the cart
     * bundle, and the shop name, mail price and default attribute fill a new bundle or a new line.
     */
    int goodsId;

    int shopId;
    String shopName;
    String mailPrice;
    String defaultAttribute;

    final ProductListAdapter adapter;
    /**
     * It is built in the constructor, so it delivers results to the looper of the thread that
     * creates this listener, which is the thread running the adapter's getView.
     */
    Handler resultHandler;
    int position;

    ProgressBar progressBar;
    /**
     * Taken from the adapter list when the listener is built. It is the same object as that list
     * entry, so the quantity, attribute and state set in updateCart also change the row's item.
     */
    OrderItem product;

    public AddToCartListener(ProductListAdapter owner, int pos, ProgressBar progBar) {
        adapter = owner;
        resultHandler = new AddToCartResultHandler(this);
        position = pos;
        progressBar = progBar;
        product = (OrderItem)adapter.items.get(position);
    }

    /**
     * Builds the item-details request for the goods id and hands this listener to the task;
     * handleResponse runs when onResponse gets code 27.
     */
    private void requestAddToCart(int id) {
        ApiRequest request = ApiRequest.itemDetails(id);
        new HttpRequestTask(request, this);
    }

    /**
     * msg is the reply JSON text. An errorid of 0 stores the shop fields and sends what 0; any
     * other errorid sends what -1. Either way obj carries AppUtils.getStringOrEmpty's value for
     * the msg key. If the JSON is malformed or a key is missing, control lands in the catch, no
     * message is sent and the result handler does not run for this reply.
     */
    private void handleResponse(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            int errId = json.getInt("errorid");
            String errMsg = AppUtils.getStringOrEmpty(json, "msg");
            Message resultMsg = new Message();
            resultMsg.obj = errMsg;

            if (errId == 0) {
                goodsId = json.getInt("id");
                shopId = json.getInt("sid");
                shopName = json.getString("shop_name");
                mailPrice = json.getString("mailprice");
                defaultAttribute = json.getString("default_attribute");

                resultMsg.what = 0;
                resultHandler.sendMessage(resultMsg);
            }
            else {
                resultMsg.what = -1;
                resultHandler.sendMessage(resultMsg);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * attr is the quantity to add, as text; AddToCartResultHandler passes "1". The loop finds the
     * first bundle whose getCount() equals shopId, marks it with setPosition(1) and looks there
     * for a line with the same goods id to increase. The branches after the loop add a new bundle
     * or a new line when nothing matched.
     */
    final void updateCart(String attr) {
        ItemBundle order = null;
        ArrayList goods = null;

        boolean orderExist = false;
        boolean goodsExist = false;

        int len1 = AppUtils.typeItems.size();
        int len2 = 0;

        // At most one bundle is handled, because the outer break fires right after the first shop
        // match.
        for (int i=0; i<len1; i++) {
            order = (ItemBundle) AppUtils.typeItems.get(i);
            if (order.getCount() == shopId) {
                orderExist = true;
                order.setPosition(1);
                goods = order.getItems();

                len2 = goods.size();

                for(int j=0; j<len2; j++) {
                    int id = ((OrderItem)goods.get(j)).getGoodsId();
                    String attribute = ((OrderItem)goods.get(j)).getAttribute();

                    // A line matches when its attribute is non-empty and equal to the product's,
                    // or, in the next test, when it has no attribute at all. A line with a
                    // different non-empty attribute is skipped and the scan goes on.
                    if (id == product.getGoodsId() && attribute != null && !"".equals(attribute) && attribute.equals(product.getAttribute())) {
                        goodsExist = true;

                        if (((OrderItem)goods.get(j)).getQuantity() != null) {
                            // Quantities are added as doubles, so an existing "2" plus attr "1"
                            // gives 3.0, stored as "3.0". A null quantity is simply replaced by
                            // attr below.
                            double num = Double.parseDouble(attr) + Double.parseDouble(((OrderItem)goods.get(j)).getQuantity());
                            ((OrderItem)goods.get(j)).setState(0);
                            ((OrderItem)goods.get(j)).setQuantity(String.valueOf(num));
                            break;
                        }
                        ((OrderItem)goods.get(j)).setState(0);
                        ((OrderItem)goods.get(j)).setQuantity(attr);
                        break;
                    }
                    if (id == product.getGoodsId() && (attribute == null || "".equals(attribute))) {
                        goodsExist = true;

                        if (((OrderItem)goods.get(j)).getQuantity() != null) {
                            double num = Double.parseDouble(attr) + Double.parseDouble(((OrderItem)goods.get(j)).getQuantity());
                            ((OrderItem)goods.get(j)).setState(0);
                            ((OrderItem)goods.get(j)).setQuantity(String.valueOf(num));
                            break;
                        }
                        ((OrderItem)goods.get(j)).setState(0);
                        ((OrderItem)goods.get(j)).setQuantity(attr);
                        break;
                    }
                }
                break;
            }
        }

        // only the first order of an empty cart gets the user id
        if (len1 == 0) {
            goods = new ArrayList();
            product.setQuantity(attr);
            product.setAttribute(defaultAttribute);
            product.setState(0);
            goods.add(product);

            order = new ItemBundle(shopId, shopName, goods, mailPrice);
            order.setPosition(1);
            order.setKind(AppUtils.locationInfo.getId());

            AppUtils.typeItems.add(order);
        }
        else if (!orderExist) {
            // The cart has bundles but none for this shop. A new bundle holds just this product,
            // with the default attribute and attr as its quantity; unlike the empty-cart case,
            // setKind is not called.
            goods = new ArrayList();
            product.setQuantity(attr);
            product.setAttribute(defaultAttribute);
            product.setState(0);
            goods.add(product);
            order = new ItemBundle(shopId, shopName, goods, mailPrice);
            order.setPosition(1);

            AppUtils.typeItems.add(order);
        }
        else if (!goodsExist) {
            // The shop's bundle exists but no line matched, so the product object itself is
            // appended to that bundle's goods.
            product.setQuantity(attr);
            product.setAttribute(defaultAttribute);
            product.setState(0);
            goods.add(product);
        }
    }

    // implement functions of interface ResponseListener

    public void onResponse(int reqCode, String jsonText) {
        // Only replies tagged 27 are parsed; any other code is ignored.
        if (reqCode == 27) {
            handleResponse(jsonText);
        }
    }

    public void onError(String errMsg) {
    }

    // implement functions of interface OnClickListener

    public void onClick(View view) {
        // A null locationInfo is treated as not logged in; the toast says so and nothing is
        // requested.
        if (AppUtils.locationInfo == null) {
            AppUtils.showToast(adapter.context, "您当前尚未登录，不能加入购物车！");
            return;
        }

        if (product.getPriceType().equals("2")) {// 面议商品无法加入购物车
            AppUtils.showToast(adapter.context, "当前商品属于面议商品无法加入购物车！");
            return;
        }

        int len = adapter.items.size();

        // The loop acts only at the index equal to this row's position. The request goes out once,
        // or not at all when position is no longer below the list size.
        for (int i=0; i<len; i++) {
            if (position == i) {
                progressBar.setVisibility(View.VISIBLE);

                // A Handler created here posts to the current thread's looper, so the request
                // starts after this click callback returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        requestAddToCart(product.getGoodsId());
                    }
                });
            }
        }
    }
}
