/*
 * Exercises the shop features end to end under Robolectric against the server the base class
 * provides: the shop tab's paging and filters, the shop detail pages, collecting a shop, the
 * merchant's manager forms and the keyword search. Each test starts from the static AppUtils state
 * that fresh resets, drives the screens by clicks and direct callback calls, and blocks on waitFor
 * until a background reply has changed the views. Results are checked three ways: on the views, on
 * the intents the screens start, and on the server's own data read back through call. Fragments
 * inside pagers are reached through their static instance fields once the pager has created them.
 * Registering merchants adds shops, so the expected counts depend on how many registrations ran
 * earlier in the same test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.SearchCenterActivity;
import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.activity.ShopIntroduceFragment;
import com.norlevik.activity.ShopManagerActivity;

/** The shop tab (browse, filter, sort), the shop screens, the shop manager and the shop search. */
public class ShopsJobsTest extends MallTest {

    @Before
    public void fresh() {
        // AppUtils fields are static and outlive each activity, so without this reset a login,
        // loaded filter lists, a chosen city or a sort would carry from one test into the next. A
        // null locationInfo is the logged-out state; the tests set a PlatformRecord when they need
        // a logged-in member.
        AppUtils.locationInfo = null;
        AppUtils.districtItems.clear();
        AppUtils.cuisineItems.clear();
        AppUtils.priceItems.clear();
        AppUtils.categoryItems.clear();
        AppUtils.cityId = 0;
        AppUtils.sortId = "1";
    }

    /** Sends a request through the app's own HttpRequestTask and returns the reply. */
    static JSONObject call(ApiRequest request) throws Exception {
        // A one-element array lets the anonymous listener hand the reply back to this method. An
        // error becomes "{}", so a failed request yields an empty object and the caller's getInt
        // throws instead of reading stale data.
        final String[] reply = new String[1];
        // The shown code never calls an execute method, so it relies on the constructor alone to
        // send the request.
        new HttpRequestTask(request, new ResponseListener() {
            public void onResponse(int requestCode, String json) { reply[0] = json; }
            public void onError(String message) { reply[0] = "{}"; }
        });
        waitFor(() -> reply[0] != null);
        return new JSONObject(reply[0]);
    }

    /**
     * Idling the main looper commits the tab switch's fragment transaction, which
     * findFragmentByTag needs. The wait then treats the list view being attached inside
     * contentLayout as the sign that the first page has arrived.
     */
    private ShopListFragment shopTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForHome(main.get());
        MainActivity.tabHost.setCurrentTabByTag("shop");
        shadowOf(Looper.getMainLooper()).idle();
        final ShopListFragment tab = (ShopListFragment) main.get().getSupportFragmentManager().findFragmentByTag("shop");
        waitFor(() -> tab.listView.getParent() == tab.contentLayout);
        return tab;
    }

    private static String row(ShopListFragment tab, int i, int id) {
        // Passing null as the convert view binds a fresh row, so the text can be read without the
        // list being laid out or scrolled.
        View v = tab.shopAdapter.getView(i, null, tab.listView);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks child c of group g in an expandable popup list, as a tap does. */
    private static void pick(ExpandableListView list, int g, int c) {
        // Flat position g + 1 + c holds only while every earlier group is collapsed. For example,
        // g=2 and c=1 give 4: headers of groups 0 to 2 take positions 0 to 2, then child 0 sits at
        // 3 and child 1 at 4. Groups after g do not shift the count.
        for (int i = 0; i < g; i++) list.collapseGroup(i);
        list.expandGroup(g);
        list.performItemClick(null, g + 1 + c, 0);
    }

    @Test
    public void shopTabListsShopsAndLoadsTheNextPageAtTheBottom() throws Exception {
        // eleven shops: the five seeded ones and one per new merchant
        for (int i = 0; i < 6; i++) {
            // An errorid of 0 is taken as success, so each registration must succeed for the count
            // of eleven to hold.
            assertEquals(0, call(ApiRequest.register("shop" + i, "1390000000" + i, "123456", "12")).getInt("errorid"));
        }
        ShopListFragment tab = shopTab();
        // The adapter holds 10 rows while the server reports 11 in total, so one shop is left for
        // the second page.
        assertEquals(10, tab.shopAdapter.getCount());
        assertEquals(11, tab.totalCount);
        assertEquals("平台旗舰店", row(tab, 0, R.id.shop_name));
        assertEquals("北京市东城区东长安街1号", row(tab, 0, R.id.shop_status));
        assertEquals("五金工具批发零售", row(tab, 4, R.id.shop_desc));
        // the area popup's reply does not change which list the next page continues
        tab.areaButton.performClick();
        waitFor(() -> tab.areaPopup != null && tab.areaPopup.isShowing());
        tab.areaPopup.dismiss();
        // A first visible item of 1 plus 10 visible items equals the total of 11, which places the
        // list at its bottom. The scroll state 0 that follows is the idle state, and the tab
        // answers it by requesting the next page.
        tab.onScroll(tab.listView, 1, 10, 11);
        tab.onScrollStateChanged(tab.listView, 0);
        waitFor(() -> tab.shopAdapter.getCount() == 11);
        // Once both pages are in, all 11 shops are shown and the footer switches to its
        // end-of-list text.
        assertEquals(2, tab.pageNumber);
        assertEquals("所有商家都在这里！", tab.footerText.getText().toString());
    }

    @Test
    public void areaCategoryAndSortFiltersReloadTheList() throws Exception {
        ShopListFragment tab = shopTab();
        // With only the five seeded shops everything fits on one page, so the footer starts at its
        // end-of-list text.
        assertEquals("所有的商家都在这里！", tab.footerText.getText().toString());
        tab.areaButton.performClick();
        waitFor(() -> tab.areaPopup != null && tab.areaPopup.isShowing());
        // Group 2, child 1 of the area list selects a city. The button takes that city's name and
        // the list reloads with the single matching shop.
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 1);
        assertEquals("深圳市", tab.areaButton.getText().toString());
        waitFor(() -> tab.totalCount == 1 && tab.shopAdapter.getCount() == 1);
        assertEquals("测试五金店", row(tab, 0, R.id.shop_name));

        tab.categoryButton.performClick();
        waitFor(() -> tab.categoryPopup != null && tab.categoryPopup.isShowing());
        // The category choice narrows the list to one shop, which differs from the one matched by
        // the area filter.
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 0);
        waitFor(() -> tab.totalCount == 1 && "北京服装城".equals(row(tab, 0, R.id.shop_name)));
        // group 0 is "all"
        tab.categoryButton.performClick();
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 0, 0);
        waitFor(() -> tab.totalCount == 5);

        // Only two sort options are offered. Picking position 1 relabels the button and reorders
        // the five shops.
        tab.sortButton.performClick();
        ListView sorts = (ListView) tab.sortPopupView.findViewById(R.id.list);
        assertEquals(2, sorts.getAdapter().getCount());
        sorts.performItemClick(null, 1, 1);
        assertEquals("人气最高", tab.sortButton.getText().toString());
        waitFor(() -> tab.totalCount == 5 && tab.shopAdapter.getCount() == 5 && "测试五金店".equals(row(tab, 1, R.id.shop_name)));
        assertEquals("平台旗舰店", row(tab, 0, R.id.shop_name));

        // six more merchants: the next list no longer fits on one page, so the footer loads again
        for (int i = 0; i < 6; i++) call(ApiRequest.register("shop" + i, "1390000000" + i, "123456", "12"));
        tab.sortButton.performClick();
        // Re-picking the first sort reloads with 11 shops, which is more than a 10-row page, so
        // the footer shows its loading text and spinner instead of the end-of-list text.
        sorts.performItemClick(null, 0, 0);
        waitFor(() -> tab.totalCount == 11);
        assertEquals("数据加载中...", tab.footerText.getText().toString());
        assertEquals(View.VISIBLE, tab.footerProgress.getVisibility());

        // offline, a choice says so in the list's place
        offline();
        tab.categoryButton.performClick();
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 0);
        // The failure callback runs on the main looper, and idling it lets the error view replace
        // the list in contentLayout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接故障！", text(tab.contentLayout, R.id.error));
    }

    @Test
    public void aShopRowOpensItsDetailAndItsAddressOpensTheLocation() throws Exception {
        ShopListFragment tab = shopTab();
        // The row at position 2 opens the detail of the shop with sid 3.
        tab.listView.performItemClick(null, 2, 2);
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("sid", 0));

        View row = tab.shopAdapter.getView(0, null, tab.listView);
        row.findViewById(R.id.container).performClick();
        // This start is read from the application's shadow, not the activity's. The address extra
        // uses the key "adress" as it stands.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norlevik.activity.ShopLocation", map.getComponent().getClassName());
        assertEquals("北京市东城区东长安街1号", map.getStringExtra("adress"));
        // Coordinates are compared with a delta of 1e-9 because they are doubles.
        assertEquals(116.3975, map.getDoubleExtra("shopjindu", 0), 1e-9);
        assertEquals(39.90882, map.getDoubleExtra("shopweidu", 0), 1e-9);
        // the back arrow goes to the product tab
        tab.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("product", MainActivity.tabHost.getCurrentTabTag());
    }

    @Test
    public void aShopFoundByKeywordRoutesToItsCoordinates() throws Exception {
        // The keyword search puts its shop results in the fragment held as orderFragment, and
        // exactly one shop matches.
        SearchCenterActivity center = Robolectric.buildActivity(SearchCenterActivity.class,
                new Intent().putExtra("keyword", "五金")).setup().get();
        final ShopListFragment2 shops = center.orderFragment;
        waitFor(() -> shops.adapter != null && shops.adapter.getCount() == 1);
        shops.adapter.getView(0, null, shops.listView).findViewById(R.id.container).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norlevik.activity.ShopLocation", map.getComponent().getClassName());
        // This shop's coordinates differ from those of the first row on the shop tab, so the route
        // follows the row that was tapped.
        assertEquals(113.95, map.getDoubleExtra("shopjindu", 0), 1e-9);
        assertEquals(22.54, map.getDoubleExtra("shopweidu", 0), 1e-9);
    }

    /**
     * The hidden progress bar marks that the shop header has loaded, and a non-null adapter marks
     * the first page of products. Both must be ready before a test reads either one.
     */
    private static ShopDetailActivity shop(int sid) throws Exception {
        final ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("sid", sid)).setup().get();
        waitFor(() -> detail.progressBar.getVisibility() == View.GONE
                && detail.productFragment.adapter != null);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopDetailShowsItsProductsDetailsNewsAndCredentials() throws Exception {
        // sid 1002 is the merchant's shop, the same one the manager tests edit.
        ShopDetailActivity detail = shop(1002);
        assertEquals(View.VISIBLE, detail.attentionImage.getVisibility());
        assertEquals(6, detail.productFragment.adapter.getCount());
        detail.productFragment.listView.performItemClick(null, 0, 0);
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("isShow", 0));
        // The product passed in the intent is matched by id with the adapter's first item.
        assertEquals(((OrderItem) detail.productFragment.adapter.getItem(0)).getId(),
                ((OrderItem) product.getSerializableExtra("data")).getId());

        // The detail fragment is reached through its static instance field. The wait on infoView
        // being attached in container marks that its request has completed.
        final ShopDetailFragment info = ShopDetailFragment.instance;
        waitFor(() -> info.infoView.getParent() == info.container);
        assertEquals("公司名称：测试五金店", info.name1.getText().toString());
        assertEquals("联系人：李四", info.name7.getText().toString());
        assertEquals("联系电话：13800000001", info.name.getText().toString());
        // the introduction page of this shop
        info.introLink.performClick();
        Intent intro = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopIntroduceFragment.class.getName(), intro.getComponent().getClassName());
        // The intro screen is built from the captured intent, so it receives the same sid extra
        // that the link put in.
        ShopIntroduceFragment page = Robolectric.buildActivity(ShopIntroduceFragment.class, intro).setup().get();
        WebView web = page.webView;
        assertEquals(server.address() + "/platform/ind_1000/index.php?type=shopdetails&sid=1002", shadowOf(web).getLastLoadedUrl());
        // The base class's page helper fetches that URL, which shows the server serves this shop's
        // description there.
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("五金工具批发零售"));
        // Robolectric's WebView never loads pages, so the client's onPageFinished is called by
        // hand. That call is what puts the web view into messageLayout.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(web, page.messageLayout.getChildAt(0));

        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_shop);
        // Pager pages 2 and 3 are news and credentials. Each fragment sets its instance field only
        // once the pager creates it, so the test reads the field after switching pages.
        pager.setCurrentItem(2);
        final NewsListFragment2 news = NewsListFragment2.instance;
        waitFor(() -> news.adapter != null && news.adapter.getCount() == 2);
        pager.setCurrentItem(3);
        final ShopInfoFragment credentials = ShopInfoFragment.instance;
        waitFor(() -> credentials.infoView.getParent() == credentials.container);
        assertEquals("电子邮箱：shop@mall.example", credentials.phoneText.getText().toString());
        // The selected credentials tab turns 0xFFF35494, an ARGB colour, while the unselected
        // product tab stays opaque black.
        assertEquals(0xFFF35494, detail.credentialTab.getCurrentTextColor());
        assertEquals(0xFF000000, detail.productTab.getCurrentTextColor());
    }

    @Test
    public void aShopPageKeepsItsShopWhenAnotherShopOpensOverIt() throws Exception {
        // After shop 1 opens, the static instance field refers to the newest fragment, but info
        // still holds the 1002 fragment. The reload proves that this fragment keeps its own sid
        // and does not read one shared by every screen.
        shop(1002);
        final ShopDetailFragment info = ShopDetailFragment.instance;
        waitFor(() -> info.infoView.getParent() == info.container);
        shop(1);
        // Clearing the name first lets the wait tell the reloaded text apart from the earlier one.
        info.name1.setText("");
        info.loadShopInfo();
        waitFor(() -> info.name1.getText().length() > 0);
        assertEquals("公司名称：测试五金店", info.name1.getText().toString());
        info.introLink.performClick();
        assertEquals(1002, shadowOf(info.getActivity()).getNextStartedActivity().getIntExtra("sid", 0));
    }

    @Test
    public void aShopsProductsFilterByCategory() throws Exception {
        final ShopDetailActivity detail = shop(1);
        detail.findViewById(R.id.tv_shopdetail_category).performClick();
        waitFor(() -> detail.categoryPopup != null && detail.categoryPopup.isShowing());
        // every group is open: 全部, its child, 五金工具, 手动工具, 电动工具
        ((ExpandableListView) detail.categoryView.findViewById(R.id.expand_listview)).performItemClick(null, 4, 0);
        assertEquals("电动工具", detail.productTab.getText().toString());
        // The expected count comes from the server for category "12", page 1, so the test does not
        // depend on a fixed product total.
        final int count = call(ApiRequest.productListByPid("12", 1)).getInt("count");
        waitFor(() -> detail.productFragment.adapter != null && detail.productFragment.serverCount == count
                && detail.productFragment.adapter.getCount() == count);
        // The fragment keeps the chosen category id in pid, which later page loads use.
        assertEquals("12", detail.productFragment.pid);
    }

    @Test
    public void collectingAShopNeedsLoginAndListsItInTheFavourites() throws Exception {
        ShopDetailActivity detail = shop(2);
        View collect = detail.findViewById(R.id.tv_shop_detail_share);
        // When logged out, the tap only shows a toast and sends nothing.
        collect.performClick();
        assertEquals("您当前尚未登录!", ShadowToast.getTextOfLatestToast());
        // Member 1001 is now treated as logged in.
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        collect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap is refused by the server with the already-collected toast.
        collect.performClick();
        waitFor(() -> "已收藏该店铺".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject favourites = call(ApiRequest.shopCollectList("1001", 1));
        // A count of 1 shows the repeated tap did not add a duplicate favourite.
        assertEquals(1, favourites.getInt("count"));
        assertEquals(2, favourites.getJSONArray("list").getJSONObject(0).getInt("sid"));
    }

    private static ViewPager manage(int sid) {
        ShopManagerActivity manager = Robolectric.buildActivity(ShopManagerActivity.class,
                new Intent().putExtra("sid", sid)).setup().get();
        // The first tab's label confirms the manager screen finished setting up before the pager
        // is used.
        assertEquals("公司信息", manager.companyTab.getText().toString());
        return (ViewPager) manager.findViewById(R.id.vp_shop);
    }

    /** Opens a picker of the shop form by its arrow, waits for its popup and picks row i. */
    private static void choose(ShopInfoFragment2 form, int arrow, int i) throws Exception {
        // The popup list exists before any picker opens, and all pickers share it. Keeping the old
        // adapter lets the wait detect the reply for this arrow rather than one left by an earlier
        // picker.
        final ListView list = (ListView) form.popupView.findViewById(R.id.popup_list);
        final android.widget.Adapter before = list.getAdapter();
        form.formView.findViewById(arrow).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
        list.performItemClick(null, i, i);
    }

    @Test
    public void merchantEditsTheShopsInfoWithTheRegionAndIndustryPickers() throws Exception {
        ViewPager pager = manage(1002);
        // Pager page 1 holds the shop form. formView being attached inside scrollView marks that
        // the shop's current data has loaded.
        pager.setCurrentItem(1);
        final ShopInfoFragment2 form = ShopInfoFragment2.instance;
        waitFor(() -> form.formView.getParent() == form.scrollView);
        assertEquals("测试五金店", form.shopNameEdit.getText().toString());
        assertEquals("广东省深圳市南山区", form.provinceText.getText().toString() + form.cityText.getText()
                + form.areaText.getText());
        assertEquals("五金工具", form.industryText.getText().toString());
        assertEquals("手动工具", form.industryParentText.getText().toString());

        // Choosing a province empties the city text, so the city picker has to be run next.
        choose(form, R.id.province_arrow, 0);
        assertEquals("北京市", form.provinceText.getText().toString());
        assertEquals("", form.cityText.getText().toString());
        choose(form, R.id.city_arrow, 0);
        choose(form, R.id.area_arrow, 1);
        assertEquals("朝阳区", form.areaText.getText().toString());
        choose(form, R.id.industry_parent_arrow, 2);
        assertEquals("服装鞋帽", form.industryText.getText().toString());
        choose(form, R.id.industry_arrow, 1);
        assertEquals("女装", form.industryParentText.getText().toString());
        form.shopNameEdit.setText("测试服装店");
        form.scopeEdit.setText("女装批发");
        // The save toast must appear and the progress bar must be hidden again before the server
        // copy is read back.
        form.saveButton.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.saveProgress.getVisibility());

        JSONObject shop = call(ApiRequest.shopDetails(1002));
        assertEquals("测试服装店", shop.getString("shopname"));
        assertEquals("北京市朝阳区", shop.getString("city_name") + shop.getString("area_name"));
        assertEquals("女装", shop.getString("hangye"));
        // The scope field is stored on the server as an array, and its first entry holds the new
        // text.
        assertEquals("女装批发", shop.getJSONArray("fanwei").getString(0));
    }

    @Test
    public void merchantSavesTheCompanyContactAsShown() throws Exception {
        ViewPager pager = manage(1002);
        // Pager page 3 is the company contact form.
        pager.setCurrentItem(3);
        final CompanyInfoFragment company = CompanyInfoFragment.instance;
        waitFor(() -> company.contentLayout.getParent() == company.scrollView);
        assertEquals("李四", company.nameEdit.getText().toString());
        assertEquals("13800000001", company.phoneEdit.getText().toString());
        assertEquals("shop@mall.example", company.emailEdit.getText().toString());
        company.nameEdit.setText("张三");
        // retryView is the view whose click submits this form.
        company.retryView.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject shop = call(ApiRequest.shopDetails(1002));
        assertEquals("张三", shop.getString("lxr"));
        // Only the contact name was edited, so phone and email must come back unchanged.
        assertEquals("13800000001", shop.getString("mobile"));
        assertEquals("shop@mall.example", shop.getString("email"));
    }

    @Test
    public void emptyListsUnknownShopsAndRefusedEditsAreShown() throws Exception {
        ShopListFragment tab = shopTab();
        tab.categoryButton.performClick();
        waitFor(() -> tab.categoryPopup != null && tab.categoryPopup.isShowing());
        // This category has no shops, so the list's place shows the empty-list message instead of
        // rows.
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 1);
        waitFor(() -> tab.contentLayout.findViewById(R.id.error) != null);
        assertEquals("暂无信息", text(tab.contentLayout, R.id.error));

        // sid 999 has no shop. The header still finishes loading, and the detail fragment shows
        // the request-failure text in its container.
        final ShopDetailActivity unknown = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("sid", 999)).setup().get();
        final ShopDetailFragment details = ShopDetailFragment.instance;
        waitFor(() -> unknown.progressBar.getVisibility() == View.GONE
                && details.container.findViewById(R.id.text) != null);
        assertEquals(View.VISIBLE, unknown.attentionImage.getVisibility());
        assertEquals("网络请求失败!", text(details.container, R.id.text));

        ViewPager pager = manage(1002);
        pager.setCurrentItem(1);
        final ShopInfoFragment2 form = ShopInfoFragment2.instance;
        waitFor(() -> form.formView.getParent() == form.scrollView);
        // a new province keeps the old city's id until a city is picked
        choose(form, R.id.province_arrow, 0);
        // Saving with the stale city id is refused with a toast, and the progress bar is hidden
        // again.
        form.saveButton.performClick();
        waitFor(() -> "请重新选择城市".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.saveProgress.getVisibility());
        // The server still holds city 22, so the refused save changed nothing.
        assertEquals(22, call(ApiRequest.shopDetails(1002)).getInt("city_id"));
    }
}
