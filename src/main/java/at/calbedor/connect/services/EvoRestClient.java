/*
 * Wraps one shared static AsyncHttpClient so services can send GET, POST, PUT and DELETE requests
 * without building full URLs or locale headers themselves. Every request method turns its path
 * into a full URL through getAbsoluteUrl and adds an Accept-Language header from LanguageUtils,
 * either alone or merged with the caller's headers through MyArrayUtils.appendToArray. All of them
 * except delete also call the empty configureProxy hook. The caller's response handler is then
 * passed to the client, which calls it back asynchronously. Because the client is static, timeout
 * changes and cancellations made here affect every request sent through this class.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.utils.LanguageUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public class EvoRestClient {

	/**
	 * getAbsoluteUrl puts this before every relative path, so changing it redirects every relative
	 * request made through this class.
	 */
	public static final String SERVICE_BASE_URL = "https://api.service.example";

    public static final String BASE_URL = "https://api.service.example";

    public static final String DEEPLINK_BASE_URL = "https://app.service.example";
    public static final String KAPSCH_BASE_URL = "https://management.service.example";

	public static final int DEFAULT_TIME_OUT = 20 * 1000; // 20sec = 20.000 millis

	/*
	 *  we use one client for all http connections/http requests!
	 */
	protected static AsyncHttpClient client = createClient();

	private EvoRestClient() {}

	/**
	 * Cancels every request on the shared client, whichever Context started it; true lets requests
	 * that are already running be interrupted.
	 */
	public static void cancelAllRequests() {
        client.cancelAllRequests(true);
    }

    /**
     * Cancels only the requests started with this Context, which is why each request method passes
     * its Context on to the client.
     */
    public static void cancellAllRequests(Context mContext) {
        client.cancelRequests(mContext, true);
    }

	/**
	 * Changes the timeout on the shared client, so it applies to all later requests from every
	 * service, not only the caller's.
	 */
	public static void setTimeout(int time) {
		client.setTimeout(time);
	}

	/**
	 * Sends no parameters (the null argument) and is the only request method here that does not
	 * call configureProxy.
	 */
	static void delete(Context mContext, String url, Header[] headers,
			AsyncHttpResponseHandler handler) {
		Header[] parameters = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));
		client.delete(mContext, getAbsoluteUrl(url), parameters, null, handler);
	}

	/**
	 * Sends only the Accept-Language header and no query parameters; the overload below is for
	 * callers that need authorization headers or params.
	 */
	static void get(Context mContext, String url, AsyncHttpResponseHandler handler) {
		Header[] headers =  new BasicHeader[1];
		headers[0] = new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext));
		configureProxy(client);
		client.get(mContext, getAbsoluteUrl(url), headers, null, handler);
	}

	/**
	 * params may be null, as FacilityDetailServiceImpl passes it, for a request without a query
	 * string.
	 */
	public static void get(Context mContext, String url, Header[] headers, RequestParams params,
			AsyncHttpResponseHandler handler) {
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));
		configureProxy(client);
		client.get(mContext, getAbsoluteUrl(url), allHeaders, params, handler);
	}

	/**
	 * Paths starting with "http:" or "https:" pass unchanged; any other path, e.g. "/app/v1.0/x",
	 * becomes SERVICE_BASE_URL + "/app/v1.0/x". The prefix check is case-sensitive, and a null
	 * path throws NullPointerException.
	 */
	private static String getAbsoluteUrl(String relativeUrl) {
		if (!relativeUrl.startsWith("http:") && !relativeUrl.startsWith("https:")) {
			return SERVICE_BASE_URL + relativeUrl;
		} else {
			return relativeUrl;
		}
	}

	/**
	 * Runs from the static initializer of client: it assigns the field itself and returns the same
	 * instance, so the single client already has the 20 s timeout before any request method runs.
	 */
	private static AsyncHttpClient createClient() {
		client = new AsyncHttpClient();
		client.setTimeout(DEFAULT_TIME_OUT);
		configureProxy(client);

		return client;
	}

	/**
	 * Posts the raw bytes with the caller's mimeType as the content type; it differs from the
	 * TextHttpResponseHandler overload only in handler type, so Java picks whichever matches the
	 * argument's declared type.
	 */
	static void post(Context mContext, String urlGet, byte[] byteArray, String mimeType, JsonHttpResponseHandler jsonHttpResponseHandler) {
		Header[] headers =  new BasicHeader[1];
		headers[0] = new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext));

		configureProxy(client);

		ByteArrayEntity entity = new ByteArrayEntity(byteArray);

		client.post(mContext, getAbsoluteUrl(urlGet), headers, entity, mimeType, jsonHttpResponseHandler);
	}

	/**
	 * Serialises the JSONObject into a UTF-8 string entity sent as application/json, with
	 * Accept-Language as the only header.
	 */
	static void post(Context mContext, String url, JSONObject jsonObject, TextHttpResponseHandler handler) {
		StringEntity entity = new StringEntity(jsonObject.toString(), Charset.forName("UTF-8"));
		Header[] headers =  new BasicHeader[1];
		headers[0] = new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext));

        configureProxy(client);

		client.post(mContext, getAbsoluteUrl(url), headers, entity, "application/json", handler);
	}

	/**
	 * Same body handling as the overload above, for callers that must also send headers such as
	 * Authorization.
	 */
	public static void post(Context mContext, String url, Header[] headers, JSONObject jsonObject,
			AsyncHttpResponseHandler handler) {
		StringEntity entity = new StringEntity(jsonObject.toString(), Charset.forName("UTF-8"));
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);

		client.post(mContext, getAbsoluteUrl(url), allHeaders, entity, "application/json", handler);
	}

	/**
	 * The target URL is fixed to the password reset path with platformType=ANDROID; only the JSON
	 * body comes from the caller.
	 */
	static void put(Context mContext, JSONObject jsonObject, AsyncHttpResponseHandler handler) {
		StringEntity entity = null;

		try {
			entity = new StringEntity(jsonObject.toString(), "application/json", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Header[] headers = new BasicHeader[1];
		headers[0] = new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext));

		configureProxy(client);

		client.put(mContext, getAbsoluteUrl("/connect/v1.0/resources/public/user/password/reset?platformType=ANDROID"), headers, entity, "application/json", handler);
	}

	/**
	 * Java picks this overload for any AsyncHttpResponseHandler whose declared type is not
	 * JsonHttpResponseHandler, so EditUserProfileService's update, with its
	 * TextHttpResponseHandler and JSONObject body, lands here.
	 */
	static void put(Context mContext, String url, Header[] headers, JSONObject jsonObject,
			AsyncHttpResponseHandler handler) {
		StringEntity entity = null;
		try {
			entity = new StringEntity(jsonObject.toString(), "application/json", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));
		configureProxy(client);
		client.put(mContext, getAbsoluteUrl(url), allHeaders, entity, "application/json", handler);
	}

	/**
	 * Preferred over the AsyncHttpResponseHandler overload when the handler is declared as
	 * JsonHttpResponseHandler, because Java picks the most specific match.
	 */
	static void put(Context mContext, String url, Header[] headers, JSONObject jsonObject,
			JsonHttpResponseHandler handler) {
		StringEntity entity = new StringEntity(jsonObject.toString(), Charset.forName("UTF-8"));
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);

		client.put(mContext, getAbsoluteUrl(url), allHeaders, entity, "application/json", handler);
	}

	/**
	 * Takes JSON that is already serialised and sends that string unchanged as UTF-8.
	 */
	static void put(Context mContext, String url, Header[] headers, String jsonString,
			JsonHttpResponseHandler handler) {
		StringEntity entity = new StringEntity(jsonString, Charset.forName("UTF-8"));
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);

		client.put(mContext, getAbsoluteUrl(url), allHeaders, entity, "application/json", handler);
	}

	/**
	 * Sends RequestParams with the caller's contentType; this overload and the next differ only in
	 * handler type.
	 */
	static void post(Context mContext, String url, Header[] headers, RequestParams params, String contentType,
			TextHttpResponseHandler jsonHttpResponseHandler) {
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);

		client.post(mContext, getAbsoluteUrl(url), allHeaders, params, contentType, jsonHttpResponseHandler);
	}

	static void post(Context mContext, String url, Header[] headers, RequestParams params, String contentType,
			JsonHttpResponseHandler jsonHttpResponseHandler) {
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);

		client.post(mContext, getAbsoluteUrl(url), allHeaders, params, contentType, jsonHttpResponseHandler);
	}

	static void post(Context mContext, String urlGet, byte[] byteArray, String mimeType, TextHttpResponseHandler jsonHttpResponseHandler) {
		Header[] headers =  new BasicHeader[1];
		headers[0] = new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext));

		configureProxy(client);

		ByteArrayEntity entity = new ByteArrayEntity(byteArray);

		client.post(mContext, getAbsoluteUrl(urlGet), headers, entity, mimeType, jsonHttpResponseHandler);
	}

	/**
	 * The only public PUT that takes a string body; it accepts BasicHeader[] rather than Header[].
	 */
	public static void put(Context mContext, String url, BasicHeader[] headers, String jsonString, TextHttpResponseHandler handler) {
		StringEntity entity = new StringEntity(jsonString, Charset.forName("UTF-8"));
		Header[] allHeaders = MyArrayUtils.appendToArray(headers, new BasicHeader("Accept-Language", LanguageUtils.getCurrentLocaleLanguageAsString(mContext)));

		configureProxy(client);
		client.put(mContext, getAbsoluteUrl(url), allHeaders, entity, "application/json", handler);
	}

	/**
	 * Proxy hook; no proxy is configured.
	 * 
     * @param client
     */
    private static void configureProxy(AsyncHttpClient client) {
	}
}
