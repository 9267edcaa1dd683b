/*
 * Drives the address screens under Robolectric against the local mall server. These are the
 * checkout chooser, add and edit with chained province, city and district pickers, and the
 * profile's address manager. Each test starts logged in as user 1001, who owns one address on a
 * fresh server. Results are checked in the views and by asking the server directly for the stored
 * list.
 */
package com.norlevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlevik.MallTest;
import com.norlevik.R;

import unnamed.Address;
import unnamed.AppUtils;
import unnamed.ItemBundle;
import unnamed.PlatformRecord;

/** Addresses: choose at checkout, add, edit, delete, manage from the profile, the region pickers. */
public class AddressesJobsTest extends MallTest {

    @Before
    public void login() {
        // Only the in-memory login is set. The screens read AppUtils.locationInfo to know the
        // user.
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
    }

    @After
    public void logout() {
        // cityId is cleared as well, because manageFromTheProfile sets it.
        AppUtils.locationInfo = null;
        AppUtils.cityId = 0;
    }

    /** The user's addresses on the server, by act address_in. */
    private JSONArray serverAddresses() throws Exception {
        // Queries the server directly, not through the app, so the test sees what was actually
        // stored. The stored addresses are read from the list array.
        URL url = new URL(server.address() + "/platform/webservices/v1.0/ios_index_1000_new.php?act=address_in&user_id=1001&cli_id=1267");
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("list");
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ShoppingAddressActivity chooseList(int rows) throws Exception {
        // An empty bundle and index 0 are passed as checkout would pass them. The chooser forwards
        // both when an address is picked.
        ItemBundle order = new ItemBundle(1, "店铺", new ArrayList());
        ShoppingAddressActivity a = Robolectric.buildActivity(ShoppingAddressActivity.class,
                new Intent().putExtra("order", order).putExtra("index", 0)).setup().get();
        // Waits for the exact row count because the list loads asynchronously. For example, 1
        // before and 2 after an add.
        waitFor(() -> a.listView.getAdapter() != null && a.listView.getAdapter().getCount() == rows);
        return a;
    }

    /** Waits for the popup, then taps the row that shows the name. */
    private static void pick(java.util.concurrent.Callable<PopupWindow> popup, String name) throws Exception {
        // The popup is read through a Callable because the field is null until the tap creates it.
        waitFor(() -> popup.call() != null && popup.call().isShowing());
        ListView lv = (ListView) popup.call().getContentView().findViewById(R.id.select_list_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is rendered with getView and matched on its first child's text. A missing
            // name throws AssertionError.
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().equals(name)) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Child screens must be started for a result with request code 1. The child is built from
        // that exact intent to receive its extras.
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    @Test
    public void chooseAddressAtCheckout() throws Exception {
        ShoppingAddressActivity a = chooseList(1);
        View row = a.listView.getAdapter().getView(0, null, a.listView);
        assertEquals("张三", text(row, R.id.name));
        // The view with id phone shows the joined region, and the view with id address shows the
        // street.
        assertEquals("广东省深圳市南山区", text(row, R.id.phone));
        assertEquals("科技园1号", text(row, R.id.address));
        assertEquals(View.VISIBLE, a.addButton.getVisibility());

        // Picking a row forwards the address, the order and the index to CheckPayInfo and finishes
        // the chooser.
        a.listView.performItemClick(row, 0, 0);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckPayInfo.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, ((Address) pay.getSerializableExtra("address")).getId());
        assertTrue(pay.getSerializableExtra("order") instanceof ItemBundle);
        assertEquals(0, pay.getIntExtra("index", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void addThroughThePickersThenTheListReloads() throws Exception {
        ShoppingAddressActivity a = chooseList(1);
        a.addButton.performClick();
        AddAddressActivity add = open(a, AddAddressActivity.class);

        add.provinceLayout.performClick();
        pick(() -> add.provincePopup, "广东省");
        add.provinceView.performClick();
        pick(() -> add.cityPopup, "深圳市");
        add.cityView.performClick();
        pick(() -> add.districtPopup, "福田区");
        add.nameEdit.setText("李四");
        add.phoneEdit.setText("13900000000");
        add.addressEdit.setText("福华路2号");
        add.findViewById(R.id.submit_button).performClick();
        waitFor(add::isFinishing);
        // Result code 1 is what the chooser receives after a successful add.
        assertEquals(1, shadowOf(add).getResultCode());
        assertEquals("地址添加成功!", ShadowToast.getTextOfLatestToast());

        // The new address is second in the server's list, after the existing one.
        JSONObject added = serverAddresses().getJSONObject(1);
        assertEquals("福田区", added.getString("district_name"));
        assertEquals("13900000000", added.getString("mobile"));
        assertEquals("福华路2号", added.getString("address"));

        // The result is handed back by hand because the two activities were built separately.
        a.onActivityResult(1, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> a.listView.getAdapter().getCount() == 2);
    }

    @Test
    public void editFromTheChooseListKeepsPhoneAndStreetApart() throws Exception {
        ShoppingAddressActivity a = chooseList(1);
        a.listView.getAdapter().getView(0, null, a.listView).findViewById(R.id.edit_address_text).performClick();
        EditAddressActivity edit = open(a, EditAddressActivity.class);
        assertEquals("南山区", edit.townText.getText().toString());
        // The district id loads after the screen opens, so the test waits for it before changing
        // the city.
        waitFor(() -> edit.districtId == 221);

        edit.nameEdit.setText("张三丰");
        edit.cityLayout.performClick();
        pick(() -> edit.cityPopup, "广州市");
        // Changing the city clears the town, keeping the region chain consistent.
        assertEquals("", edit.townText.getText().toString());
        edit.findViewById(R.id.select_town).performClick();
        pick(() -> edit.townPopup, "天河区");
        edit.findViewById(R.id.submit_button).performClick();
        waitFor(edit::isFinishing);
        assertEquals(1, shadowOf(edit).getResultCode());

        JSONObject saved = serverAddresses().getJSONObject(0);
        assertEquals("张三丰", saved.getString("consignee"));
        assertEquals("广州市", saved.getString("city_name"));
        assertEquals("天河区", saved.getString("district_name"));
        // Phone and street are not touched by the edit and must be saved unchanged, not swapped or
        // merged with the region.
        assertEquals("13800000000", saved.getString("mobile"));
        assertEquals("科技园1号", saved.getString("address"));
    }

    @Test
    public void deleteFromTheChooseList() throws Exception {
        ShoppingAddressActivity a = chooseList(1);
        // The view with id select deletes the address. The list then shows its empty message.
        a.listView.getAdapter().getView(0, null, a.listView).findViewById(R.id.select).performClick();
        waitFor(() -> a.listView.getAdapter().getCount() == 0);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无信息！", text(a.messageLayout, R.id.empty_info));
        assertEquals(0, serverAddresses().length());
    }

    @Test
    public void manageFromTheProfile() throws Exception {
        AppUtils.cityId = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.profile_menu_list)).performItemClick(null, 2, 2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), opened.getComponent().getClassName());
        AddressManagerActivity m = Robolectric.buildActivity(AddressManagerActivity.class, opened).setup().get();
        waitFor(() -> m.contentView.getAdapter() != null && m.contentView.getAdapter().getCount() == 1);
        View row = m.contentView.getAdapter().getView(0, null, m.contentView);
        assertEquals("张三", text(row, R.id.cell_title));
        assertEquals("13800000000", text(row, R.id.phone_text));
        assertEquals("广东省深圳市南山区", text(row, R.id.cell_ingredients));
        assertEquals("科技园1号", text(row, R.id.cell_price));

        row.findViewById(R.id.address_edit).performClick();
        assertEquals(1, ((Address) open(m, EditAddressActivity.class).getIntent().getSerializableExtra("address")).getId());
        // Tapping the empty view opens the add screen.
        m.emptyView.performClick();
        open(m, AddAddressActivity.class);

        // The view with id accessory_view deletes the row.
        row.findViewById(R.id.accessory_view).performClick();
        waitFor(() -> m.contentView.getAdapter().getCount() == 0);
        assertEquals("暂无信息！", text(m.container, R.id.hint_view2));
        assertEquals(0, serverAddresses().length());

        m.findViewById(R.id.back).performClick();
        // Leaving the manager must not change cityId.
        assertEquals(4, AppUtils.cityId);
        assertTrue(m.isFinishing());
    }

    @Test
    public void pickersKeepTheRegionChainWhole() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // An empty form is refused, and the city picker is refused before a province is chosen.
        add.findViewById(R.id.submit_button).performClick();
        assertEquals("请完善提交信息!", ShadowToast.getTextOfLatestToast());
        add.provinceView.performClick();
        assertEquals("请先选择省份!", ShadowToast.getTextOfLatestToast());

        add.provinceLayout.performClick();
        pick(() -> add.provincePopup, "广东省");
        add.provinceView.performClick();
        pick(() -> add.cityPopup, "深圳市");
        add.cityView.performClick();
        pick(() -> add.districtPopup, "南山区");
        add.provinceLayout.performClick();
        pick(() -> add.provincePopup, "北京市");
        // Choosing another province clears the city and district, so the city picker is refused
        // again.
        assertEquals("", add.cityText.getText().toString());
        assertEquals("", add.districtText.getText().toString());
        add.cityView.performClick();
        assertEquals("请先选择城市!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorsAreShown() throws Exception {
        // A dead port makes the address load fail, and an error text must appear.
        System.setProperty("mall.server", "http://127.0.0.1:1");
        ShoppingAddressActivity a = Robolectric.buildActivity(ShoppingAddressActivity.class).setup().get();
        waitFor(() -> a.messageLayout.findViewById(R.id.tv_error_text) != null);
        assertFalse(text(a.messageLayout, R.id.tv_error_text).isEmpty());

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The cached list is cleared so that the province tap must fetch it and show its progress.
        // The fetch fails and ends with a toast.
        AppUtils.categoryItems.clear();
        add.provinceLayout.performClick();
        assertEquals(View.VISIBLE, add.provinceProgress.getVisibility());
        waitFor(() -> add.provinceProgress.getVisibility() != View.VISIBLE);
        assertNotEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
