/*
 * Sends a single GET to the health endpoint through EvoRestClient, with an empty header array and
 * no extra request arguments. Whatever the JsonHttpResponseHandler reports is turned into one of
 * the two callback calls. Only a JSON object answer with the right status reaches onServerHealthy;
 * every array, plain-text or failure overload goes to onServerNotHealthy.
 */
package at.calbedor.connect.healthcheck;

import android.content.Context;

import at.calbedor.connect.services.EvoRestClient;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls GET /app/v1.0/resources/health. The server is healthy when it answers {"status":"UP"};
 * any other answer or a failed request counts as not healthy. Runs before login, so no token is
 * sent.
 */
public class HealthCheckServiceImpl implements HealthCheckService {

    private static final String ENDPOINT_HEALTH = "/app/v1.0/resources/health";

    private static final String STATUS_UP = "UP";

    private final Context mContext;

    public HealthCheckServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void performHealthCheck(HealthCheckCallback callback) {
        EvoRestClient.get(mContext, ENDPOINT_HEALTH, new Header[0], null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString returns an empty string for a missing status key, so {} counts as not
                // healthy. equals is called on the constant, so no null check is needed on the
                // result.
                if (STATUS_UP.equals(response.optString("status"))) {
                    callback.onServerHealthy();
                } else {
                    callback.onServerNotHealthy();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // A 2xx answer whose body parses as a JSON array still counts as not healthy.
                callback.onServerNotHealthy();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A 2xx answer that is not JSON arrives here as plain text and is treated as not
                // healthy.
                callback.onServerNotHealthy();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Non-2xx codes and connection errors end up in one of the failure overloads,
                // whatever body shape they carry, and all of them report not healthy.
                callback.onServerNotHealthy();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onServerNotHealthy();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onServerNotHealthy();
            }
        });
    }
}
