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

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ShopDetailActivity;

/** The shop tab (browse, filter, sort), the shop screens, the shop manager and the shop search. */
public class ShopsJobsTest extends MallTest {

    @Before
    public void fresh() {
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
        final String[] reply = new String[1];
        new HttpRequestTask(request, new ResponseListener() {
            public void onResponse(int requestCode, String json) { reply[0] = json; }
            public void onError(String message) { reply[0] = "{}"; }
        });
        waitFor(() -> reply[0] != null);
        return new JSONObject(reply[0]);
    }

    private ShopListFragment shopTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.tabHost.setCurrentTabByTag("shop");
        shadowOf(Looper.getMainLooper()).idle();
        final ShopListFragment tab = (ShopListFragment) main.get().getSupportFragmentManager().findFragmentByTag("shop");
        waitFor(() -> tab.listView.getParent() == tab.contentLayout);
        return tab;
    }

    private static String row(ShopListFragment tab, int i, int id) {
        View v = tab.shopAdapter.getView(i, null, tab.listView);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks child c of group g in an expandable popup list, as a tap does. */
    private static void pick(ExpandableListView list, int g, int c) {
        for (int i = 0; i < g; i++) list.collapseGroup(i);
        list.expandGroup(g);
        list.performItemClick(null, g + 1 + c, 0);
    }

    @Test
    public void shopTabListsShopsAndLoadsTheNextPageAtTheBottom() throws Exception {
        // eleven shops: the five seeded ones and one per new merchant
        for (int i = 0; i < 6; i++) {
            assertEquals(0, call(ApiRequest.register("shop" + i, "1390000000" + i, "123456", "12")).getInt("errorid"));
        }
        ShopListFragment tab = shopTab();
        assertEquals(10, tab.shopAdapter.getCount());
        assertEquals(11, tab.totalCount);
        assertEquals("平台旗舰店", row(tab, 0, R.id.shop_name));
        assertEquals("北京市东城区东长安街1号", row(tab, 0, R.id.shop_status));
        assertEquals("五金工具批发零售", row(tab, 4, R.id.shop_desc));
        // the area popup's reply does not change which list the next page continues
        tab.areaButton.performClick();
        waitFor(() -> tab.areaPopup != null && tab.areaPopup.isShowing());
        tab.areaPopup.dismiss();
        tab.onScroll(tab.listView, 1, 10, 11);
        tab.onScrollStateChanged(tab.listView, 0);
        waitFor(() -> tab.shopAdapter.getCount() == 11);
        assertEquals(2, tab.pageNumber);
        assertEquals("所有商家都在这里！", tab.footerText.getText().toString());
    }

    @Test
    public void areaCategoryAndSortFiltersReloadTheList() throws Exception {
        ShopListFragment tab = shopTab();
        assertEquals("所有的商家都在这里！", tab.footerText.getText().toString());
        tab.areaButton.performClick();
        waitFor(() -> tab.areaPopup != null && tab.areaPopup.isShowing());
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 1);
        assertEquals("深圳市", tab.areaButton.getText().toString());
        waitFor(() -> tab.totalCount == 1 && tab.shopAdapter.getCount() == 1);
        assertEquals("测试五金店", row(tab, 0, R.id.shop_name));

        tab.categoryButton.performClick();
        waitFor(() -> tab.categoryPopup != null && tab.categoryPopup.isShowing());
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 2, 0);
        waitFor(() -> tab.totalCount == 1 && "北京服装城".equals(row(tab, 0, R.id.shop_name)));
        // group 0 is "all"
        tab.categoryButton.performClick();
        pick((ExpandableListView) tab.areaPopupView.findViewById(R.id.list), 0, 0);
        waitFor(() -> tab.totalCount == 5);

        tab.sortButton.performClick();
        ListView sorts = (ListView) tab.sortPopupView.findViewById(R.id.list);
        assertEquals(2, sorts.getAdapter().getCount());
        sorts.performItemClick(null, 1, 1);
        assertEquals("人气最高", tab.sortButton.getText().toString());
        waitFor(() -> tab.totalCount == 5 && tab.shopAdapter.getCount() == 5 && "测试五金店".equals(row(tab, 1, R.id.shop_name)));
        assertEquals("平台旗舰店", row(tab, 0, R.id.shop_name));
    }

    @Test
    public void aShopRowOpensItsDetailAndItsAddressOpensTheLocation() throws Exception {
        ShopListFragment tab = shopTab();
        tab.listView.performItemClick(null, 2, 2);
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("sid", 0));

        View row = tab.shopAdapter.getView(0, null, tab.listView);
        row.findViewById(R.id.container).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norlevik.activity.ShopLocation", map.getComponent().getClassName());
        assertEquals("北京市东城区东长安街1号", map.getStringExtra("adress"));
        assertEquals(116.3975, map.getDoubleExtra("shopjindu", 0), 1e-9);
        assertEquals(39.90882, map.getDoubleExtra("shopweidu", 0), 1e-9);
    }
}
