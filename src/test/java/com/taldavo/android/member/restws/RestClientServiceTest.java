/*
 * Follows a new FCM token from FcmListenerService.onNewToken through the job queue into
 * RestClientService, and on to a local PushTokenServer. It also checks the result code that a
 * refused connection reports. A shadow of the platform job scheduler records the intent of each
 * enqueued work item, so a test can run that work itself through runWork. setUp starts the server
 * on the port named by the app's base URL, so the real upload reaches it. tearDown stops the
 * server and clears the account key in the shared MemberAppData.
 */
package com.taldavo.android.member.restws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.braze.Braze;
import com.taldavo.android.member.entities.MemberAppData;
import com.taldavo.android.member.fcm.FcmListenerService;
import com.taldavo.android.member.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stubserver.PushTokenServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RestClientServiceTest.RecordingJobScheduler.class)
public class RestClientServiceTest {

	/**
	 * Keeps the intent of each work item that is enqueued, which Robolectric's scheduler drops.
	 */
	@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
	public static class RecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
		/**
		 * Static because Robolectric creates shadow instances itself; it outlives each test and is
		 * cleared in setUp.
		 */
		static final List<Intent> work = new ArrayList<>();

		@Implementation
		@Override
		public int enqueue(JobInfo job, JobWorkItem item) {
			work.add(item.getIntent());
			// Calling super keeps the normal shadow's queueing in place, so only recording is
			// added.
			return super.enqueue(job, item);
		}
	}

	private PushTokenServer server;

	@Before
	public void setUp() throws Exception {
		RecordingJobScheduler.work.clear();
		// Uri.getPort returns -1 when the URL names no port, which the server's socket address
		// rejects, so the base URL must carry an explicit port.
		int port = Uri.parse(Utils.getOnlineCareBaseUrl(RuntimeEnvironment.getApplication())).getPort();
		server = new PushTokenServer(port);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
		MemberAppData.getInstance().setAccountKey(null);
	}

	private static void runWork(Intent intent) {
		// Robolectric's scheduler never runs the job, so the work runs directly on a new service;
		// idling the main looper then runs whatever that work posted to the main thread.
		Robolectric.buildService(RestClientService.class).create().get().onHandleWork(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aNewTokenIsStoredRegisteredWithBrazeAndUploaded() {
		// The server stores an id only when the basic-auth user equals the posted accountKey and
		// the password is non-empty; the log check below confirms that the upload was accepted.
		MemberAppData.getInstance().setAccountKey("account-17");
		MemberAppData.getInstance().setDeviceToken("device-secret");
		ShadowLog.clear();

		Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("fcm-token-1");

		assertEquals("fcm-token-1", MemberAppData.getInstance().getFcmRegistrationId());
		assertEquals("fcm-token-1", Braze.getInstance(RuntimeEnvironment.getApplication()).getRegisteredPushToken());
		// Exactly one work item, so onNewToken queues the upload instead of sending it at once.
		assertEquals(1, RecordingJobScheduler.work.size());
		runWork(RecordingJobScheduler.work.get(0));
		assertEquals("fcm-token-1", server.registrationIdOf("account-17"));
		assertTrue(ShadowLog.getLogsForTag(FcmListenerService.class.getName()).stream()
				.anyMatch(log -> log.msg.equals("Update to registration Id ok")));
	}

	@Test
	public void withoutAnAccountKeyNothingIsStoredOrSent() {
		// Clearing first means the null below shows that onNewToken stored nothing, not an id left
		// over from another test.
		MemberAppData.getInstance().setFcmRegistrationId(null);
		Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("fcm-token-2");
		assertNull(MemberAppData.getInstance().getFcmRegistrationId());
		assertTrue(RecordingJobScheduler.work.isEmpty());
	}

	@Test
	public void aFailedConnectionReportsNoResponse() throws Exception {
		int closedPort;
		// Port 0 picks a free port, and closing the socket leaves nothing listening there, so the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// A one-element array lets the anonymous receiver hand its code back to the test.
		int[] code = new int[1];
		Intent intent = new Intent().setData(Uri.parse("http://localhost:" + closedPort + PushTokenServer.PATH))
				.putExtra(RestClientService.EXTRA_HTTP_VERB, RestClientService.POST)
				.putExtra(RestClientService.RESULT_RECEIVER, new ResultReceiver(null) {
					@Override
					protected void onReceiveResult(int resultCode, Bundle resultData) {
						code[0] = resultCode;
					}
				});
		runWork(intent);
		assertEquals(RestClientService.NO_RESPONSE, code[0]);
	}
}
