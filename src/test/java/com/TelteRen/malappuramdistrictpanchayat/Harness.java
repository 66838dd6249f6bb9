package com.TelteRen.malappuramdistrictpanchayat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;

import com.koushikdutta.ion.Ion;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cms.CmsServer;

/** Runs the app's screens under Robolectric against the CMS stand-in. */
public final class Harness {
    private static CmsServer cms;

    /** Starts the stand-in once and points Ion's default instance at it, as a device proxy would. */
    public static CmsServer cms() throws IOException {
        if (cms == null) {
            cms = CmsServer.start();
        }
        proxy(cms.port());
        return cms;
    }

    public static void proxy(int port) {
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", port);
    }

    /** Idles the main looper, where Ion's callbacks arrive, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the stand-in has been asked for request, counted from mark. */
    public static void awaitRequest(int mark, String request) {
        awaitRequest(mark, request, null);
    }

    /**
     * The same for an image that Ion loads into view: Ion asks for it only once its placeholder
     * is drawn, and defers it while other images are pending, so it is drawn again until asked.
     */
    public static void awaitRequest(int mark, String request, ImageView view) {
        try {
            idleUntil(() -> {
                if (view != null) {
                    view.getDrawable().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
                }
                return requestsSince(mark).contains(request);
            });
        } catch (AssertionError e) {
            throw new AssertionError(request + " not among " + requestsSince(mark));
        }
    }

    public static List<String> requestsSince(int mark) {
        List<String> all = cms.requests();
        return all.subList(mark, all.size());
    }

    /** Launches the app from SplashScreen, online, and follows it to MainActivity. */
    public static MainActivity launch() throws IOException {
        cms();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(splash, MainActivity.class);
    }

    /** Picks a section from the action bar's drop-down, as a tap would, and returns its fragment. */
    public static Fragment pick(MainActivity main, String title) {
        main.munulayou.performClick();
        ListView menu = (ListView) main.popupWindowSections.getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).toString().startsWith(title + " ::")) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Starts the activity that a screen started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but was " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
