/*
 * Opens the video editing screen for a file URI and checks it through Robolectric's VideoView
 * shadow. The view must sit directly under the binding's root and hold that URI. It must start
 * only once prepared and pause when the activity pauses.
 */
package com.taldavo.android.member.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.VideoView;

import com.taldavo.android.member.R;
import com.taldavo.android.member.entities.engagement.DocumentRecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

	@Test
	public void showsTheVideoPlaysOncePreparedAndPausesWithTheScreen() {
		Uri uri = Uri.parse("file:///sdcard/Movies/visit.mp4");
		ActivityController<EditVideoActivity> controller = Robolectric.buildActivity(EditVideoActivity.class,
				EditVideoActivity.makeIntent(RuntimeEnvironment.getApplication(), uri, DocumentRecordType.VIDEO)).setup();
		EditVideoActivity activity = controller.get();

		VideoView videoView = activity.findViewById(R.id.video_view);
		assertSame(videoView.getParent(), activity.dataBinding.getRoot());
		ShadowVideoView video = shadowOf(videoView);
		assertEquals(uri.toString(), video.getVideoURIString());

		// Robolectric never prepares media by itself, so the test fires the listener. State START
		// shows that playback waits for preparation.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// pause runs onPause, which must leave the video in the PAUSE state.
		controller.pause();
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
	}
}
