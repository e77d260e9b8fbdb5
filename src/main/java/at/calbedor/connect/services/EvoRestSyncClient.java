/*
 * Sends JSON POST requests through one shared SyncHttpClient, which runs each request on the
 * calling thread and calls the handler before post returns. Relative paths get the same API host
 * prefix that EvoRestClient uses.
 */
package at.calbedor.connect.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class EvoRestSyncClient {

	public static final int DEFAULT_TIME_OUT = 20 * 1000; // 20sec = 20.000 millis

	/*
	 *  we use one client for all http connections/http requests!
	 */
	protected static SyncHttpClient client = createClient();

	private EvoRestSyncClient() {}

	/**
	 * Same prefix rule as EvoRestClient.getAbsoluteUrl, but with the host written inline, so both
	 * must be changed together.
	 */
	private static String getAbsoluteUrl(String relativeUrl) {
		String url;
		if (!relativeUrl.startsWith("http:") && !relativeUrl.startsWith("https:")) {
			url = "https://api.service.example" + relativeUrl;
		} else {
			url = relativeUrl;
		}
		return url;
	}

	/**
	 * Called from the field initializer, so the 20 s timeout is set before first use.
	 */
	private static SyncHttpClient createClient() {
		client = new SyncHttpClient();
		client.setTimeout(DEFAULT_TIME_OUT);

		return client;
	}

	public static void post(Context context, String url, Header[] headers, JSONObject jsonObject,
			AsyncHttpResponseHandler handler) {
		try {
			// The body is encoded as UTF-8; no Accept-Language header is added, unlike EvoRestClient.
			StringEntity entity = new StringEntity(jsonObject.toString(), "application/json", "UTF-8");
			client.post(context, getAbsoluteUrl(url), headers, entity, "application/json", handler);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
