/*
 * Stand-in for com.appboy.Appboy, which Braze's SDK no longer serves under this name: only the
 * member the app calls, handed on to the served com.braze.Braze.
 */
package com.appboy;

import android.content.Context;

import com.braze.Braze;

public class Appboy {

	private final Braze braze;

	private Appboy(Braze braze) {
		this.braze = braze;
	}

	public static Appboy getInstance(Context context) {
		// Builds a new wrapper on each call, unlike Appboy's single shared instance.
		return new Appboy(Braze.getInstance(context));
	}

	/**
	 * Registers the device's push token with Braze.
	 */
	public void registerAppboyPushMessages(String registrationId) {
		braze.setRegisteredPushToken(registrationId);
	}
}
