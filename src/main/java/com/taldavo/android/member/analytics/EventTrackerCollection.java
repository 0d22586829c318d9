/*
 * Records analytics events by writing each one to the debug log, tagged with the class's simple
 * name so that tests can find them by tag.
 */
package com.taldavo.android.member.analytics;

import com.taldavo.android.member.util.LogUtil;

/**
 * The app's event trackers; the only one here writes each event to the log.
 */
public class EventTrackerCollection {

	private static final String LOG_TAG = EventTrackerCollection.class.getSimpleName();

	public void trackProviderFilterClick() {
		LogUtil.d(LOG_TAG, "event: provider_filter_click");
	}
}
