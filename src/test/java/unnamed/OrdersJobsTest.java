/*
 * Exercises the shopping and order screens end to end under Robolectric against MallTest's local
 * server, whose records the tests also read and change directly through act(). Tests share two
 * static AppUtils fields. locationInfo is the logged-in record: 1001 as buyer, 1002 as the shop's
 * seller. typeItems is the cart, a list of ItemBundle groups. Helpers chain screens as the app
 * does: next() pops the intent a screen started and builds its target, checkout() walks from cart
 * to address list to CheckPayInfo, and book() taps pay and returns the new order id. Server calls
 * finish asynchronously, so results are awaited with waitFor polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyPairGenerator;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.CheckPayInfo;
import com.norlevik.activity.InitActivity;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.OrderDetailActivity;
import com.norlevik.activity.PayFragment;
import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.activity.SendGoodsActivity;
import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.activity.ViewLogisticsActivity;
import com.norlevik.activity.WuliuListActivity;

/** Orders: add to cart, the cart, checkout, pay, order query and its actions, shipping, logistics. */
public class OrdersJobsTest extends MallTest {

    /**
     * Logs in as user 1001 and empties the cart, so each test starts with a known buyer and no
     * lines. Tests that act as the seller swap in record 1002.
     */
    @Before
    public void login() {
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        AppUtils.typeItems.clear();
    }

    @After
    public void clearCart() {
        AppUtils.typeItems.clear();
        // Resets the pay answer to unpaid so the switch to paid in
        // payStaysUnpaidUnlessTheTestSaysPaid does not reach later tests.
        PayTask.answerPaid(false);
    }

    /**
     * Calls the server's webservice directly, bypassing the app. The query is appended after a
     * fixed cli_id, so the caller must URL-encode values such as info_json.
     */
    private JSONObject act(String query) throws Exception {
        URL url = new URL(server.address() + "/platform/webservices/v1.0/ios_index_1000_new.php?cli_id=1267&" + query);
        // try-with-resources closes the stream even when parsing fails. The body is decoded as
        // UTF-8 so Chinese text compares equal.
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** The ids of the orders a list act shows. */
    private String orderIds(int type, int userId, int status) throws Exception {
        // Only page 1 is requested, so only the first page of matches counts.
        JSONArray list = act("act=order_list&type=" + type + "&user_id=" + userId + "&status=" + status + "&page=1").getJSONArray("list");
        String ids = "";
        for (int i = 0; i < list.length(); i++) {
            // Joins the ids with commas in the server's order and yields an empty string when
            // nothing matches; orders 4 then 2 give "4,2".
            ids += (i == 0 ? "" : ",") + list.getJSONObject(i).getInt("order_id");
        }
        return ids;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity pops the oldest queued intent, so this must be called once for each
     * screen start, in order. The class check fails early on a wrong target.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Cart line with an empty image URL; price and quantity are strings, as the cart keeps them.
     */
    private static OrderItem line(int id, String title, String price, String quantity, String attribute) {
        return new OrderItem(id, title, "", price, quantity, attribute);
    }

    /** A cart group of shop 1002, as the add listeners make it. */
    private static ItemBundle cartGroup(OrderItem... lines) {
        ArrayList items = new ArrayList();
        for (OrderItem l : lines) items.add(l);
        // Shop 1002 with freight note "8.00", which checkout() later shows as the pay screen's
        // total_price.
        ItemBundle group = new ItemBundle(1002, "测试五金店", items, "8.00");
        group.setPosition(1);
        AppUtils.typeItems.add(group);
        return group;
    }

    private static View cartRow(ShoppingCartActivity a, int group, int child) {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.mListView);
        // isLastChild is true only for the final row, which carries the group's item count and
        // total. A null convert view builds a fresh row from the current cart on each call, so
        // tests fetch rows again after every change.
        return a.cartAdapter.getChildView(group, child, child == a.cartAdapter.getChildrenCount(group) - 1, null, list);
    }

    @Test
    public void addToCartFromList() throws Exception {
        ArrayList products = new ArrayList();
        products.add(new OrderItem(101, "不锈钢漏斗", "", "12.50", 7, "35", "大号", "1011", "1"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductListAdapter adapter = new ProductListAdapter(host, products);
        View row = adapter.getView(0, null, new FrameLayout(host));
        row.findViewById(R.id.buttonAddToCart).performClick();
        // The add completes asynchronously, so the test polls for the group instead of checking
        // right after the click.
        waitFor(() -> AppUtils.typeItems.size() == 1);
        ItemBundle group = (ItemBundle) AppUtils.typeItems.get(0);
        assertEquals(1002, group.getCount());
        assertEquals("测试五金店", group.getName());
        // The group records the logged-in user 1001 set in login().
        assertEquals(1001, group.kind);
        assertEquals("1", group.getItems().get(0).getQuantity());

        // The same product again adds to its line.
        row.findViewById(R.id.buttonAddToCart).performClick();
        // Quantities are strings: adding 1 to "1" gives "2.0". The line count staying at 1 shows
        // that no second line was made.
        waitFor(() -> "2.0".equals(group.getItems().get(0).getQuantity()));
        assertEquals(1, group.getItems().size());
    }

    @Test
    public void addToCartNeedsLoginAndPrice() throws Exception {
        ArrayList products = new ArrayList();
        // Same product as in addToCartFromList except the last constructor argument, "2" instead
        // of "1", which makes the adapter refuse it with the negotiated-price toast.
        products.add(new OrderItem(101, "不锈钢漏斗", "", "12.50", 7, "35", "大号", "1011", "2"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = new ProductListAdapter(host, products).getView(0, null, new FrameLayout(host));
        row.findViewById(R.id.buttonAddToCart).performClick();
        assertEquals("当前商品属于面议商品无法加入购物车！", ShadowToast.getTextOfLatestToast());
        // Logged out only after the price check, so this click meets the login refusal. Neither
        // tap may add a group.
        AppUtils.locationInfo = null;
        row.findViewById(R.id.buttonAddToCart).performClick();
        assertEquals("您当前尚未登录，不能加入购物车！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppUtils.typeItems.size());
    }

    @Test
    public void cartShowsTotalsAndChangesQuantities() throws Exception {
        // Worked total: 12.5 × 2 + 3 × 1 = 28.0. The count reads 2 because it counts lines, not
        // the 3 units.
        cartGroup(line(101, "不锈钢漏斗", "12.5", "2", "大号"), line(103, "十字螺丝刀套装", "3", "1", ""));
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cart_nonempty).getVisibility());
        View last = cartRow(a, 0, 1);
        assertEquals("共2件商品", text(last, R.id.item_type));
        assertEquals("合计：￥28.0", text(last, R.id.summary));
        // The second line has an empty attribute, so its spec label is hidden.
        assertEquals(View.GONE, last.findViewById(R.id.label).getVisibility());
        View first = cartRow(a, 0, 0);
        assertEquals("产品规格:大号", text(first, R.id.label));

        // badge raises the first line from 2 to "3.0". icon lowers a line by one: on the second
        // line (quantity 1) it removes the line. Three taps on the first line take it from 3 to 0,
        // which drops the line, then the empty group, and shows the empty-cart layout.
        first.findViewById(R.id.badge).performClick();
        assertEquals("3.0", ((ItemBundle) AppUtils.typeItems.get(0)).getItems().get(0).getQuantity());
        cartRow(a, 0, 1).findViewById(R.id.icon).performClick();
        assertEquals(1, ((ItemBundle) AppUtils.typeItems.get(0)).getItems().size());
        // Rows are rebuilt before each tap, so every click acts on the cart as it now is.
        cartRow(a, 0, 0).findViewById(R.id.icon).performClick();
        cartRow(a, 0, 0).findViewById(R.id.icon).performClick();
        cartRow(a, 0, 0).findViewById(R.id.icon).performClick();
        assertEquals(0, AppUtils.typeItems.size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cart_empty).getVisibility());
    }

    @Test
    public void cartEditModeRemovesLinesAndShops() throws Exception {
        cartGroup(line(101, "不锈钢漏斗", "12.5", "2", "大号"), line(103, "十字螺丝刀套装", "3", "1", ""));
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        CheckBox manage = (CheckBox) a.findViewById(R.id.cb_cart_select_all);
        // Checking the select-all box enters edit mode: it relabels the box and shows each row's
        // check. Tapping a check deletes that line at once.
        manage.setChecked(true);
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, cartRow(a, 0, 0).findViewById(R.id.check).getVisibility());
        cartRow(a, 0, 0).findViewById(R.id.check).performClick();
        assertEquals(1, ((ItemBundle) AppUtils.typeItems.get(0)).getItems().size());

        // The shop's delete button shows in edit mode only, and removes the whole shop.
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.mListView);
        // Group views are built fresh like child rows. In edit mode the group's icon deletes the
        // whole shop, which empties the cart and hides the edit box.
        View group = a.cartAdapter.getGroupView(0, true, null, list);
        assertEquals("测试五金店", text(group, R.id.shop_name));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_icon).getVisibility());
        group.findViewById(R.id.group_icon).performClick();
        assertEquals(0, AppUtils.typeItems.size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cart_empty).getVisibility());
        assertEquals(View.GONE, manage.getVisibility());
    }

    @Test
    public void cartIsKeptAcrossLaunches() throws Exception {
        // Quantity "3.0" is the string shape left by increments. The second line comes from the
        // product constructor with a null attribute and an image URL, so both line shapes must
        // survive storage.
        cartGroup(line(101, "不锈钢漏斗", "12.5", "3.0", "大号"));
        OrderItem fromList = new OrderItem(102, "羊角锤", "http://x/p2.png", "25.00", 12, "50", null, null, "1");
        fromList.setQuantity("1");
        ((ItemBundle) AppUtils.typeItems.get(0)).getItems().add(fromList);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // saveItems writes the whole cart under user 1001. Clearing typeItems before loadItems
        // shows the values are read back from storage, not left in memory.
        new PlatformDbHelper(host).saveItems(1001, AppUtils.typeItems);
        AppUtils.typeItems.clear();
        new PlatformDbHelper(host).loadItems(1001);
        ItemBundle group = (ItemBundle) AppUtils.typeItems.get(0);
        assertEquals(1002, group.getCount());
        assertEquals(1, group.getType());
        OrderItem item = group.getItems().get(0);
        assertEquals(101, item.getId());
        assertEquals("不锈钢漏斗", item.getName());
        assertEquals("12.5", item.getPrice());
        assertEquals("3.0", item.getQuantity());
        assertEquals("大号", item.getAttribute());
        assertEquals("http://x/p2.png", group.getItems().get(1).getImageUrl());
    }

    /** From the cart's checkout button through the address list to the pay screen. */
    private CheckPayInfo checkout() throws Exception {
        // Taps num_items on the cart's last row to start the address screen. The server returns
        // one address, so the wait is for exactly one row.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        cartRow(cart, 0, cart.cartAdapter.getChildrenCount(0) - 1).findViewById(R.id.num_items).performClick();
        ShoppingAddressActivity addresses = next(cart, ShoppingAddressActivity.class);
        waitFor(() -> addresses.listView.getAdapter() != null && addresses.listView.getAdapter().getCount() == 1);
        // performItemClick on row 0 picks that address, which starts CheckPayInfo with it.
        addresses.listView.performItemClick(addresses.listView.getAdapter().getView(0, null, addresses.listView), 0, 0);
        return next(addresses, CheckPayInfo.class);
    }

    /** The pay screen's button books the order; returns its id. */
    private static String book(CheckPayInfo check) throws Exception {
        // Booking is done once the pay screen starts another activity. peek waits without
        // consuming the intent, so its order_id can then be read from the popped intent.
        check.findViewById(R.id.pay_bv).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        return shadowOf(check).getNextStartedActivity().getStringExtra("order_id");
    }

    /** Opens a product's detail as its list row does, picks spec cell i and adds one to the cart. */
    private static void addToCart(OrderItem product, int i) throws Exception {
        // The product goes in the "data" extra; the wait is for the detail screen to fill its
        // product and title.
        ProductDetailActivity d = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("data", product)).setup().get();
        waitFor(() -> d.product != null && d.titleView.getText().length() > 0);
        GridView specs = (GridView) d.findViewById(R.id.gv_product_detail_spec);
        // Spec cell i is picked by clicking a view inside it; the spec chosen here is what the
        // order books, as cartKeptAcrossARestartBooksItsSpecAndFreight checks.
        specs.getAdapter().getView(i, null, specs).findViewById(2131296458).performClick();
        // tv_recommend_read adds one unit to the cart. The success toast is asserted so a failed
        // add stops the test here.
        d.findViewById(R.id.tv_recommend_read).performClick();
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartKeptAcrossARestartBooksItsSpecAndFreight() throws Exception {
        addToCart(new OrderItem(101, "不锈钢漏斗", "", "12.50", 7, "35", "大号", "1011", "1"), 1); // 小号
        // leaving the app keeps the cart, and the next start reads it back
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHome(main);
        // Two back presses on the home screen leave the app, which is when the cart must be saved.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The in-memory cart is cleared so only what InitActivity reads back from storage can
        // reach checkout.
        AppUtils.typeItems.clear();
        Robolectric.buildActivity(InitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CheckPayInfo check = checkout();
        // The freight carries over as "￥8.00", and the booked line's attribute must be the spec
        // picked from cell 1, so the spec outlived the restart.
        assertEquals("￥8.00", text(check.getWindow().getDecorView(), R.id.total_price));
        String orderId = book(check);
        assertEquals("小号", act("act=order_details&order_id=" + orderId).getJSONArray("details_list").getJSONObject(0).getString("attribute"));
    }

    @Test
    public void payScreenAsksWhatTheOrderBooks() throws Exception {
        addToCart(new OrderItem(103, "十字螺丝刀套装", "", "18.00", 9, "50", "六件套", "1031", "1"), 0); // freight 5.00
        addToCart(new OrderItem(101, "不锈钢漏斗", "", "12.50", 7, "35", "大号", "1011", "1"), 0); // freight 8.00
        CheckPayInfo check = checkout();
        View screen = check.getWindow().getDecorView();
        // substring(1) drops the leading currency sign from the goods total and from the freight.
        // Their sum is the amount the screen asks for, and it must equal the server's totalmoney
        // within 0.001, here with freight notes of 5.00 and 8.00 in the cart.
        double asked = Double.parseDouble(text(screen, R.id.price_tv).substring(1)) + Double.parseDouble(text(screen, R.id.total_price).substring(1));
        String orderId = book(check);
        assertEquals(asked, Double.parseDouble(act("act=order_details&order_id=" + orderId).getString("totalmoney")), 0.001);
    }

    /** From the cart's checkout button through the address list to a placed order. */
    @Test
    public void checkoutPlacesOrder() throws Exception {
        cartGroup(line(101, "不锈钢漏斗", "12.50", "3.0", "大号"));
        CheckPayInfo check = checkout();
        // Goods total 12.50 × 3.0 = 37.5; the freight is the group's 8.00 note.
        assertEquals("￥37.5", text(check.getWindow().getDecorView(), R.id.price_tv));
        assertEquals("￥8.00", text(check.getWindow().getDecorView(), R.id.total_price));
        ((EditText) check.findViewById(R.id.remark_edt)).setText("请尽快发货");
        check.findViewById(R.id.pay_bv).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent pay = shadowOf(check).getNextStartedActivity();
        assertEquals(PayFragment.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("order_id");
        // Booking must empty the cart.
        assertEquals(0, AppUtils.typeItems.size());

        JSONObject detail = act("act=order_details&order_id=" + orderId);
        assertEquals("0", detail.getString("order_status"));
        assertEquals("请尽快发货", detail.getString("paymsg"));
        assertEquals("3", detail.getJSONArray("details_list").getJSONObject(0).getString("number"));
        // The shop's unpaid list (type 2, seller 1002, status 0) must start with the new id
        // followed by a comma, so the new order comes first, ahead of at least one older order.
        assertTrue(orderIds(2, 1002, 0).startsWith(orderId + ","));
    }

    @Test
    public void refusedOrderIsDroppedFromCart() throws Exception {
        // Product 999 is one the server refuses. CheckPayInfo is built straight from the extras
        // that checkout() would pass, skipping the cart and address screens.
        ItemBundle group = cartGroup(line(999, "已下架", "1", "1", ""));
        Address address = new Address(1, "张三", "广东省", "深圳市", "南山区", "科技园1号", "13800000000");
        CheckPayInfo check = Robolectric.buildActivity(CheckPayInfo.class, new Intent().putExtra("order", group)
                .putExtra("index", 0).putExtra("address", address)).setup().get();
        // The refusal shows an alert, and the refused group must be dropped from the cart.
        check.findViewById(R.id.pay_bv).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("商品不存在!此订单无效，请重新购买！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, AppUtils.typeItems.size());
    }

    private PayFragment payScreen(String orderId) {
        ArrayList items = new ArrayList();
        items.add(line(103, "十字螺丝刀套装", "18.00", "2", "六件套"));
        // Two units at 18.00 with freight note 5.00, paid as order 3, which the server holds
        // unpaid.
        ItemBundle order = new ItemBundle(1002, "测试五金店", items, "5.00");
        return Robolectric.buildActivity(PayFragment.class,
                new Intent().putExtra("order", order).putExtra("order_id", orderId)).setup().get();
    }

    @Test
    public void payWithoutMerchantSettingsSaysSo() throws Exception {
        // With PayConfig's merchant fields as they stand, paying stops at the missing partner or
        // seller alert.
        PayFragment pay = payScreen("3");
        pay.findViewById(R.id.payView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缺少partner或者seller", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void payAnOrderWithoutFreight() throws Exception {
        PayFragment pay = payScreen("3");
        // Clearing the freight note does not change the outcome; the same merchant alert is shown.
        pay.order.setNote("");
        pay.findViewById(R.id.payView).performClick();
        assertEquals("缺少partner或者seller", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void payStaysUnpaidUnlessTheTestSaysPaid() throws Exception {
        // PayConfig fields are static, so the originals are saved here and restored in finally for
        // later tests.
        String partner = PayConfig.partner, seller = PayConfig.seller, key = PayConfig.privateKey;
        // A fresh 1024-bit RSA private key, Base64-encoded without line breaks, fills the key
        // field so the pay call is reached.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        PayConfig.partner = "2088000000000000";
        PayConfig.seller = "seller@mall.example";
        PayConfig.privateKey = android.util.Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), android.util.Base64.NO_WRAP);
        try {
            PayFragment pay = payScreen("3");
            pay.findViewById(R.id.payView).performClick();
            // With the pay answer unpaid, the failure toast shows and order 3 stays at status "0"
            // on the server.
            waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("0", act("act=order_details&order_id=3").getString("order_status"));

            // Switched to paid, the same tap shows the success toast. The server is then polled
            // until order 3 reaches status "1".
            PayTask.answerPaid(true);
            pay.findViewById(R.id.payView).performClick();
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> "1".equals(act("act=order_details&order_id=3").getString("order_status")));
        } finally {
            PayConfig.partner = partner;
            PayConfig.seller = seller;
            PayConfig.privateKey = key;
        }
    }

    @Test
    public void abandonPaymentAsks() throws Exception {
        PayFragment pay = payScreen("3");
        pay.findViewById(R.id.backView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定放弃支付吗？", shadowOf(dialog).getMessage().toString());
        // Confirming the abandon prompt must return to MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("com.norlevik.activity.MainActivity", shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    private QueryOrderActivity orders(int groups) throws Exception {
        QueryOrderActivity a = Robolectric.buildActivity(QueryOrderActivity.class).setup().get();
        // The adapter exists only once the first page loads, so the wait needs both a non-null
        // adapter and the group count.
        waitFor(() -> a.orderAdapter != null && a.orderAdapter.getGroupCount() == groups);
        return a;
    }

    /** Switches tab and waits until the list shows the given number of orders. */
    private static void tab(QueryOrderActivity a, int id, int groups) throws Exception {
        // Keeping the old adapter makes the wait require a new one. Otherwise a tab with the same
        // count as before would pass before its own load returns.
        OrderExpandableAdapter before = a.orderAdapter;
        a.findViewById(id).performClick();
        waitFor(() -> a.orderAdapter != before && a.orderAdapter.getGroupCount() == groups);
    }

    private static View orderRow(QueryOrderActivity a, int group) {
        // A group's last child row holds the totals text and the action buttons buttonA and
        // buttonB.
        int last = a.orderAdapter.getChildrenCount(group) - 1;
        return a.orderAdapter.getChildView(group, last, true, null, a.orderList);
    }

    @Test
    public void queryOrdersByModeAndStatus() throws Exception {
        // Buyer 1001 has one order on each tab checked here. Its total excludes freight, so 18.0
        // is the goods price alone.
        QueryOrderActivity a = orders(1);
        assertEquals("测试五金店", ((TextView) a.orderAdapter.getGroupView(0, true, null, a.orderList)
                .findViewById(R.id.sectionLabel)).getText().toString());
        View row = orderRow(a, 0);
        assertEquals("十字螺丝刀套装", text(row, R.id.orderTitle));
        assertEquals("商品总价：￥18.0(注意：不包含运费)", text(row, R.id.totalText));
        tab(a, R.id.tv_order_shipped, 1);
        tab(a, R.id.tv_order_done, 1);
        tab(a, R.id.tv_query_order_pending, 1);

        // The seller's tab lists the orders of the user's shop.
        AppUtils.locationInfo = new PlatformRecord(1002, "merchant", "", "");
        // With the seller record active, the receive tab lists the shop's orders. buttonA reads as
        // awaiting payment here and as ship on the pending tab.
        tab(a, R.id.tv_order_receive, 1);
        assertEquals(2, a.currentPage);
        assertEquals("等待付款", text(orderRow(a, 0), R.id.buttonA));
        tab(a, R.id.tv_query_order_pending, 1);
        assertEquals("发货", text(orderRow(a, 0), R.id.buttonA));
        // Restores the buyer before the pay tab, so the last load lists the buyer's orders again.
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        tab(a, R.id.tv_order_pay, 1);
    }

    @Test
    public void ordersPageByTenAndModeSwitchStartsAgain() throws Exception {
        // One line for product 101 sold by 1002, URL-encoded because it travels in the query as
        // info_json.
        String line = java.net.URLEncoder.encode("[{\"pid\":101,\"number\":\"1\",\"price\":\"12.50\",\"seller_id\":1002}]", "UTF-8");
        // Ten new orders plus the buyer's existing one make 11, one more than a first page of 10.
        for (int i = 0; i < 10; i++) {
            assertEquals(0, act("act=xiadan&user_id=1001&address_id=1&info_json=" + line).getInt("errorid"));
        }
        QueryOrderActivity a = orders(10);
        // onScroll with first item 0 and 12 of 12 visible reports the end of the list. The idle
        // scroll state (0) then triggers the second page, giving 11 groups and pageNumber 2.
        a.onScroll(a.orderList, 0, 12, 12);
        a.onScrollStateChanged(a.orderList, 0);
        waitFor(() -> a.orderAdapter.getGroupCount() == 11);
        assertEquals(2, a.pageNumber);

        // The buyer's receive tab shows the empty message. Switching back to pay must start again
        // from page 1, with 10 groups.
        a.findViewById(R.id.tv_order_receive).performClick();
        waitFor(() -> a.contentLayout.findViewById(R.id.tv_message_content) != null);
        tab(a, R.id.tv_order_pay, 10);
    }

    @Test
    public void emptyOrderTabSaysSo() throws Exception {
        AppUtils.locationInfo = new PlatformRecord(1002, "merchant", "", "");
        QueryOrderActivity a = Robolectric.buildActivity(QueryOrderActivity.class).setup().get();
        // With no orders for this tab, contentLayout shows the message view instead of the list.
        waitFor(() -> a.contentLayout.findViewById(R.id.tv_message_content) != null);
        assertEquals("暂无信息", text(a.contentLayout, R.id.tv_message_content));
    }

    @Test
    public void closeUnpaidOrder() throws Exception {
        QueryOrderActivity a = orders(1);
        // the server out of reach: the row's progress goes and the failure is told
        View row = orderRow(a, 0);
        // Counting toasts first lets the wait detect the one failure toast added by the click,
        // whatever earlier toasts said.
        int toasts = ShadowToast.shownToastCount();
        // Stopping the server makes the close request fail; startServer brings it back for the
        // retry.
        server.stop();
        row.findViewById(R.id.buttonA).performClick();
        waitFor(() -> row.findViewById(R.id.progress).getVisibility() != View.VISIBLE && ShadowToast.shownToastCount() == toasts + 1);
        startServer();

        // On success the order leaves the list, and both the buyer's and the shop's unpaid lists
        // on the server are empty.
        orderRow(a, 0).findViewById(R.id.buttonA).performClick();
        waitFor(() -> "关闭交易成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.orderAdapter.getGroupCount());
        assertEquals("", orderIds(1, 1001, 0));
        assertEquals("", orderIds(2, 1002, 0));
    }

    @Test
    public void payUnpaidOrderAgain() throws Exception {
        QueryOrderActivity a = orders(1);
        // buttonB reopens payment for order 3, passing its group with freight note 5.00 and shop
        // 1002.
        orderRow(a, 0).findViewById(R.id.buttonB).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PayFragment.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("order_id"));
        ItemBundle order = (ItemBundle) intent.getSerializableExtra("order");
        assertEquals("5.00", order.getNote());
        assertEquals(1002, order.getCount());
    }

    @Test
    public void confirmReceipt() throws Exception {
        QueryOrderActivity a = orders(1);
        tab(a, R.id.tv_order_shipped, 1);
        orderRow(a, 0).findViewById(R.id.buttonA).performClick();
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the buyer's status-5 list reads "4,2".
        assertEquals("4,2", orderIds(1, 1001, 5));
    }

    @Test
    public void orderDetailFromList() throws Exception {
        QueryOrderActivity a = orders(1);
        tab(a, R.id.tv_query_order_pending, 1);
        // Clicking the group opens OrderDetailActivity for order 1, the one shown on the pending
        // tab.
        a.orderList.performItemClick(a.orderAdapter.getGroupView(0, true, null, a.orderList), 0, 0);
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        assertEquals(1, d.orderId);
        // The detail loads asynchronously, so the wait is for the first text view to fill before
        // the others are read.
        waitFor(() -> d.postTimeView.getText().length() > 0);
        assertEquals("订单号：2024050100001", d.postTimeView.getText().toString());
        assertEquals("总价：33.00(包含商家邮费)", d.totalMoneyView.getText().toString());
        assertEquals("电话：13800000000", d.payMsgView.getText().toString());
        assertEquals("张三13800000000", d.shopNameView.getText().toString());
        assertEquals("请尽快发货", d.addressView.getText().toString());
        assertEquals(1, d.detailsList.getAdapter().getCount());
    }

    @Test
    public void shipOrderThenTrackIt() throws Exception {
        // As the seller, order 1 sits on the pending tab, and its buttonA starts the carrier list
        // for that order.
        AppUtils.locationInfo = new PlatformRecord(1002, "merchant", "", "");
        QueryOrderActivity a = Robolectric.buildActivity(QueryOrderActivity.class).setup().get();
        waitFor(() -> a.contentLayout.findViewById(R.id.tv_message_content) != null);
        tab(a, R.id.tv_order_receive, 1);
        tab(a, R.id.tv_query_order_pending, 1);
        orderRow(a, 0).findViewById(R.id.buttonA).performClick();
        WuliuListActivity companies = next(a, WuliuListActivity.class);
        assertEquals(1, companies.orderId);
        ListView list = (ListView) companies.findViewById(R.id.wuliu_list);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("顺丰速运", text(first, R.id.record_label_view));
        list.performItemClick(first, 0, 0);
        SendGoodsActivity send = next(companies, SendGoodsActivity.class);

        // An empty waybill number is refused with a toast.
        send.findViewById(R.id.ok_code_btn).performClick();
        assertEquals("快递单号不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.remark_edt)).setText("SF123");
        // With the server stopped, the send fails, and only the progress bar hiding is awaited.
        // After startServer, the retry must return to the order list and leave order 1 at status
        // "2".
        server.stop();
        send.findViewById(R.id.ok_code_btn).performClick();
        waitFor(() -> send.progressBar.getVisibility() != View.VISIBLE);
        startServer();
        send.findViewById(R.id.ok_code_btn).performClick();
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(QueryOrderActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", act("act=order_details&order_id=1").getString("order_status"));

        // The buyer's order detail leads to the logistics of that order.
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", 1)).setup().get();
        waitFor(() -> d.postTimeView.getText().length() > 0);
        // The buyer's action_button opens logistics for the same order, which must show the
        // waybill and carrier just sent.
        d.findViewById(R.id.action_button).performClick();
        ViewLogisticsActivity track = next(d, ViewLogisticsActivity.class);
        waitFor(() -> track.waybillView.getText().length() > 0);
        assertEquals("订单2024050100001共包含1个订单", track.statusView.getText().toString());
        assertEquals("运单号：SF123", track.waybillView.getText().toString());
        assertEquals("物流公司顺丰速运", track.companyView.getText().toString());
    }

    @Test
    public void logisticsOfUnshippedOrder() throws Exception {
        // Order 3 was never shipped, so the screen toasts that there is no logistics data and
        // leaves the waybill empty.
        ViewLogisticsActivity track = Robolectric.buildActivity(ViewLogisticsActivity.class,
                new Intent().putExtra("order_id", 3)).setup().get();
        waitFor(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", track.waybillView.getText().toString());
    }
}
