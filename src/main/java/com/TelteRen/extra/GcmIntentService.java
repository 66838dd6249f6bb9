/*
 * Handles incoming cloud messages on a worker thread and turns each ordinary data message into a
 * system notification. onHandleIntent sorts intents by message type and passes six extras, in the
 * order id, type, title, description, image, date, to sendNotification. sendNotification packs
 * them into an intent for SplashScreen, which opens when the notification is tapped.
 */
package com.TelteRen.extra;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.TelteRen.malappuramdistrictpanchayat.R;
import com.TelteRen.malappuramdistrictpanchayat.SplashScreen;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
    /**
     * Every notification is posted under this single id, so a new message replaces the one already
     * shown.
     */
    public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;
    public static final String TAG = "KM GcmIntent";
    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Empty extras, send errors and deleted-message notices all fall through without a
        // notification.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {

                Log.i(TAG, "Received: " + extras.toString());

                // The order of these arguments fixes the indexes sendNotification reads: 0 id, 1
                // type, 2 title, 3 description, 4 image, 5 date.
                sendNotification(extras.get("id").toString() ,
                        extras.get("type").toString(),extras.get("title")
                        .toString(), extras.get("description")
                        .toString(), extras.get("image").toString(),
                        extras.get("date").toString());
            }
        }
        // Reached for each handled intent whatever its type, so the receiver's wakeful start is
        // completed even when nothing is shown.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String... mes) {

        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent dataIntent = new Intent(this, SplashScreen.class);
        // Only the first six arguments are copied, and any further ones are dropped.
        String[] myStrings={mes[0],mes[1],mes[2],mes[3],mes[4],mes[5]};
        dataIntent.putExtra("params",myStrings);
        dataIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and the same target give one shared PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras, so a tap opens SplashScreen with the newest
        // message's params.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                dataIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The title comes from index 2 and the body from index 3 (the description), in both the
        // collapsed and the expanded style.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher).setContentTitle(mes[2])
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mes[3]))
                .setContentText(mes[3]);

        mBuilder.setContentIntent(contentIntent);
        // Tapping removes the notification, and DEFAULT_ALL below turns on the default sound,
        // vibration and lights.
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
