/*
 * Robolectric tests that drive the app's menu screen, tapping each entry and checking the screen
 * it opens. tap clicks an entry, takes the intent that MainActivity recorded through startActivity
 * and builds that activity itself, since Robolectric does not start it. menu finds the list of
 * entries in the menu screen's layout. ENTRIES pairs each entry's label with its screen's class
 * name in menu order, and BOOKS splits it: the first 13 entries show a PDF, the rest show only a
 * banner.
 */
package com.velmemex.scratch3tr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // The menu's entries in their order, each with the screen that it opens.
    private static final String[][] ENTRIES = {{"Basit 1", "b1"}, {"Basit 3", "b3"},
            {"Basit 4", "b4"}, {"Basit 5", "b5"}, {"Basit 6", "b6"}, {"Basit 7", "b7"},
            {"Basit 8", "b8"}, {"Basit 9", "b9"}, {"Basit 10", "b10"}, {"Basit 11", "b11"},
            {"Basit 13", "b13"}, {"Basit 15", "b15"}, {"Basit 16", "b16"},
            {"Bloklarım", "bloklarim"}, {"Değişkenler", "degiskenler"}};
    /**
     * Count of leading ENTRIES whose screens show a PDF; indices from here to the end belong to
     * the other screens.
     */
    private static final int BOOKS = 13;

    // Taps a menu entry and opens the screen that it starts, as the app does.
    static AppCompatActivity tap(MainActivity main, View entry) throws ClassNotFoundException {
        entry.performClick();
        // Pops the intent recorded by this click's startActivity; each call consumes one, so a
        // click that starts nothing leaves this null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the tapped intent, so its
        // layout is built and shown.
        return Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class), intent).setup().get();
    }

    static ViewGroup menu(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // Relies on the layout's shape: the root set by setContentView is content's first child,
        // and that root's first child holds the entries.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    // Lets PDFView load its document on its own threads, for 30 seconds at most.
    static void awaitLoaded(PDFView book) throws InterruptedException {
        // 1500 rounds of 20 ms give 30 s; the loop ends as soon as the view reports a page, and
        // idling the main looper runs the callbacks that the loading threads post.
        for (int i = 0; i < 1500 && book.getPageCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertFalse(main.getSupportActionBar().isShowing());
        ViewGroup menu = menu(main);
        assertEquals(ENTRIES.length, menu.getChildCount());
        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals(ENTRIES[i][0], ((TextView) menu.getChildAt(i)).getText().toString());
            assertEquals(ENTRIES[i][1], tap(main, menu.getChildAt(i)).getLocalClassName());
        }
    }

    @Test
    public void bookScreensLoadTheirPdfAndHideTheActionBar() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < BOOKS; i++) {
            AppCompatActivity book = tap(main, menu(main).getChildAt(i));
            // Turns the screen name into its PDF name, e.g. b13 gives 13 and then basit13, used
            // both as the view's id and as the asset's file name.
            String name = "basit" + ENTRIES[i][1].substring(1);
            PDFView view = book.findViewById(book.getResources().getIdentifier(name, "id", book.getPackageName()));
            awaitLoaded(view);
            // The path is relative to the working directory, so the test must run from the module
            // root; the page count read here is what the view must show.
            try (PDDocument asset = PDDocument.load(new File("src/main/assets/" + name + ".pdf"))) {
                assertEquals(name, asset.getNumberOfPages(), view.getPageCount());
            }
            assertFalse(book.getSupportActionBar().isShowing());
            assertTrue(book.findViewById(R.id.adView).isShown());
        }
    }

    @Test
    public void bloklarimAndDegiskenlerShowTheirBannerAndHideTheActionBar() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = BOOKS; i < ENTRIES.length; i++) {
            AppCompatActivity screen = tap(main, menu(main).getChildAt(i));
            View banner = screen.findViewById(R.id.adView);
            // A height above zero shows that the layout gave the banner room, not just that it is
            // visible.
            assertTrue(banner instanceof AdView && banner.isShown() && banner.getHeight() > 0);
            assertFalse(screen.getSupportActionBar().isShowing());
        }
    }
}
