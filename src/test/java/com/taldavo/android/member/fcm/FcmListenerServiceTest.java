/*
 * Drives FcmListenerService.onMessageReceived with hand-built RemoteMessages and checks three
 * things: what reaches the notification manager, the unread count in MemberAppData and the log.
 * setUp builds a fresh, created service for each test and keeps the shadow notification manager.
 * It also resets the unread count, because MemberAppData is reached through getInstance and its
 * value carries over between tests. The tests cover the text and opened intent for each message
 * type, the hand-off of Braze payloads, and the two conditions that stop posting: the
 * application's suppress flag and touch exploration.
 */
package com.taldavo.android.member.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityManager;

import com.google.firebase.messaging.RemoteMessage;
import com.taldavo.android.member.activity.SplashActivity;
import com.taldavo.android.member.application.MyApplication;
import com.taldavo.android.member.entities.MemberAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

	private FcmListenerService service;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		service = Robolectric.buildService(FcmListenerService.class).create().get();
		notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
		MemberAppData.getInstance().setUnreadCount(0);
	}

	/**
	 * Arguments alternate key, value: ("type", "new_message") adds one data entry, and an odd
	 * count throws ArrayIndexOutOfBoundsException at i + 1.
	 */
	private static RemoteMessage message(String... keysAndValues) {
		RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			builder.addData(keysAndValues[i], keysAndValues[i + 1]);
		}
		return builder.build();
	}

	private String postedText() {
		// Exactly one notification must be showing; the second message in the first test also
		// expects one, so posts under NOTIFICATION_ID replace the earlier one.
		assertEquals(1, notifications.size());
		return notifications.getNotification(FcmListenerService.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void messagesPostANotificationByType() {
		// For new_message the message field is not shown: the posted text is fixed.
		service.onMessageReceived(message("type", "new_message", "message", "ignored"));
		assertEquals("You have a new secure message.", postedText());
		Notification notification = notifications.getNotification(FcmListenerService.NOTIFICATION_ID);
		Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
		// When a PendingIntent holds a back stack, the last saved intent is the activity shown on
		// top.
		Intent splash = opened[opened.length - 1];
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		// The splash screen learns the message type through an extra named after it.
		assertEquals("X", splash.getStringExtra("new_message"));

		service.onMessageReceived(message("type", "appointment_reminder", "message", "Your visit starts at 10:00"));
		assertEquals("Your visit starts at 10:00", postedText());

		((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// The earlier notification is cancelled first, so the zero count proves that an empty
		// reminder text posts nothing.
		service.onMessageReceived(message("type", "appointment_reminder", "message", ""));
		assertEquals(0, notifications.size());
	}

	@Test
	public void aBrazePayloadGoesToBrazeOnly() {
		ShadowLog.clear();
		// The _ab key marks a Braze payload; the unread count staying at setUp's 0 proves the
		// unread_count_changed branch never ran.
		service.onMessageReceived(message("_ab", "true", "type", "unread_count_changed", "unread_count", "4"));
		assertEquals(0, MemberAppData.getInstance().getUnreadCount());
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.contains("BrazeFirebaseMessagingService")
				&& log.msg.contains("_ab=true")));
		// Handed on before the type is read: no other branch runs.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.startsWith("Received message notificationType")));
	}

	@Test
	public void theUnreadCountChangesEvenWhileSuppressedAndSuppressionPostsNothing() {
		MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
		application.setSuppressNotifications(true);
		service.onMessageReceived(message("type", "unread_count_changed", "unread_count", "7"));
		// The count is updated before suppression is checked, so 7 is stored even though nothing
		// may be posted.
		assertEquals(7, MemberAppData.getInstance().getUnreadCount());
		service.onMessageReceived(message("type", "new_message"));
		assertEquals(0, notifications.size());

		// A screen reader on suppresses too.
		application.setSuppressNotifications(false);
		AccessibilityManager accessibility = (AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE);
		shadowOf(accessibility).setEnabled(true);
		// Touch exploration is the deciding flag: further down, turning it off while accessibility
		// stays enabled lets the notification post.
		shadowOf(accessibility).setTouchExplorationEnabled(true);
		service.onMessageReceived(message("type", "new_message"));
		assertEquals(0, notifications.size());

		shadowOf(accessibility).setTouchExplorationEnabled(false);
		service.onMessageReceived(message("type", "new_message"));
		assertEquals(1, notifications.size());
	}
}
