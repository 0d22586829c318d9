/*
 * Resolves the app's launcher activity from its manifest, starts it under Robolectric and gathers
 * the text of every visible TextView on screen. It checks that the launcher is SplashActivity and
 * that the expected text appears. The texts are printed first, so a failure still shows what was
 * on screen.
 */
package com.taldavo.android.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the phone's launcher does, and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherOpensTheSplashScreen() throws Exception {
		// Limiting the query to the app's own package keeps other launchers out of the result.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		assertEquals(1, launchers.size());
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

		// setup drives the activity through create, start and resume, so its layout is inflated
		// and attached.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		List<String> texts = new ArrayList<>();
		collectTexts(activity.findViewById(android.R.id.content), texts);
		System.out.println("Screen of " + launcher.getSimpleName() + ": " + texts);
		assertEquals(SplashActivity.class, launcher);
		assertTrue(texts.contains("Taldavo"));
	}

	/**
	 * Depth-first walk that drops a hidden view together with all of its children. Buttons count
	 * too, because they are TextViews.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
