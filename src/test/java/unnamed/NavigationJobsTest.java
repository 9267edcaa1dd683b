/*
 * Drives the navigation flow under Robolectric. A GPS fix is fed to the shadowed LocationManager,
 * and the first shop row on the shop tab is tapped to get the location link. ShopLocation is built
 * from that link, and its navigate button must start BNavigatorActivity with the fix as the start.
 * The helpers chain in that order, so a fix must exist before ShopLocation plans, as guidance()
 * ensures. Static AppUtils fields and the RouteGuide and RoutePlanController singletons are shared
 * between tests, so ready() and leave() reset them around each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.BNavigatorActivity;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ShopLocation;

/** Navigation: the shop's location screen, the route plan to the shop, the guidance screen and leaving it. */
public class NavigationJobsTest extends MallTest {

    /**
     * Runs before each test so every plan starts with storage mounted, city id 0 and the engine in
     * NORMAL. withoutStorageTheEngineDoesNotStart overrides the storage state after this has run.
     */
    @Before
    public void ready() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reset because the back button on ShopLocation changes it, and
        // theMapTextShowsTheCurrentAddressAndBackLeavesForTheShopTab expects it to go from 0 to 2.
        AppUtils.cityId = 0;
        // a fresh process: the engine is not started yet
        NavigationManager.getInstance().engineState = NavEngineState.NORMAL;
    }

    /**
     * Undoes static state a test may have changed, which later tests in the same class loader
     * would otherwise see.
     */
    @After
    public void leave() {
        AppUtils.latitude = 0;
        AppUtils.longitude = 0;
        // Puts back this address value, which two tests overwrite: one sets another street and one
        // empties it.
        AppUtils.currentAddress = "无名路";
        // Destroys the guidance singleton and clears the plan controller's listener, so neither
        // carries this test's guidance into the next test.
        RouteGuide.destroyInstance();
        RoutePlanController.getInstance().setNaviEventListener(null);
    }

    /** The device's GPS reports a fix; the app's location client hears it. */
    private static void standAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The shadowed LocationManager hands the fix to its registered listeners. Idling the main
        // looper afterwards runs whatever they post before the method returns, so callers can plan
        // at once.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 0.09 degrees north of the first shop (10.0 km). */
    private static void standNorthOfTheShop() {
        standAt(39.99882, 116.3975);
    }

    /** The shop tab's first row's location link, as the app sends it. */
    private Intent shopLink() throws Exception {
        // Builds and sets up the main screen, then switches tabs by tag. The idle lets the tab's
        // fragment work finish so findFragmentByTag can return it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.tabHost.setCurrentTabByTag("shop");
        shadowOf(Looper.getMainLooper()).idle();
        ShopListFragment tab = (ShopListFragment) main.getSupportFragmentManager().findFragmentByTag("shop");
        // The list view sits under contentLayout only once the shop list has loaded, so this polls
        // until row 0 can be built.
        waitFor(() -> tab.listView.getParent() == tab.contentLayout);
        // getView with a null convert view builds row 0 fresh. The intent that its container's
        // click starts is taken from the application shadow's queue.
        tab.shopAdapter.getView(0, null, tab.listView).findViewById(R.id.container).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ShopLocation shopLocation(Intent link) {
        return Robolectric.buildActivity(ShopLocation.class, link).setup().get();
    }

    /** Taps the navigate button and returns the guidance screen it starts. */
    private Intent planRoute(ShopLocation location) throws Exception {
        location.findViewById(R.id.tv_location_cancel).performClick();
        // One-slot array so the lambda, which may capture only effectively final locals, can hand
        // the intent back. getNextStartedActivity removes what it returns, so the intent is kept
        // on the first non-null poll.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(location).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Order matters: the fix is set before ShopLocation is built and planned. With no fix the
     * start is (0, 0) and planning is refused, as aRouteThatCannotBePlannedIsToldAndNotStarted
     * shows.
     */
    private BNavigatorActivity guidance() throws Exception {
        standNorthOfTheShop();
        return Robolectric.buildActivity(BNavigatorActivity.class, planRoute(shopLocation(shopLink()))).setup().get();
    }

    /** Runs the main looper through the next s seconds, one second at a time. */
    private static void seconds(int s) {
        // Stepping one second per call lets each per-second update be seen in turn. For example,
        // seconds(2) takes the arrival countdown from 5 to 3.
        for (int i = 0; i < s; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Asserts the dialog is still showing before the lookup, so a click on a dismissed dialog
     * fails the test instead of passing silently.
     */
    private static View button(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    @Test
    public void theShopsLocationLinkPlansTheRouteFromTheDevicesFix() throws Exception {
        standNorthOfTheShop();
        ShopLocation location = shopLocation(shopLink());
        assertEquals("北京市东城区东长安街1号", text(location, R.id.tv_location_adress));
        // the key check has no service to ask: it says so, and the engine still plans
        assertEquals("地图导航key校验失败, 无法连接key校验服务", ShadowToast.getTextOfLatestToast());

        Intent guidance = planRoute(location);
        assertEquals(BNavigatorActivity.class.getName(), guidance.getComponent().getClassName());
        // Expected values are degrees times 100000, truncated by the int cast. start_x must carry
        // the fix's longitude and start_y its latitude.
        assertEquals((int) (116.3975 * 100000), guidance.getIntExtra("start_x", 0));
        assertEquals((int) (39.99882 * 100000), guidance.getIntExtra("start_y", 0));
        // the plan's wait dialog is gone when guidance starts
        Dialog wait = ShadowDialog.getLatestDialog();
        // The latest dialog must be the plan's WaitDialog, and it must already be dismissed by the
        // time the guidance intent is started.
        assertTrue(wait instanceof WaitDialog);
        assertFalse(wait.isShowing());
    }

    @Test
    public void theGuidanceCardShowsTheRouteToTheShop() throws Exception {
        BNavigatorActivity navigator = guidance();
        assertEquals("北京市东城区东长安街1号", text(navigator, R.id.routeguide_gridview_roadnametext));
        // Remaining and total distance are equal because guidance has just started. Both are the
        // 10 km from standNorthOfTheShop.
        assertEquals("10.0公里", text(navigator, R.id.routeguide_gridview_remain_dist));
        assertEquals("10.0公里", text(navigator, R.id.routeguide_gridview_totaldist));
        assertEquals("16分钟", text(navigator, R.id.routeguide_gridview_totaltime));
        // half a second after the start the HUD popup shows the distance, for two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric records the latest popup window the application showed, which here must be
        // the HUD.
        PopupWindow hud = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hud.isShowing());
        assertEquals("10.0", ((TextView) hud.getContentView().findViewById(R.id.distance_first_line)).getText().toString());
        seconds(2);
        assertFalse(hud.isShowing());
    }

    @Test
    public void theBackKeyLeavesGuidanceOnlyWhenConfirmed() throws Exception {
        // ReflectionHelpers reads the GpsManager singleton's private nmeaListeners list, and the
        // reference stays live. The later size check therefore sees listeners added by guidance
        // and removed on exit. The baseline is taken before guidance() so it excludes them.
        java.util.List nmea = ReflectionHelpers.getField(GpsManager.getInstance(), "nmeaListeners");
        int listeners = nmea.size();
        BNavigatorActivity navigator = guidance();
        navigator.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定退出导航吗？", ((TextView) exit.findViewById(R.id.confirm_message)).getText().toString());
        // Cancel must dismiss the prompt without finishing the activity.
        button(exit, R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(navigator.isFinishing());

        // A second back press shows a new prompt, so the latest dialog is looked up again rather
        // than reusing exit.
        navigator.onBackPressed();
        button(ShadowDialog.getLatestDialog(), R.id.btn_ok).performClick();
        assertTrue(navigator.isFinishing());
        // the GPS manager no longer holds the guidance through its NMEA listener
        assertEquals(listeners, nmea.size());
    }

    @Test
    public void arrivingCountsDownAndEndsGuidance() throws Exception {
        BNavigatorActivity navigator = guidance();
        // Calls the arrival callback directly with an empty message instead of driving the route
        // to the shop.
        RouteGuide.getInstance().onArriveDest(Message.obtain());
        Dialog arrived = ShadowDialog.getLatestDialog();
        TextView message = (TextView) arrived.findViewById(R.id.confirm_message);
        assertEquals("已到达目的地附近，导航将在5秒后结束", message.getText().toString());
        // Five seconds in all: after two steps the message reads 3 and the activity still runs.
        // Three more steps dismiss the dialog and finish it.
        seconds(2);
        assertEquals("已到达目的地附近，导航将在3秒后结束", message.getText().toString());
        assertFalse(navigator.isFinishing());
        seconds(3);
        assertFalse(arrived.isShowing());
        assertTrue(navigator.isFinishing());
    }

    @Test
    public void leavingTheRouteWaitsForTheNewPlan() throws Exception {
        guidance();
        // Deviation must open the reroute wait dialog, and onRouteSuccess on the same singleton
        // must dismiss it.
        RouteGuide.getInstance().onDeviationStart(Message.obtain());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("正在重新规划路线…", ((TextView) wait.findViewById(R.id.change_city_message)).getText().toString());
        RouteGuide.getInstance().onRouteSuccess(Message.obtain());
        assertFalse(wait.isShowing());
    }

    @Test
    public void theMapTextShowsTheCurrentAddressAndBackLeavesForTheShopTab() throws Exception {
        // Set before ShopLocation is built; the map text must show this value after its click.
        AppUtils.currentAddress = "东长安街";
        ShopLocation location = shopLocation(shopLink());
        location.findViewById(R.id.tv_location_map).performClick();
        assertEquals("东长安街", text(location, R.id.tv_location_map));

        location.findViewById(R.id.back).performClick();
        // Back is expected to set the static city id to 2; ready() puts it back to 0 before each
        // test.
        assertEquals(2, AppUtils.cityId);
        assertTrue(location.isFinishing());
    }

    @Test
    public void aRouteThatCannotBePlannedIsToldAndNotStarted() throws Exception {
        // No standAt call here, so no fix reaches the location client before the first tap.
        ShopLocation location = shopLocation(shopLink());
        // no fix yet: the start is (0, 0), not a valid node
        location.findViewById(R.id.tv_location_cancel).performClick();
        // Idling lets the refusal toast, posted on the main looper, show before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("起终点无效，请重新设置"));
        // standing at the shop: nodes closer than 50 m
        standAt(39.90900, 116.3975);
        // The fix is now set, so this tap gets past the invalid-node check and meets the distance
        // check instead.
        location.findViewById(R.id.tv_location_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("起终点距离太近"));
        // no address known for the position: nothing is planned
        AppUtils.currentAddress = "";
        // No idle precedes this check: the empty-address refusal must show its toast during the
        // click itself.
        location.findViewById(R.id.tv_location_cancel).performClick();
        assertEquals("当前位置定位失败，请重新定位当前位置！", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity would return the oldest intent still queued, so this one null
        // check shows that none of the three taps started anything.
        assertNull(shadowOf(location).getNextStartedActivity());
    }

    @Test
    public void withoutStorageTheEngineDoesNotStart() throws Exception {
        // Overrides the MEDIA_MOUNTED state set by ready(), for this test only.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShopLocation location = shopLocation(shopLink());
        location.findViewById(R.id.tv_location_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("没有检查到SD卡，不能使用导航"));
        assertNull(shadowOf(location).getNextStartedActivity());
    }
}
