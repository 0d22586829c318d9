/*
 * Passes the tag and message straight to android.util.Log, at debug or error level.
 */
package com.taldavo.android.member.util;

import android.util.Log;

/**
 * The app's logging.
 */
public final class LogUtil {

	private LogUtil() {
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
