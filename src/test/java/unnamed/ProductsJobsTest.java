/*
 * Drives the mall app's product screens end to end under Robolectric. Tests either launch the app
 * through its start screen or build single activities, wait with waitFor for the test server's
 * replies, then click views and check lists, toasts and started intents. Login, cart bundles, type
 * and city live in static AppUtils fields that every screen reads, so each test resets them and
 * logs in only when it needs to. Helpers read list rows by inflating adapter views directly, drive
 * the expandable popups, open the detail screen for one fixed product, and build camera preview
 * frames holding a barcode for the scanner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.CaptureActivity;
import com.norlevik.activity.CollectionActivity;
import com.norlevik.activity.InitActivity;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ProductPropertyActivity;
import com.norlevik.activity.SearchActivity;
import com.norlevik.activity.SearchCenterActivity;
import com.norlevik.activity.ShoppingAddressActivity;

/** The product tab, its filters and sort, the detail and property screens, search, favourites and the scan. */
public class ProductsJobsTest extends MallTest {

    /**
     * Set by launch and used afterwards to see what the main screen started; tests that never call
     * launch leave it null.
     */
    private MainActivity main;

    /**
     * AppUtils fields are static and outlive a single test, so each test resets them. Without
     * this, a login or a cart line from one test would change the toasts and counts that another
     * test expects.
     */
    @Before
    public void fresh() {
        AppUtils.locationInfo = null;
        AppUtils.typeItems.clear();
        AppUtils.typeId = "1";
        AppUtils.cityId = 0;
    }

    /**
     * A non-null record with id 1001 counts as logged in, as the toast checks before and after
     * this call show; the same id is passed to collectShop later.
     */
    private static void login() {
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
    }

    /** Launch as the app does, then the given tab's fragment. */
    private android.support.v4.app.Fragment launch(String tag) throws Exception {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // InitActivity hands off after a delay, so the looper is advanced 500 ms before the
        // started intent is read; reading it earlier finds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(init).getNextStartedActivityForResult().intent;
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForHome(main);
        // The tab switch commits its fragment on the main looper, which is why the looper is idled
        // before the fragment is looked up by the same tag.
        MainActivity.tabHost.setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private ProductListFragment productTab() throws Exception {
        ProductListFragment tab = (ProductListFragment) launch("product");
        // The first page holds ten products, so waiting for exactly ten ensures the adapter is
        // filled before rows are read or the list is scrolled.
        waitFor(() -> tab.products.size() == 10);
        return tab;
    }

    /**
     * Reports first item 0 and a visible count equal to the total n, so the last row counts as
     * visible, then ends in the idle state. Together these make the owner load its next page, as
     * the callers' waits for twelve products show.
     */
    private static void scrollToEnd(android.widget.AbsListView.OnScrollListener owner, ListView list) {
        int n = list.getAdapter().getCount();
        owner.onScroll(list, 0, n, n);
        owner.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Passing no recycled view inflates the row afresh, so its text can be read without the list
     * ever being laid out; id must name a TextView in that row.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks child c of group g in an expandable popup list. */
    private static void pick(View popup, int g, int c) {
        ExpandableListView list = (ExpandableListView) popup.findViewById(R.id.product_list_view);
        // A child has a flat position only while its group is expanded, so the group is opened
        // before the packed position is converted.
        list.expandGroup(g);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
    }

    /** The detail screen as a list row opens it: product 101 (specs 大号 default, 小号), stock 35. */
    private ActivityController<ProductDetailActivity> detail(Intent intent) throws Exception {
        // With no intent, the screen gets what a list row passes under "data": product 101 priced
        // 12.50 with stock 35, default spec 大号 whose spec id is 1011.
        if (intent == null) {
            intent = new Intent().putExtra("data", new OrderItem(101, "不锈钢漏斗", "", "12.50", 7, "35", "大号", "1011", "1"));
        }
        ActivityController<ProductDetailActivity> c =
                Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        // setup only shows the screen; the product and its title arrive from the server
        // afterwards, so the controller is returned only once both are present.
        waitFor(() -> c.get().product != null && c.get().titleView.getText().length() > 0);
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productTabPagesToTheEndAndOpensTheDetail() throws Exception {
        ProductListFragment tab = productTab();
        ListView list = tab.productList;
        // newest first; 106 is price on request
        assertEquals(112, ((OrderItem) tab.products.get(0)).getId());
        // Product 106 is found by id, so the price check does not depend on where the newest-first
        // order puts it.
        int mianyi = tab.products.indexOf(tab.products.stream().filter(o -> ((OrderItem) o).getId() == 106).findFirst().get());
        assertEquals("￥ 面议", rowText(list, mianyi, R.id.textItemPrice));
        assertEquals("20人购买", rowText(list, 5, R.id.textItemSales));
        // The second page adds two products for twelve in all, and the footer switches to its
        // all-loaded text.
        scrollToEnd(tab, list);
        waitFor(() -> tab.products.size() == 12);
        assertEquals("所有产品都在这里！", tab.footerText.getText().toString());

        // Position 11 is the last of the twelve rows; its intent is passed to detail so the screen
        // opens with exactly what the row sent.
        list.performItemClick(null, 11, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ProductDetailActivity> c = detail(open);
        ProductDetailActivity d = c.get();
        // These ids do not match what the views show: spec price holds the title, spec shop name
        // the price, spec name the freight and spec title the stock.
        assertEquals("不锈钢漏斗", text(d, R.id.tv_product_spec_price));
        assertEquals("价格:12.50", text(d, R.id.tv_product_spec_shop_name));
        assertEquals("测试五金店", text(d, R.id.tv_product_spec_address));
        assertEquals("运费8.00", text(d, R.id.tv_product_spec_name));
        assertEquals("35", text(d, R.id.tv_product_spec_title));
        // Two gallery images, and two spec cells for 大号 and 小号.
        assertEquals(2, d.gallery.getAdapter().getCount());
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.gv_product_detail_spec)).getAdapter().getCount());
        // This button opens the shop screen, with the shop id 1002 as "sid".
        d.findViewById(R.id.tv_product_detail_order).performClick();
        assertEquals(1002, shadowOf(d).getNextStartedActivity().getIntExtra("sid", 0));
        c.destroy();
    }

    @Test
    public void regionAndCategoryFiltersReloadTheList() throws Exception {
        ProductListFragment tab = productTab();
        // Region and category popups share dropdownView, so each pick waits until its own popup is
        // showing.
        tab.categoryButton.performClick();
        waitFor(() -> tab.categoryPopup != null && tab.categoryPopup.isShowing());
        pick(tab.dropdownView, 2, 0); // 广东省 → 广州市: shop 3 only
        assertEquals("广州市", tab.categoryButton.getText().toString());
        waitFor(() -> tab.products.size() == 1);
        assertEquals("冲击钻", ((OrderItem) tab.products.get(0)).getName());
        assertEquals("所有的产品都在这里！", tab.footerText.getText().toString());

        tab.brandButton.performClick();
        waitFor(() -> tab.brandPopup != null && tab.brandPopup.isShowing());
        pick(tab.dropdownView, 2, 1); // 服装鞋帽 → 女装
        waitFor(() -> tab.products.size() == 2 && ((OrderItem) tab.products.get(0)).getId() == 112);
        assertEquals("女装", tab.brandButton.getText().toString());

        tab.brandButton.performClick();
        // Group 0 child 0 removes the category filter, and a full page of ten comes back.
        pick(tab.dropdownView, 0, 0); // group 0: all
        waitFor(() -> tab.products.size() == 10);
        // more to come: the footer is back to loading
        assertEquals("数据加载中...", tab.footerText.getText().toString());
        assertEquals(View.VISIBLE, tab.footerProgress.getVisibility());
    }

    @Test
    public void sortReloadsAndStillPages() throws Exception {
        ProductListFragment tab = productTab();
        tab.sortButton.performClick();
        // The sort popup has its own view, but its list uses the same id as the dropdowns.
        ListView sorts = (ListView) tab.sortPopupView.findViewById(R.id.product_list_view);
        // 4 from res/xml/distance, then asc/desc for each of the server's two sort names
        assertEquals(8, sorts.getAdapter().getCount());
        sorts.performItemClick(null, 2, 0); // 销量最高
        assertEquals("销量最高", tab.sortButton.getText().toString());
        // A sort reloads from page one, so the wait is for ten items with 109 first; paging
        // afterwards still adds the last two.
        waitFor(() -> tab.products.size() == 10 && ((OrderItem) tab.products.get(0)).getId() == 109);
        scrollToEnd(tab, tab.productList);
        waitFor(() -> tab.products.size() == 12);
        assertEquals(106, ((OrderItem) tab.products.get(11)).getId()); // sold 0
    }

    @Test
    public void specPickQuantityCartAndBuyNow() throws Exception {
        ActivityController<ProductDetailActivity> c = detail(null);
        ProductDetailActivity d = c.get();
        android.widget.GridView specs = (android.widget.GridView) d.findViewById(R.id.gv_product_detail_spec);
        View cell = specs.getAdapter().getView(1, null, specs);
        // The cell's text is found by a raw resource id rather than an R constant; index 1 is the
        // second spec.
        assertEquals("小号", ((TextView) cell.findViewById(2131296458)).getText().toString());
        cell.findViewById(2131296458).performClick();
        // Picking a spec replaces the shown price and stock: 9.90 and 15 for 小号, against 12.50 and
        // 35 for the default.
        assertEquals("价格:9.90", text(d, R.id.tv_product_spec_shop_name));
        assertEquals("15", text(d, R.id.tv_product_spec_title));

        // This button adds to the cart; before login it only shows the toast and adds nothing.
        d.findViewById(R.id.tv_recommend_read).performClick();
        assertEquals("您当前尚未登录，不能加入购物车！", ShadowToast.getTextOfLatestToast());
        login();
        // The quantity starts at 1, so two increases give 3.
        d.findViewById(R.id.btn_product_detail_quantity_increase).performClick();
        d.findViewById(R.id.btn_product_detail_quantity_increase).performClick();
        assertEquals("3", text(d, R.id.et_commodity_count));
        d.findViewById(R.id.tv_recommend_read).performClick();
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        // A second add of the same spec merges into the existing line, leaving one bundle for shop
        // 1002 with one item of quantity 3 + 3 = 6.
        d.findViewById(R.id.tv_recommend_read).performClick();
        assertEquals(1, AppUtils.typeItems.size());
        ItemBundle bundle = (ItemBundle) AppUtils.typeItems.get(0);
        assertEquals(1002, bundle.getCount());
        assertEquals(1, bundle.getItems().size());
        OrderItem line = bundle.getItems().get(0);
        assertEquals("9.90", line.getPrice());
        assertEquals(6.0, Double.parseDouble(line.getQuantity()), 0);
        assertEquals("小号", line.getAttribute());

        ((EditText) d.findViewById(R.id.et_commodity_count)).setText("16");
        // 16 is more than the 小号 stock of 15, so buy now only shows a toast and starts nothing; 2
        // then passes.
        d.findViewById(R.id.tv_product_detail).performClick();
        assertEquals("购买的数量超过库存，请重新选择数量 ！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_commodity_count)).setText("2");
        d.findViewById(R.id.tv_product_detail).performClick();
        // Buy now sends a new one-line order to the address screen rather than the cart contents.
        // The 8.00 freight travels in the note, and the line carries quantity 2 and spec id 1012.
        Intent buy = shadowOf(d).getNextStartedActivity();
        assertEquals(ShoppingAddressActivity.class.getName(), buy.getComponent().getClassName());
        ItemBundle order = (ItemBundle) buy.getSerializableExtra("order");
        assertEquals(1002, order.getCount());
        assertEquals("8.00", order.getNote());
        assertEquals("2", order.getItems().get(0).getQuantity());
        assertEquals("1012", order.getItems().get(0).getAttributeId());
        c.destroy();
    }

    @Test
    public void graphicDetailsPageBuysTheChosenSpecWithFreight() throws Exception {
        login();
        ActivityController<ProductDetailActivity> c = detail(null);
        // This button opens the graphic details screen for the same product.
        c.get().findViewById(R.id.tv_product_detail_favor).performClick();
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        ProductPropertyActivity p = Robolectric.buildActivity(ProductPropertyActivity.class, open).setup().get();
        WebView web = p.webView;
        // The page URL is the server base plus product id 101 as pid.
        assertEquals(server.address() + "/cxpt/ind_1000/index.php?type=pdetails&pid=101", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("<h3>不锈钢漏斗</h3><p>￥12.50</p><p>大号：￥12.50<br>小号：￥9.90"));
        // onPageFinished is called by hand because the shadow WebView never completes a load
        // itself; after it, the WebView must sit inside the content scroll view.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(web.getParent(), p.findViewById(R.id.sv_product_detail_content));
        // With no spec picked here, the order takes the default spec 1011, quantity 1 and the same
        // 8.00 freight.
        p.findViewById(R.id.tv_product_detail).performClick();
        ItemBundle order = (ItemBundle) shadowOf(p).getNextStartedActivity().getSerializableExtra("order");
        assertEquals("8.00", order.getNote());
        assertEquals("1011", order.getItems().get(0).getAttributeId());
        assertEquals("1", order.getItems().get(0).getQuantity());
        c.destroy();
    }

    @Test
    public void searchGoodsAndShopsWithHistory() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // search_clear submits the search; with empty input it only shows a toast.
        s.findViewById(R.id.search_clear).performClick();
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        s.searchInput.setText("扳手");
        s.findViewById(R.id.search_clear).performClick();
        Intent results = shadowOf(s).getNextStartedActivity();
        assertEquals("扳手", results.getStringExtra("keyword"));
        s.searchInput.setText("手"); // the tail of a stored keyword is a keyword of its own
        s.findViewById(R.id.search_clear).performClick();
        // The history popup is built on focus, so the listener is called directly.
        s.searchInput.getOnFocusChangeListener().onFocusChange(s.searchInput, true);
        ListView history = (ListView) s.historyPopup.getContentView().findViewById(R.id.listview);
        // Newest first: 手 at 0 and 扳手 at 1, so the shorter keyword neither replaced nor dropped
        // the longer one.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("扳手", ((CodeHolder) history.getAdapter().getItem(1)).getCode());

        // Built from the intent the search started, with keyword 扳手, which runs the goods and shop
        // searches together.
        SearchCenterActivity center = Robolectric.buildActivity(SearchCenterActivity.class, results).setup().get();
        GoodsSearchFragment goods = center.goodsFragment;
        ShopListFragment2 shops = center.orderFragment;
        // The two searches finish independently, so the wait covers both; with no matching shop,
        // the fragment shows its empty text.
        waitFor(() -> goods.items.size() == 2 && shops.container.findViewById(R.id.text) != null);
        assertEquals("暂无信息", ((TextView) shops.container.findViewById(R.id.text)).getText().toString());
        assertEquals("活动扳手", goods.items.get(0).getName());
        // Position 1 is product 106, sent under "data" just as a list row sends it.
        goods.listView.performItemClick(null, 1, 0);
        OrderItem opened = (OrderItem) shadowOf(center).getNextStartedActivity().getSerializableExtra("data");
        assertEquals(106, opened.getId());

        center.searchInput.setText("女士");
        center.findViewById(R.id.search_clear).performClick();
        // A new keyword replaces the goods list rather than adding to it.
        waitFor(() -> goods.items.size() == 2 && goods.items.get(0).getId() == 112);

        // With the shop page current, the search fills the shop fragment instead: one shop, 1002,
        // and its row opens that shop by sid.
        SearchCenterActivity.getViewPager(center).setCurrentItem(1);
        center.searchInput.setText("五金");
        center.findViewById(R.id.search_clear).performClick();
        waitFor(() -> shops.items.size() == 1);
        assertEquals(1002, shops.items.get(0).getSid());
        shops.listView.performItemClick(null, 0, 0);
        assertEquals(1002, shadowOf(center).getNextStartedActivity().getIntExtra("sid", 0));
    }

    @Test
    public void collectThenBothFavouriteTabs() throws Exception {
        ActivityController<ProductDetailActivity> c = detail(null);
        c.get().findViewById(R.id.txt_collect).performClick();
        assertEquals("您当前尚未登录！", ShadowToast.getTextOfLatestToast());
        login();
        c.get().findViewById(R.id.txt_collect).performClick();
        // The collect request goes to the server, so the toast is waited for rather than checked
        // at once.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clicked after collecting, this button reports the product as already collected.
        c.get().findViewById(R.id.tv_product_detail_share).performClick();
        waitFor(() -> "您已经收藏过该商品".equals(ShadowToast.getTextOfLatestToast()));
        c.destroy();
        // A one-element array lets the anonymous listener record the reply, since captured locals
        // must be effectively final. The task is only constructed, and the wait shows that alone
        // sends it.
        final boolean[] shopCollected = new boolean[1];
        new HttpRequestTask(ApiRequest.collectShop(1001, 1002), new ResponseListener() {
            public void onResponse(int code, String json) { shopCollected[0] = true; }
            public void onError(String message) { }
        });
        waitFor(() -> shopCollected[0]);

        // The favourites screen opens on the shop list; the product list is the pager's second
        // page.
        CollectionActivity fav = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitFor(() -> fav.shopAdapter != null && fav.shopAdapter.getCount() == 1);
        assertEquals("测试五金店", rowText(fav.shopListView, 0, 2131296496));
        ((android.support.v4.view.ViewPager) fav.findViewById(R.id.content_pages)).setCurrentItem(1);
        waitFor(() -> fav.productAdapter != null && fav.productAdapter.getCount() == 1);
        View root = fav.getWindow().getDecorView();
        // The window is given a fixed 480×800 size and laid out before the product row is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals("收藏人气：5", rowText(fav.productListView, 0, R.id.collect_count));
        // each list keeps its own footer and text
        assertEquals(fav.productListView, fav.productMoreFooter.getParent());
        assertEquals(fav.shopListView, fav.loadMoreFooter.getParent());
        assertEquals("所有的产品都在这里！", fav.productMoreText.getText().toString());
        assertEquals("所有的商家都在这里！", fav.loadMoreText.getText().toString());
    }

    /** A frame of the preview: the code drawn as luminance (Y), then a neutral chroma plane. */
    private static byte[] frame(String code, BarcodeFormat format, int w, int h) throws Exception {
        // ZXing draws the code into a w×h matrix in which true marks a dark module.
        BitMatrix m = new MultiFormatWriter().encode(code, format, w, h);
        // A Y plane of w*h bytes, then w*h/2 chroma bytes: for 320×240 that is 76800 + 38400 =
        // 115200.
        byte[] yuv = new byte[w * h * 3 / 2];
        // 128 is the middle of an unsigned byte, so the untouched chroma carries no colour; the
        // loop then overwrites the first w*h bytes.
        java.util.Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Dark modules become 0 and the rest 255, giving the decoder full contrast.
                yuv[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return yuv;
    }

    @Test
    public void scanDecodesAPreviewFrameAndHomeShowsTheResultPage() throws Exception {
        // Every media source reports a 150 ms length, so the beep can be prepared and played
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        HomeFragment home = (HomeFragment) launch("home");
        main.findViewById(R.id.tv_shop_qrcode_scan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());

        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup();
        CaptureActivity capture = scan.get();
        // There is no real surface, so surfaceCreated is called by hand to open the camera and
        // start the preview.
        capture.surfaceCreated(((android.view.SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the 320×240 frames fed below, so the decoder reads the bytes
        // at the right width.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // a blank frame decodes to nothing and the next frame is asked for
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        // The wait for a callback to be set again shows that the activity asked for another frame
        // after the failed decode.
        waitFor(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null);
        assertTrue(!capture.isFinishing());
        // A valid EAN-13 frame decodes; the activity returns its text under "result", vibrates for
        // 200 ms and plays the beep.
        shadowOf(camera).invokePreviewCallback(frame("6901234567892", BarcodeFormat.EAN_13, 320, 240));
        waitFor(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent data = shadowOf(capture).getResultIntent();
        assertEquals("6901234567892", data.getStringExtra("result"));
        Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200L, shadowOf(vibrator).getMilliseconds());
        MediaPlayer beep = ReflectionHelpers.getField(capture, "mediaPlayer");
        // The beep lasts only 150 ms, so it may already have completed when checked.
        assertTrue(shadowOf(beep).getState() == ShadowMediaPlayer.State.STARTED
                || shadowOf(beep).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        // Pausing the scanner must release the camera.
        scan.pause();
        assertTrue(shadowOf(camera).isReleased());

        // Handing the result back to MainActivity by hand puts a WebResultFragment holding the
        // scanned text in the main container.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(shown instanceof WebResultFragment);
        assertEquals("6901234567892", ((WebResultFragment) shown).scanResult);
        assertNotNull(home);
    }

    @Test
    public void scanBackFinishes() {
        // Built without any intent; the cancel button alone finishes it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.findViewById(R.id.btn_cancel_scan).performClick();
        assertTrue(capture.isFinishing());
    }
}
