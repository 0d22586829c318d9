/*
 * Detects an active screen reader by requiring both accessibility and touch exploration to be on.
 */
package com.taldavo.android.member.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityHelper {

	private AccessibilityHelper() {
	}

	/**
	 * @return true while a screen reader is on: accessibility with touch exploration.
	 */
	public static boolean isAccessibilityEnabled(Context context) {
		AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Accessibility on without touch exploration, or no manager at all, gives false.
		return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
	}
}
