/*
 * Sends a push message through the app's broadcast path and checks the notification that
 * GcmIntentService posts. Its title and text come from the title and description fields, and
 * tapping it opens SplashScreen with all six values as a string array in key order.
 */
package com.TelteRen.extra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.TelteRen.malappuramdistrictpanchayat.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    @Test
    public void pushMessagePostsANotificationThatOpensTheSplash() {
        Context app = RuntimeEnvironment.getApplication();
        String[] params = {"3", "News", "Road repair", "<p>Begins</p>", "news1.png", "17/12/2026-10:30 AM"};
        String[] keys = {"id", "type", "title", "description", "image", "date"};
        // The GCM receive action, with the app's package as category, is how such a message is
        // addressed to this app.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName());
        for (int i = 0; i < keys.length; i++) {
            message.putExtra(keys[i], params[i]);
        }
        // Idling the main looper lets the receiver run. Its wakeful start of the service is only
        // recorded, so the test builds the service itself and calls onHandleIntent with the
        // recorded intent.
        app.sendOrderedBroadcast(message, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent work = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), work.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, work).create().get()
                .onHandleIntent(work);

        NotificationManager manager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertEquals("Road repair", shadowOf(posted).getContentTitle().toString());
        // The description reaches the notification text as raw HTML, tags and all.
        assertEquals("<p>Begins</p>", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertArrayEquals(params, tap.getStringArrayExtra("params"));
    }
}
