/*
 * Keeps a process-wide flag on the Application object, which any code holding a Context can read
 * and set. The flag starts false.
 */
package com.taldavo.android.member.application;

import android.app.Application;

/**
 * The app's Application. While notifications are suppressed, push messages post nothing.
 */
public class MyApplication extends Application {

	private boolean suppressNotifications;

	public boolean isSuppressNotifications() {
		return suppressNotifications;
	}

	public void setSuppressNotifications(boolean suppressNotifications) {
		this.suppressNotifications = suppressNotifications;
	}
}
