/*
 * One listener per product row of RefreshableProductAdapter adds that row's OrderItem to the
 * shared cart, AppUtils.typeItems. A click checks login and price type, shows the progress bar and
 * posts a CartAddRunnable, which calls sendRequest with the item's product id. A code 27 reply is
 * parsed: on errorid 0 the shop fields are stored on this listener and the default attribute on
 * owner.pendingExtra. CartAddResultHandler then calls mergeIntoCart("1"), which depends on those
 * fields, so it must run only after a successful parse.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshAddCartListener implements View.OnClickListener, ResponseListener {

    final RefreshableProductAdapter owner;

    /**
     * Taken from the reply's sid; mergeIntoCart uses it to find the shop's bundle and to build a
     * new one.
     */
    int shopId;

    int productId;

    String shopName;

    /**
     * Passed into a newly created ItemBundle; existing bundles do not receive it.
     */
    String mailPrice;

    Handler resultHandler;

    int position;

    ProgressBar progressBar;

    /**
     * This same instance, not a copy, goes into the cart when no match exists, so its quantity,
     * attribute and status are changed in owner.items too.
     */
    OrderItem item;

    public RefreshAddCartListener(RefreshableProductAdapter refreshableProductAdapter, int i, ProgressBar progressbar) {
        this.owner = refreshableProductAdapter;
        // Bound to the looper of the thread running this constructor; results are applied to views
        // there.
        resultHandler = new CartAddResultHandler(this);
        position = i;
        progressBar = progressbar;
        item = (OrderItem) refreshableProductAdapter.items.get(i);
    }

    /**
     * The reply comes back to this listener through onResponse or onError.
     */
    void sendRequest(int productId) {
        ApiRequest request = ApiRequest.itemDetails(productId);
        new HttpRequestTask(request, this);
    }

    private void parseAddResult(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            // On errorid 0, id, sid, shop_name, mailprice and default_attribute must all be
            // present. A missing key throws JSONException, which is only printed, so no message is
            // sent; fields assigned before the missing key keep their new values.
            int errorId = jObj.getInt("errorid");
            String reply = AppUtils.getStringOrEmpty(jObj, "msg");
            Message msg = new Message();
            msg.obj = reply;
            if (errorId == 0) {
                this.productId = jObj.getInt("id");
                this.shopId = jObj.getInt("sid");
                this.shopName = jObj.getString("shop_name");
                this.mailPrice = jObj.getString("mailprice");
                // owner.pendingExtra is shared by every row of the adapter, so the latest
                // successful reply sets the attribute given to a newly added item.
                this.owner.pendingExtra = jObj.getString("default_attribute");
                msg.what = 0;
                this.resultHandler.sendMessage(msg);
            } else {
                msg.what = -1;
                this.resultHandler.sendMessage(msg);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Adds quantity s, which must parse as a double, to the cart: the first pass looks for the
     * shop's bundle and a matching item, then the branches after the loop either merge into that
     * item, create a new bundle or append to the shop's list.
     */
    final void mergeIntoCart(String s) {
        int shopCount = AppUtils.typeItems.size();
        int shopIndex = 0;
        // -1: cart is empty, 0: shop not in cart, 1: shop found
        int shopState = -1;
        ArrayList existingItems;
        // -1: no item checked, 0: no matching item, 1: item merged
        int itemState;
        // The label lets an item match leave both loops at once and skip all three add branches.
        loop:
        while (true) {
            // Reached with shopState still -1 only when the cart is empty; after at least one
            // non-matching shop it is 0.
            if (shopIndex >= shopCount) {
                existingItems = null;
                itemState = -1;
                break;
            }
            ItemBundle bundle = (ItemBundle) AppUtils.typeItems.get(shopIndex);
            // A bundle belongs to this shop when its getCount() equals shopId; a match is marked
            // with setPosition(1), as new bundles are.
            if (bundle.getCount() == this.shopId) {
                bundle.setPosition(1);
                existingItems = bundle.getItems();
                int itemCount = existingItems.size();
                int itemIndex = 0;
                itemState = -1;
                while (itemIndex < itemCount) {
                    int itemId = ((OrderItem) existingItems.get(itemIndex)).getProductId();
                    // owner.pendingText is used as scratch space for the current existing item's
                    // attribute and is overwritten on each pass.
                    owner.pendingText = ((OrderItem) existingItems.get(itemIndex)).getAttribute();
                    // First kind of match: same product id and the same non-empty attribute as
                    // this item.
                    if (itemId == this.item.getProductId() && owner.pendingText != null
                            && !"".equals(owner.pendingText) && owner.pendingText.equals(this.item.getAttribute())) {
                        if (((OrderItem) existingItems.get(itemIndex)).getQuantity() != null) {
                            // Quantities are added as doubles and stored as text; for example, s
                            // "1" plus existing "2" gives 3.0, stored as "3.0". A null existing
                            // quantity is replaced by s.
                            double quantity = Double.parseDouble(s)
                                    + Double.parseDouble(((OrderItem) existingItems.get(itemIndex)).getQuantity());
                            ((OrderItem) existingItems.get(itemIndex)).setStatus(0);
                            ((OrderItem) existingItems.get(itemIndex)).setQuantity(String.valueOf(quantity));
                        } else {
                            ((OrderItem) existingItems.get(itemIndex)).setStatus(0);
                            ((OrderItem) existingItems.get(itemIndex)).setQuantity(s);
                        }
                        itemState = 1;
                        shopState = 1;
                        break loop;
                    }
                    // Second kind of match: same product id and an existing item with no
                    // attribute, whatever this item's own attribute is.
                    if (itemId == this.item.getProductId()
                            && (owner.pendingText == null || "".equals(owner.pendingText))) {
                        if (((OrderItem) existingItems.get(itemIndex)).getQuantity() != null) {
                            double quantity = Double.parseDouble(s)
                                    + Double.parseDouble(((OrderItem) existingItems.get(itemIndex)).getQuantity());
                            ((OrderItem) existingItems.get(itemIndex)).setStatus(0);
                            ((OrderItem) existingItems.get(itemIndex)).setQuantity(String.valueOf(quantity));
                        } else {
                            ((OrderItem) existingItems.get(itemIndex)).setStatus(0);
                            ((OrderItem) existingItems.get(itemIndex)).setQuantity(s);
                        }
                        itemState = 1;
                        shopState = 1;
                        break loop;
                    }
                    itemIndex++;
                    // Becomes 0 after any miss; stays -1 if the shop's item list was empty.
                    itemState = 0;
                }
                // Shop found but no item merged: leave the outer loop so the item is appended
                // below.
                shopState = 1;
                break;
            }
            shopIndex++;
            // Records that at least one shop was checked and did not match.
            shopState = 0;
        }
        // Empty cart: a new bundle is created and tagged with setKind, which needs
        // AppUtils.locationInfo to be non-null, as onClick checked.
        if (shopState == -1) {
            ArrayList orderItems = new ArrayList();
            this.item.setQuantity(s);
            this.item.setAttribute(this.owner.pendingExtra);
            this.item.setStatus(0);
            orderItems.add(this.item);
            ItemBundle bundle = new ItemBundle(this.shopId, this.shopName, orderItems, this.mailPrice);
            bundle.setPosition(1);
            bundle.setKind(AppUtils.locationInfo.getId());
            AppUtils.typeItems.add(bundle);
        } else if (shopState == 0 && itemState == -1) {
            ArrayList orderItems = new ArrayList();
            this.item.setQuantity(s);
            this.item.setAttribute(this.owner.pendingExtra);
            this.item.setStatus(0);
            orderItems.add(this.item);
            ItemBundle bundle = new ItemBundle(this.shopId, this.shopName, orderItems, this.mailPrice);
            bundle.setPosition(1);
            AppUtils.typeItems.add(bundle);
        } else if (shopState == 1 && itemState != 1) {
            this.item.setQuantity(s);
            this.item.setAttribute(this.owner.pendingExtra);
            this.item.setStatus(0);
            existingItems.add(this.item);
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(int code, String response) {
        // Only code 27 replies are parsed; other codes are ignored.
        if (code == 27) {
            parseAddResult(response);
        }
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.locationInfo == null) {
            AppUtils.showToast(this.owner.context, "您当前尚未登录，不能加入购物车！");
        } else {
            String productType = this.item.getPriceType();
            // Items whose price type is "2" are refused with a toast and never reach the server.
            if (productType.equals("2")) {
                AppUtils.showToast(this.owner.context, "当前商品属于面议商品无法加入购物车！");
            } else {
                // The loop runs its body at most once, and only when position is a valid row
                // index.
                int index = 0;
                for (int size = this.owner.items.size(); index < size; ++index) {
                    if (this.position == index) {
                        this.progressBar.setVisibility(View.VISIBLE);
                        new Handler().post(new CartAddRunnable(this));
                    }
                }
            }
        }
    }

}
