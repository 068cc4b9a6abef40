/*
 * Feeds RemoteMessages straight to MyFirebaseMessagingService.onMessageReceived and reads back
 * what the shadow NotificationManager holds. message builds a payload from the gcm.n keys that
 * RemoteMessage reads a notification's title and body from; the second test sends a bundle with
 * only a "message" data key.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageReplacesTheNotificationWhichOpensMain() {
        // The service is created through Robolectric so it has a context and system services.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("First", "one"));
        service.onMessageReceived(message("Second", "two"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two messages leave one notification, so the second replaced the first rather than adding
        // another.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Second", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("two", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification uses the channel "Default", and that channel exists on the manager.
        assertEquals("Default", notification.getChannelId());
        assertEquals("Default", manager.getNotificationChannel("Default").getId());
        assertEquals(R.mipmap.ic_launcher, notification.icon);
        // Masking with the flag checks that auto-cancel is set, whatever other flags are present.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // The tap opens MainActivity through an immutable pending intent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
    }

    @Test
    public void aDataOnlyMessageShowsItsMessage() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("message", "New wallpapers");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Without notification keys, the "message" value becomes the notification's text.
        assertEquals("New wallpapers", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
