/*
 * Launches the app under Robolectric against the local mall server. InitActivity is created, and
 * the main looper's clock is advanced so that it records its next screen. That intent is then used
 * to build MainActivity. Once the home tab's products appear, the visible texts of the window are
 * printed depth-first, and the decor view is drawn into a bitmap saved as a PNG under target.
 */
package com.norlevik;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlevik.activity.InitActivity;
import com.norlevik.activity.MainActivity;

/**
 * The start command (README: mvn test -Dtest=StartApp): the app under Robolectric, with the mall
 * server's stand-in on loopback. The launcher InitActivity starts MainActivity, whose home tab loads
 * the server's products; then the texts on the screen are printed and a screenshot is saved as
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends MallTest {

    @Test
    public void start() throws Exception {
        System.out.println("mall server stand-in at " + server.address());
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Moves the paused looper's clock forward 500 ms so that tasks InitActivity posted within
        // that time run and its next started activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(init).getNextStartedActivity();
        // Built from the recorded intent, so MainActivity receives any extras that InitActivity
        // put on it.
        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForHome(main);
        // Gives background loads a further second, then idle runs whatever they posted to the main
        // thread before the screen is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        View screen = main.getWindow().getDecorView();
        System.out.println("The screen shows:");
        printTexts(screen);
        // NATIVE graphics mode makes draw produce real pixels. createBitmap rejects a zero width
        // or height, so the decor view must already have been laid out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/start-screen.png");
        FileOutputStream out = new FileOutputStream(file);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden subtree is
     * skipped whole. Every TextView subclass, such as a button, is printed when its text is
     * non-empty.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
