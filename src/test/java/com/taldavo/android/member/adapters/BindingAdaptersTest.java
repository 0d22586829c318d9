/*
 * Exercises the Kotlin data-binding adapters in BindingAdaptersKt by handing each one a view built
 * on a running activity, plus either a MutableLiveData or fixed values, and checking what the view
 * then shows. Most tests call the adapter once, change the LiveData with setValue, and check the
 * view again without calling the adapter a second time. So the adapters must keep following the
 * LiveData rather than read it once. The status-icon test reads drawables back as resource ids
 * through Robolectric's shadow. The texture test checks both the transform matrix and the measured
 * size.
 */
package com.taldavo.android.member.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View.MeasureSpec;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.android.member.R;
import com.taldavo.android.member.activity.SplashActivity;
import com.taldavo.android.member.mvvm.base.model.ThreeStateBoolean;
import com.taldavo.android.member.mvvm.techcheck.model.CameraData;
import com.taldavo.android.member.mvvm.techcheck.model.SpeakerData;
import com.taldavo.android.member.mvvm.techcheck.view.AutoFitTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The adapters are called as the generated bindings call them: with views of a started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {

	/**
	 * setup() drives the activity through create, start and resume, so views made from it have a
	 * started context; JUnit builds a new test instance, and so a new activity, for each test
	 * method.
	 */
	private final Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

	@Test
	public void progressBarFollowsItsLiveData() {
		// The horizontal style makes the bar determinate; the default spinner style is
		// indeterminate, where setProgress is ignored and getProgress would stay 0.
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		MutableLiveData<Integer> progress = new MutableLiveData<>(30);
		BindingAdaptersKt.setProgressBarBinding(bar, progress);
		assertEquals(30, bar.getProgress());
		// The adapter is not called again, so 75 can only arrive through what the adapter attached
		// to the LiveData.
		progress.setValue(75);
		assertEquals(75, bar.getProgress());
	}

	@Test
	public void speakerButtonIsDisabledWhilePlaying() {
		ImageButton button = new ImageButton(activity);
		// The first SpeakerData value acts as the playing flag: true leaves the button both
		// disabled and unclickable, and false (with 100) restores both.
		MutableLiveData<SpeakerData> speaker = new MutableLiveData<>(new SpeakerData(true, 0));
		BindingAdaptersKt.setSpeakerPlayStatusBinding(button, speaker);
		assertFalse(button.isEnabled());
		assertFalse(button.isClickable());
		speaker.setValue(new SpeakerData(false, 100));
		assertTrue(button.isEnabled());
		assertTrue(button.isClickable());
	}

	@Test
	public void speakerProgressFollowsItsLiveData() {
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// Progress follows the second SpeakerData value, 40 then 90, while the first stays true,
		// so the bar moves during playback.
		MutableLiveData<SpeakerData> speaker = new MutableLiveData<>(new SpeakerData(true, 40));
		BindingAdaptersKt.setSpeakerProgressBarBinding(bar, speaker);
		assertEquals(40, bar.getProgress());
		speaker.setValue(new SpeakerData(true, 90));
		assertEquals(90, bar.getProgress());
	}

	/**
	 * Robolectric records the resource a drawable was loaded from, so the tests compare ids rather
	 * than drawable objects.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void statusIconShowsTheStateAndTheDropDownItsExpansion() {
		TextView view = new TextView(activity);
		BindingAdaptersKt.setStatusIcon(view, ThreeStateBoolean.TRUE, true);
		// getCompoundDrawables returns left, top, right, bottom, so index 0 holds the state icon
		// and index 2 the drop-down arrow.
		assertEquals(R.drawable.ic_check_mark_green, resId(view.getCompoundDrawables()[0]));
		assertEquals(R.drawable.ic_drop_down_expanded, resId(view.getCompoundDrawables()[2]));

		BindingAdaptersKt.setStatusIcon(view, ThreeStateBoolean.FALSE, false);
		assertEquals(R.drawable.icon_failed, resId(view.getCompoundDrawables()[0]));
		assertEquals(R.drawable.ic_drop_down_collapsed, resId(view.getCompoundDrawables()[2]));

		BindingAdaptersKt.setStatusIcon(view, ThreeStateBoolean.DEFAULT, true);
		// DEFAULT removes the state icon but still sets the arrow from the expansion flag.
		assertNull(view.getCompoundDrawables()[0]);
		assertEquals(R.drawable.ic_drop_down_expanded, resId(view.getCompoundDrawables()[2]));
	}

	@Test
	public void textureViewKeepsThePreviewsAspectRatio() {
		AutoFitTextureView view = new AutoFitTextureView(activity);
		// The 400x600 layout gives the view a 2:3 shape before the adapter runs.
		view.layout(0, 0, 400, 600);
		MutableLiveData<CameraData> camera = new MutableLiveData<>(new CameraData(new Size(640, 480)));
		BindingAdaptersKt.setTextureSurfaceAspectRatio(view, camera);

		// The 4:3 frame drawn over a 2:3 view is scaled to its own ratio, not stretched.
		Matrix transform = view.getTransform(null);
		float[] values = new float[9];
		transform.getValues(values);
		// (640/480) / (400/600) = 1.333 / 0.667 = 2, so the x scale must be twice the y scale.
		assertEquals(2f, values[Matrix.MSCALE_X] / values[Matrix.MSCALE_Y], 0.001f);

		int exactly400 = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
		int exactly600 = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY);
		// Both specs are EXACTLY, yet the view keeps the width and derives the height from the
		// preview: 400 * 480 / 640 = 300.
		view.measure(exactly400, exactly600);
		assertEquals(400, view.getMeasuredWidth());
		assertEquals(300, view.getMeasuredHeight());

		camera.setValue(new CameraData(new Size(480, 640)));
		// The portrait size reaches the view through the LiveData alone: 400 * 640 / 480 = 533.33,
		// truncated to 533, which still fits within 600.
		view.measure(exactly400, exactly600);
		assertEquals(400, view.getMeasuredWidth());
		assertEquals(533, view.getMeasuredHeight());
	}
}
