package com.taldavo.android.member.fcm;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.taldavo.android.member.R;
import com.taldavo.android.member.activity.SplashActivity;
import com.taldavo.android.member.application.MyApplication;
import com.taldavo.android.member.entities.MemberAppData;
import com.taldavo.android.member.restws.RestClientService;
import com.taldavo.android.member.util.AccessibilityHelper;
import com.taldavo.android.member.util.Utils;
import com.appboy.Appboy;
import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Subclass of FirebaseMessagingService that processes incoming push notifications.
 * 
 */
public class FcmListenerService extends FirebaseMessagingService {

	private static final String LOG_TAG = FcmListenerService.class.getName();

	/**
	 * Every notification posts with this one ID, so a new one replaces the previous one instead of
	 * stacking.
	 */
	public static final int NOTIFICATION_ID = 1;
	/**
	 * Must match the channel created in sendNotification; on Android O and later, a notification
	 * posted to a channel that does not exist is not shown.
	 */
	public static final String NOTIFICATION_CHANNEL_ID = "defaultChannelId";

	private static final String NOTIFICATION_MESSAGE_KEY = "message";
	private static final String NOTIFICATION_TYPE_NEW_MESSAGE = "new_message";
	private static final String NOTIFICATION_TYPE_UNREAD_COUNT_CHANGED = "unread_count_changed";
	private static final String PUSH_TOKEN_PATH = "/restws/mem/entities/push_notification_token/";
	private static final String TYPE_KEY = "type";
	private static final String UNREAD_COUNT_KEY = "unread_count";

	/**
	 * The Handler binds to the looper of the thread building the service, the main thread, so
	 * results arrive there. Results are only logged and never retried.
	 */
	private final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
		@Override
		protected void onReceiveResult(int statusCode, Bundle resultData) {
			if (statusCode == HttpURLConnection.HTTP_OK) {
				Log.d(LOG_TAG, "Update to registration Id ok");
			} else {
				Log.d(LOG_TAG, "Update to registration Id failed status=" + statusCode);
			}
		}
	};
	
	/**
	 * Create and post the notification to the notification bar.
	 * @param message the message to display in the notification.
	 * @param pendingIntent the intent to fire when user clicks the notification.
	 */
	private void sendNotification(String message, PendingIntent pendingIntent) {

		// Channels exist only from API 26. Creating an existing channel again does not duplicate
		// it, so this runs safely before every notification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = getString(R.string.default_notification_channel_name);
			String description = getString(R.string.default_notification_channel_description);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
			channel.setDescription(description);
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}

		// setAutoCancel removes the notification once the user taps it.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setAutoCancel(true).setSmallIcon(R.drawable.ic_stat_notification)
				.setContentTitle(getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setContentIntent(pendingIntent);

		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
		notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
	}

	/**
	 * Update the registration Id with the server.
	 * @param registrationId the new registration Id.
	 */
	private void sendRequest(String registrationId) {
		// The account key is both a form parameter and the basic-auth user, and the device token
		// is the password.
		Log.d(LOG_TAG, "Sending request to update registration Id.");
		MemberAppData mad = MemberAppData.getInstance();
		String accountKey = mad.getAccountKey();
		String deviceToken = mad.getDeviceToken();
		Bundle params = new Bundle();
		params.putString("accountKey", accountKey);
		params.putString("registrationId", registrationId);
		Uri uri = Uri.parse(Utils.getOnlineCareBaseUrl(this) + PUSH_TOKEN_PATH);
		Intent intent = new Intent();
		intent.setData(uri);
		intent.putExtra(RestClientService.EXTRA_PARAMS, params);
		intent.putExtra(RestClientService.EXTRA_HTTP_VERB, RestClientService.POST);
		// Pass the result receiver so the service can report the result back
		intent.putExtra(RestClientService.RESULT_RECEIVER, resultReceiver);
		// provide the basic auth credentials
		intent.putExtra(RestClientService.EXTRA_HTTP_BASICAUTH_USER, accountKey);
		intent.putExtra(RestClientService.EXTRA_HTTP_BASICAUTH_PASSWORD, deviceToken);
		// Runs asynchronously. The outcome comes back only through resultReceiver.
		RestClientService.enqueueWork(this, intent);
	}

	/*
		Called when a message is received.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		// Get the data payload of the message.
		Map<String, String> data = remoteMessage.getData();

		// Check if message is braze messages and process if it is
		if (AppboyFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
			// Braze payloads return here, so they never touch the unread count and ignore
			// suppression.
			Log.d(LOG_TAG, "forwarding message to braze");
			AppboyFirebaseMessagingService.handleBrazeRemoteMessage(getApplicationContext(), remoteMessage);
			return;
		}

		// Get the notification type from the payload.
		String notificationType =  data.get(TYPE_KEY);

		// notificationType is null when the payload has no "type" key, and such messages fall
		// through to the generic branch.
		Log.d(LOG_TAG, "Received message notificationType=" + notificationType);

		Application app = this.getApplication();
		MyApplication myApp = null;
		if(app instanceof MyApplication) {
			myApp = (MyApplication) app;
		}
		// Suppression is honoured only when the application object is a MyApplication.
		boolean suppressNotifications = (myApp != null) && myApp.isSuppressNotifications();
		// Accessibility mode forces suppression regardless of the application flag.
		if (AccessibilityHelper.isAccessibilityEnabled(getApplicationContext())) {
			suppressNotifications = true;
			Log.d(LOG_TAG, "Accessibility mode enabled suppressing notifications");
		}
		// Check if push notification is updating unread count
		if (NOTIFICATION_TYPE_UNREAD_COUNT_CHANGED.equals(notificationType)) {
			// This is checked before suppression, so the unread count updates even while
			// notifications are suppressed.
			Log.d(LOG_TAG, "Updating unread count");
			String unreadCount = data.get(UNREAD_COUNT_KEY);
			// A missing or non-numeric "unread_count" makes parseInt throw a
			// NumberFormatException.
			MemberAppData.getInstance().setUnreadCount(Integer.parseInt(unreadCount));
		}
		// Check if notification is suppressed.  If is it suppressed we just ignore this message.
		else if (suppressNotifications) {
			Log.d(LOG_TAG, "Ignoring message as notification are suppressed");
		}
		// else generate the appropriate notification depending on the message type.
		else if (NOTIFICATION_TYPE_NEW_MESSAGE.equals(notificationType)) {
			Log.d(LOG_TAG, "Creating Secure Message Notification");
			// The text comes from a local resource, not from the payload.
			String contentText = this.getString(R.string.push_notification_message_received);

			Intent pushIntent = SplashActivity.makeIntent(this, true);
			// SINGLE_TOP with CLEAR_TOP reuses an existing SplashActivity instead of stacking
			// another.
			pushIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// insert new message key into the intent
			pushIntent.putExtra("new_message", "X");
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
			stackBuilder.addNextIntentWithParentStack(pushIntent);
			// Both branches use request code 0. FLAG_UPDATE_CURRENT overwrites the extras of a
			// matching PendingIntent, so the latest intent wins.
			PendingIntent p = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
			sendNotification(contentText, p);
		} else {
			// The payload text is shown verbatim. A null or empty "message" posts nothing.
			String contentText = data.get(NOTIFICATION_MESSAGE_KEY);
			if (!TextUtils.isEmpty(contentText)) {
				Log.d(LOG_TAG, "Creating Message Notification");
				Intent pushIntent = SplashActivity.makeIntent(this, true);
				pushIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addNextIntentWithParentStack(pushIntent);
				PendingIntent p = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
				sendNotification(contentText, p);
			} else {
				Log.d(LOG_TAG, "Not sending notification because no message content found");
			}
		}
	}

	@Override
	public void onNewToken(String registrationId) {
		// The base implementation is called before the token is handled here.
		super.onNewToken(registrationId);

		Log.d(LOG_TAG, "Refreshed FCM Registration Id");
		// get the current account key and see if the user is logged in.  If so upload the new token.
		MemberAppData mad = MemberAppData.getInstance();
		// The token is stored and uploaded only while an account key exists. Otherwise it is
		// dropped here.
		if (mad.getAccountKey() != null) {
			// update registration id and make a request to push it to our server.
			mad.setFcmRegistrationId(registrationId);
			// Braze registration is gated by a resource flag, while the server upload happens
			// regardless.
			if(getResources().getBoolean(R.bool.appboy_enabled)) {
				Appboy.getInstance(this.getApplicationContext()).registerAppboyPushMessages(registrationId);
				Log.d(LOG_TAG, "Registered for Appboy Push Messages.");
			}
			sendRequest(registrationId);
		}
	}
}
