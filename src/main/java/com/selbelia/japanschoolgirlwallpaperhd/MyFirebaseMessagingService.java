/*
 * Turns each received Firebase Cloud Messaging message into a notification that opens
 * MainActivity. Messages with a notification part use its title and body, while data-only ones use
 * their "message" entry as the text. On Android O and later, the "Default" channel is created just
 * before posting, because the builder names that channel. The fixed notification id 0 makes each
 * new message replace the one shown before.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("msg", "onMessageReceived: " + remoteMessage.getData().get("message"));
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE is required when targeting Android 12 and later. FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id must match the one created below for the notification to show on Android
        // O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default");

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // getNotification() is null for data-only messages; those show their "message" instead.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        notificationBuilder.setContentTitle(notification != null ? notification.getTitle() : null);
        notificationBuilder.setContentText(notification != null ? notification.getBody() : remoteMessage.getData().get("message"));
        notificationBuilder.setAutoCancel(true);
        // The pattern is a 0 ms wait, 500 ms of vibration, then a 1000 ms pause.
        notificationBuilder.setVibrate(new long[]{0, 500, 1000});
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second channel, so doing
            // this on every message is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Id 0 is reused, so only the latest message stays visible.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
