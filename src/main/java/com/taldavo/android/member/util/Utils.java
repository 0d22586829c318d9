/*
 * Reads the server's base URL from the app's string resources through the given Context.
 */
package com.taldavo.android.member.util;

import android.content.Context;

import com.taldavo.android.member.R;

public final class Utils {

	private Utils() {
	}

	/**
	 * @return the server's base URL, without a trailing slash.
	 */
	public static String getOnlineCareBaseUrl(Context context) {
		return context.getString(R.string.online_care_base_url);
	}
}
