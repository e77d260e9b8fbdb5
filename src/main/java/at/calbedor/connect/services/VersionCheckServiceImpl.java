/*
 * Asks the server whether the installed app version is still accepted. checkVersion sends the
 * platform and the version name as query parameters on a GET that carries no Authorization header.
 * The boolean "valid" from a successful response goes to onVersionInfo. Every failed request,
 * whatever its body, produces the same localized version error.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.services.interfaces.VersionCheckService;
import at.calbedor.connect.utils.CommonUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the server whether this app version is still supported. Runs before login, so no token is
 * sent.
 */
public class VersionCheckServiceImpl implements VersionCheckService {

    private final Context mContext;

    public VersionCheckServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void checkVersion(VersionCheckCallback callback) {
        // CommonUtils.getAppVersionName falls back to an empty string when the package info cannot
        // be read, and that empty value is still sent as the version.
        RequestParams params = new RequestParams();
        params.put("platform", "ANDROID");
        params.put("version", CommonUtils.getAppVersionName(mContext));

        // An empty header array, not a token, is passed, which is why this call can run before any
        // login.
        EvoRestClient.get(mContext, "/app/v1.0/resources/version", new Header[0], params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optBoolean yields false when "valid" is missing or cannot be read as a boolean,
                // so an unexpected success body is treated as an unsupported version.
                callback.onVersionInfo(response.optBoolean("valid"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The three failure overloads cover JSON object, JSON array and plain-text error
                // bodies, and all of them report the version error text.
                callback.onVersionError(mContext.getString(R.string.msg_error_version_to_old));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onVersionError(mContext.getString(R.string.msg_error_version_to_old));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onVersionError(mContext.getString(R.string.msg_error_version_to_old));
            }
        });
    }
}
