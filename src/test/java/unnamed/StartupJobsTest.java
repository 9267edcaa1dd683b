/*
 * Covers launching the app, switching its five tabs, the home tab's paged products and ads, the
 * member tab and its menu, and leaving with the back key. launch builds the splash, advances the
 * main looper half a second so its delayed start fires, checks the for-result intent, and builds
 * MainActivity from it. Both activities stay in fields so later steps can act on either one. tab
 * switches the static TabHost and idles the looper so the fragment transaction commits before the
 * fragment is looked up. Static AppUtils state is reset before each test, because screens read it
 * and some tests set it to log in or to pick a tab.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.CaptureActivity;
import com.norlevik.activity.InfoCheckActivity;
import com.norlevik.activity.InitActivity;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ShopManagerActivity;

/** Launch, the five tabs, the home tab's data, the member tab and its menu, and leaving the app. */
public class StartupJobsTest extends MallTest {

    /**
     * The splash is kept so backTwiceLeavesTheApp can check that it finishes along with the main
     * screen.
     */
    private InitActivity init;

    private ActivityController<MainActivity> main;

    @Before
    public void fresh() {
        // The login, loaded type list, city and type id are static, so they are reset to keep each
        // test from inheriting another's state.
        AppUtils.locationInfo = null;
        AppUtils.typeItems.clear();
        AppUtils.cityId = 0;
        AppUtils.typeId = "1";
    }

    /** The splash, then what it starts after half a second: the main screen, for result 1. */
    private MainActivity launch() {
        init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // The splash starts the main screen only after this delay, so 500 ms of looper time is
        // what makes the start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.IntentForResult next = shadowOf(init).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        // Clearing the splash's start keeps later getNextStartedActivity checks from returning it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = Robolectric.buildActivity(MainActivity.class, next.intent).setup();
        return main.get();
    }

    private Fragment tab(String tag) {
        MainActivity.tabHost.setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void launchShowsTheHomeTabWithTheServersProductsAndAds() throws Exception {
        launch();
        final HomeFragment home = (HomeFragment) tab("home");
        // The list being attached to contentContainer and holding 3 rows marks the first page. The
        // server reports 12 products in all.
        waitFor(() -> home.productList.getParent() == home.contentContainer
                && home.productAdapter != null && home.productAdapter.getCount() == 3);
        assertEquals(12, home.totalCount);
        // newest first, as the server sends them
        assertEquals("女士风衣", ((OrderItem) home.productAdapter.getItem(0)).getName());
        assertEquals("男士休闲裤", ((OrderItem) home.productAdapter.getItem(2)).getName());
        // the ads come through the image loader from the server
        waitFor(() -> home.topLeftImage.getDrawable() instanceof BitmapDrawable
                && home.wideImageB.getDrawable() instanceof BitmapDrawable);
        assertEquals("1", home.selectedCategoryId);
    }

    @Test
    public void homeLoadsTheNextPageAtTheBottom() throws Exception {
        launch();
        final HomeFragment home = (HomeFragment) tab("home");
        waitFor(() -> home.productAdapter != null && home.productAdapter.getCount() == 3);
        // Idling first lets layout run, so the scroll view has content height. Scrolling to a huge
        // y clamps at the bottom, which triggers the second page: 3 rows plus 3 make 6, with
        // pageNumber at 2.
        shadowOf(Looper.getMainLooper()).idle();
        home.scrollView.scrollTo(0, 100000);
        waitFor(() -> home.productAdapter.getCount() == 6);
        assertEquals(2, home.pageNumber);
        // Index 3 is the first product of page 2.
        assertEquals("男士衬衫", ((OrderItem) home.productAdapter.getItem(3)).getName());
    }

    @Test
    public void homePromoOpensTheProductTabAndAScanOpensItsResultPage() {
        launch();
        HomeFragment home = (HomeFragment) tab("home");
        // The promo sets typeId to "2" before switching to the product tab, so that tab opens on
        // that type.
        home.topLeftImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("product", MainActivity.tabHost.getCurrentTabTag());
        assertEquals("2", AppUtils.typeId);

        // Switching tabs replaced the home fragment, so it is looked up again before it is used.
        home = (HomeFragment) tab("home");
        home.scanTextView.performClick();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Request code 1 with a result extra opens the scan result page in
        // main_fragment_container, on top of the tabs.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567892"));
        shadowOf(Looper.getMainLooper()).idle();
        WebResultFragment page = (WebResultFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container);
        assertEquals("6901234567892", page.scanResult);
        page.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
        // the page belongs to the home tab: another tab closes it
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567892"));
        tab("member");
        assertNull(main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
    }

    @Test
    public void eachTabShowsItsFragmentAndOtherScreensPickTheTab() {
        launch();
        assertTrue(tab("product") instanceof ProductListFragment);
        assertTrue(tab("shop") instanceof ShopListFragment);
        assertTrue(tab("news") instanceof NewsListFragment);
        assertTrue(tab("member") instanceof ProfileFragment);
        assertTrue(tab("home") instanceof HomeFragment);
        // one fragment at a time in the tab content
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("member"));
        // a screen that sets cityId before returning picks the tab
        main.pause().stop();
        // cityId is set while the main screen is stopped, so its resume sees the value and picks
        // the news tab, as cityId 3 selects here.
        AppUtils.cityId = 3;
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("news", MainActivity.tabHost.getCurrentTabTag());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("news") instanceof NewsListFragment);
    }

    @Test
    public void memberMenuNeedsLoginThenOpensItsScreens() {
        launch();
        ProfileFragment member = (ProfileFragment) tab("member");
        ListView menu = (ListView) member.rootView.findViewById(R.id.profile_menu_list);
        // The menu has five entries. Position 1 needs a login, so when logged out it only toasts
        // and starts nothing.
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals(TextView.VISIBLE, member.loggedOutLayout.getVisibility());
        menu.performItemClick(null, 1, 1);
        assertEquals("您尚未登录！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        // Calling onResume by hand makes the profile reread the static login and switch to the
        // logged-in layout.
        member.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TextView.VISIBLE, member.loggedInLayout.getVisibility());
        assertEquals("test", member.nameText.getText().toString());
        assertEquals("会员ID：1001", member.memberIdText.getText().toString());

        menu.performItemClick(null, 1, 1);
        Intent shop = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShopManagerActivity.class.getName(), shop.getComponent().getClassName());
        // The shop manager opens for the member's own id as sid.
        assertEquals(1001, shop.getIntExtra("sid", 0));

        menu.performItemClick(null, 4, 4);
        Intent info = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(InfoCheckActivity.class.getName(), info.getComponent().getClassName());
        // its back arrow returns to the member tab
        tab("home");
        // The main screen is stopped while the info screen is in front, so its resume afterwards
        // is what returns to the member tab.
        main.pause().stop();
        InfoCheckActivity check = Robolectric.buildActivity(InfoCheckActivity.class, info).setup().get();
        check.findViewById(R.id.detail_back).performClick();
        assertTrue(check.isFinishing());
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("member", MainActivity.tabHost.getCurrentTabTag());
    }

    @Test
    public void avatarUploadStoresTheNewLogoOnTheServerAndHere() throws Exception {
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        launch();
        ProfileFragment member = (ProfileFragment) tab("member");
        Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // Request code 4 with a bitmap in the data extra is the cropped-photo result, and it
        // starts the upload.
        member.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> !AppUtils.locationInfo.getLogo().equals(""));
        final String[] reply = new String[1];
        // Logging in again reads the member's logo back from the server, to compare with the one
        // stored locally.
        new HttpRequestTask(ApiRequest.login("test", "123456"), new ResponseListener() {
            public void onResponse(int requestCode, String json) { reply[0] = json; }
            public void onError(String message) { reply[0] = "{}"; }
        });
        waitFor(() -> reply[0] != null);
        assertEquals(AppUtils.locationInfo.getLogo(), new JSONObject(reply[0]).getString("logo"));
        // the profile then shows the uploaded picture
        waitFor(() -> member.avatarImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity activity = launch();
        // The first back press only shows the toast and keeps the screen open. A second press
        // finishes the main screen and the splash that launched it for result.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出商城平台", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(init.isFinishing());
    }

    @Test
    public void backOnTheSplashLeavesWithoutOpeningTheMainScreen() {
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Back is pressed before the 500 ms delay. Idling a full second lets any pending start
        // run, and none is recorded.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
    }
}
