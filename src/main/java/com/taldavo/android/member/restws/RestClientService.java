/*
 * Runs one HTTP request for each queued intent on a JobIntentService worker thread. The intent's
 * data is the URL, and its extras choose the verb, the form parameters and optional Basic
 * credentials. The HTTP status, or NO_RESPONSE after an I/O failure, goes back as the receiver's
 * result code.
 */
package com.taldavo.android.member.restws;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.taldavo.android.member.util.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Performs the REST request that an intent describes, off the main thread, and sends the HTTP
 * status code to the intent's {@link ResultReceiver}.
 */
public class RestClientService extends JobIntentService {

	private static final String LOG_TAG = RestClientService.class.getSimpleName();
	private static final int JOB_ID = 1000;

	public static final String EXTRA_PARAMS = "com.taldavo.android.restws.EXTRA_PARAMS";
	public static final String EXTRA_HTTP_VERB = "com.taldavo.android.restws.EXTRA_HTTP_VERB";
	public static final String RESULT_RECEIVER = "com.taldavo.android.restws.RESULT_RECEIVER";
	public static final String EXTRA_HTTP_BASICAUTH_USER = "com.taldavo.android.restws.EXTRA_HTTP_BASICAUTH_USER";
	public static final String EXTRA_HTTP_BASICAUTH_PASSWORD = "com.taldavo.android.restws.EXTRA_HTTP_BASICAUTH_PASSWORD";

	public static final int GET = 1;
	public static final int POST = 2;

	/**
	 * Sent in place of a status code when no response came.
	 */
	public static final int NO_RESPONSE = -1;

	/**
	 * Every call uses the same job id, as JobIntentService requires for one service class.
	 */
	public static void enqueueWork(Context context, Intent intent) {
		enqueueWork(context, RestClientService.class, JOB_ID, intent);
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		ResultReceiver receiver = intent.getParcelableExtra(RESULT_RECEIVER);
		int statusCode = perform(intent);
		if (receiver != null) {
			// The status travels as the result code with no data bundle. With no receiver, the
			// result is dropped.
			receiver.send(statusCode, null);
		}
	}

	private int perform(Intent intent) {
		Uri uri = intent.getData();
		HttpURLConnection connection = null;
		try {
			// A missing URI becomes the text null, which fails as a malformed URL and yields
			// NO_RESPONSE.
			connection = (HttpURLConnection) new URL(String.valueOf(uri)).openConnection();
			String user = intent.getStringExtra(EXTRA_HTTP_BASICAUTH_USER);
			if (user != null) {
				String password = intent.getStringExtra(EXTRA_HTTP_BASICAUTH_PASSWORD);
				// A null password is sent as an empty one, so user u is encoded as u followed by a
				// colon. NO_WRAP keeps the header value on one line.
				String credentials = user + ":" + (password == null ? "" : password);
				connection.setRequestProperty("Authorization",
						"Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
			}
			// A missing verb means GET, and any value other than POST is sent as a plain GET with
			// no body.
			if (intent.getIntExtra(EXTRA_HTTP_VERB, GET) == POST) {
				byte[] body = formBody(intent.getBundleExtra(EXTRA_PARAMS)).getBytes(StandardCharsets.UTF_8);
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// The stream closes before getResponseCode reads the reply. Error statuses such as
				// 404 come back as codes, not as exceptions.
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			return connection.getResponseCode();
		} catch (IOException e) {
			LogUtil.e(LOG_TAG, "Request to " + uri + " failed: " + e);
			return NO_RESPONSE;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String formBody(Bundle params) {
		Uri.Builder builder = new Uri.Builder();
		if (params != null) {
			for (String key : params.keySet()) {
				builder.appendQueryParameter(key, String.valueOf(params.get(key)));
			}
		}
		// Example: a bundle holding q with the value a b gives q=a%20b. Null values become the
		// text null, and an empty or absent bundle gives an empty body.
		String query = builder.build().getEncodedQuery();
		return query == null ? "" : query;
	}
}
