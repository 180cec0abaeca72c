package com.velmemex.scratch3tr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The README's start command: starts the app's launcher activity as a device would, taps the menu
// entry that -Dopen names, if any, and saves a PNG of the screen that is shown. The plain test run
// leaves it out.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest names no launcher activity, which
        // fails here.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();
        Activity shown = Robolectric.setupActivity(Class.forName(launcher).asSubclass(Activity.class));
        String entry = System.getProperty("open", "");
        if (!entry.isEmpty()) {
            ViewGroup menu = ScreensTest.menu((MainActivity) shown);
            View tapped = null;
            // The loop does not stop at a match, so among equal labels the last one is tapped.
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (((TextView) menu.getChildAt(i)).getText().toString().equals(entry)) {
                    tapped = menu.getChildAt(i);
                }
            }
            if (tapped == null) {
                throw new IllegalArgumentException("The menu has no entry " + entry);
            }
            shown = ScreensTest.tap((MainActivity) shown, tapped);
        }
        // Lets the screen finish loading and drawing on its own threads.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View window = shown.getWindow().getDecorView();
        // createBitmap throws on zero width or height, so the window must be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Shown: " + shown.getLocalClassName() + "; screenshot: target/screen.png");
    }
}
