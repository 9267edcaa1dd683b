/*
 * Gives each test a freshly started local mall server, publishes its address in the mall.server
 * system property, and clears NaviLocationManager's singleton afterwards. Robolectric's main
 * looper does not run by itself, so waitFor keeps idling it until a condition holds. offline, page
 * and waitForHome build on this to cover network loss, fetched pages and the home tab.
 */
package com.norlevik;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import unnamed.NaviLocationManager;

/**
 * Base of the app's tests: a fresh mall server stand-in on loopback for each test, with the app
 * pointed at it, and a wait that runs the main looper until the replies have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTest {

    protected MallServer server;

    @Before
    public void startServer() throws Exception {
        // A server per test lets tests change server data, as the password and address tests do,
        // without sharing one instance.
        server = MallServer.start(0);
        // The property is set before every test, so a test that points it at a dead port does not
        // affect the tests after it.
        System.setProperty("mall.server", server.address());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the next test's application starts its own location client
        Field location = NaviLocationManager.class.getDeclaredField("_instance");
        location.setAccessible(true);
        location.set(null, null);
    }

    /** Takes the device's network away. */
    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports that no network is active.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already queued on the paused main looper, so callbacks posted to the
            // main thread run before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // right at the limit still passes. fail throws, which is what ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            // The short sleep gives threads off the main looper time to progress between polls.
            Thread.sleep(20);
        }
    }

    /** The page that the stand-in answers at url (a URL that a WebView was given). */
    public static String page(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Waits for the home tab's first products: they land in AppUtils.cityList, which the product
     * lists read too, so a screen switched to before then may read the home tab's rows.
     */
    public static void waitForHome(final Activity main) throws Exception {
        waitFor(() -> {
            ListView products = (ListView) main.findViewById(R.id.lv_shops_list);
            // Both checks are needed. The list view may not be inflated yet, and the wait treats a
            // set adapter as the sign that the products have arrived.
            return products != null && products.getAdapter() != null;
        });
    }
}
