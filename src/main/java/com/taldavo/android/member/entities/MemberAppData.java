/*
 * Lazily creates one shared holder for the signed-in member's account key, tokens and unread
 * count, plus the app's single event tracker collection. The strings stay null and the count stays
 * zero until something sets them.
 */
package com.taldavo.android.member.entities;

import com.taldavo.android.member.analytics.EventTrackerCollection;

/**
 * The signed-in member's data, kept for the life of the process.
 */
public class MemberAppData {

	private static MemberAppData instance;

	/**
	 * Created together with the holder and never replaced, so every caller logs through the same
	 * tracker.
	 */
	private final EventTrackerCollection eventTrackerCollection = new EventTrackerCollection();
	private String accountKey;
	private String deviceToken;
	private String fcmRegistrationId;
	private int unreadCount;

	/**
	 * The lock guards creation, so two first calls on different threads still build just one
	 * instance. Later calls get the same object back.
	 */
	public static synchronized MemberAppData getInstance() {
		if (instance == null) {
			instance = new MemberAppData();
		}
		return instance;
	}

	public EventTrackerCollection getEventTrackerCollection() {
		return eventTrackerCollection;
	}

	public String getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getFcmRegistrationId() {
		return fcmRegistrationId;
	}

	public void setFcmRegistrationId(String fcmRegistrationId) {
		this.fcmRegistrationId = fcmRegistrationId;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
