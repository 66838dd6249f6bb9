/*
 * Covers the SplashScreen start-up paths under Robolectric. When online, start-up registers for
 * push, keeps the registration id in the gcm preferences and opens MainActivity on NEWS. A stored
 * id must survive a launch unchanged. When offline, an error dialog appears and no activity is
 * started. A launch carrying notification params goes to NoticeFragment in MainActivity for a
 * Notice, or to NewsDetailsActivity for an Events item. fromNotification builds that launch
 * intent, advances the looper two seconds and follows the started activity.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.TelteRen.extra.GcmMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Application context used for the gcm preferences and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences gcm() {
        return app.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    @Test
    public void onlineRegistersForPushAndOpensMainActivityOnNews() throws Exception {
        // A normal launch must reach MainActivity with FROM set to main, the NEWS title and a
        // NewsFrgmant in the frame container.
        MainActivity main = Harness.launch();
        assertEquals("main", main.getIntent().getStringExtra("FROM"));
        assertEquals("NEWS", main.menutitle.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof NewsFrgmant);
        // The id may be stored only after background work, so the test idles until it is non-empty
        // rather than checking once.
        Harness.idleUntil(() -> !gcm().getString(GcmMethods.PROPERTY_REG_ID, "").isEmpty());
    }

    @Test
    public void keptRegistrationIsNotRenewed() throws Exception {
        // A stored id set before launch must be unchanged 200 ms later, so start-up did not
        // overwrite it.
        gcm().edit().putString(GcmMethods.PROPERTY_REG_ID, "kept").commit();
        Harness.launch();
        // Nothing signals that registration was skipped, so a fixed wait gives any background
        // write time to land.
        Thread.sleep(200);
        assertEquals("kept", gcm().getString(GcmMethods.PROPERTY_REG_ID, ""));
    }

    @Test
    public void offlineShowsTheErrorAndGoesNowhere() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds of looper time lets any delayed splash step run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection Error", shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing may be written to the gcm preferences when offline.
        assertTrue(gcm().getAll().isEmpty());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    private <T extends android.app.Activity> T fromNotification(String type, Class<T> next) {
        // The fields are id, type, title, HTML body, "0" and a date-time. The details test shows
        // "17/12/2026-10:30 AM" split at the dash into the date "17/12/2026" and the time "10:30
        // AM".
        String[] params = {"7", type, "Ward sabha", "<p>Held today</p>", "0", "17/12/2026-10:30 AM"};
        Intent tap = new Intent(app, SplashScreen.class).putExtra("params", params);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tap).setup().get();
        // Two seconds of looper time let the splash start its next activity, which follow then
        // returns as the requested class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Harness.follow(splash, next);
    }

    @Test
    public void noticeNotificationOpensNotices() throws Exception {
        // Harness.cms() runs first here because this path ends in MainActivity. The details test
        // below does not call it.
        Harness.cms();
        MainActivity main = fromNotification("Notice", MainActivity.class);
        assertEquals("NOTICE", main.menutitle.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof NoticeFragment);
    }

    @Test
    public void otherNotificationOpensItsDetails() {
        NewsDetailsActivity details = fromNotification("Events", NewsDetailsActivity.class);
        // An Events item gets the Event Details title and event date and time labels.
        assertEquals("Event Details", details.menutitle.getText().toString());
        assertEquals("Ward sabha", text(details, R.id.tvTitle));
        assertEquals("Event Date :17/12/2026", text(details, R.id.tveDate));
        assertEquals("Event Time :10:30 AM", text(details, R.id.tvetime));
        // The icon layout must not be visible for this item.
        assertFalse(details.findViewById(R.id.icon_layout).isShown());
    }

    /**
     * Returns the text of the TextView with the given id in the activity.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
