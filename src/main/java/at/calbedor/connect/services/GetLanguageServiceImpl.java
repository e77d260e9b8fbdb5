/*
 * Implements GetLanguageService by loading the language list from the server and delivering it
 * through GetLanguageCallback. getLanguages first obtains an access token from the injected
 * LoginFlowService. execute then sends an authorized GET and maps the JSON array reply to a List
 * of Language with Gson. Failed requests go through handleFailure, which repeats the request once
 * when the caller asked for a retry.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Language;
import at.calbedor.connect.services.interfaces.GetLanguageService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetLanguageServiceImpl implements GetLanguageService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetLanguageServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getLanguages(final GetLanguageCallback callback, final boolean doRetry) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, callback, doRetry);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(final String accessToken, final GetLanguageCallback callback, final boolean doRetry) {
        Header[] headers = new Header[]{new BasicHeader("Authorization", "Bearer " + accessToken)};
        // Only the JSON array success overload is implemented, matching the list type the callback
        // expects.
        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getLanguages", headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                final Gson gson = new Gson();
                final List<Language> languageList = gson.fromJson(response.toString(), new TypeToken<List<Language>>() {
                }.getType());
                callback.onLanguageListRetrieved(languageList);
            }

            // All three failure overloads lead to handleFailure, carrying the token and retry flag
            // of this attempt.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handleFailure(accessToken, callback, doRetry);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                handleFailure(accessToken, callback, doRetry);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handleFailure(accessToken, callback, doRetry);
            }
        });
    }

    /**
     * The retry reuses the same access token and passes false, so a second failure ends in
     * onListLanguageListError. With doRetry true the sequence is the first attempt, one retry,
     * then the localized error.
     */
    private void handleFailure(final String accessToken, final GetLanguageCallback callback, final boolean doRetry) {
        if (doRetry) {
            execute(accessToken, callback, false);
        } else {
            callback.onListLanguageListError(mContext.getString(R.string.msg_error_load_language_list));
        }
    }
}
