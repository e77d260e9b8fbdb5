/*
 * Retrieves the account manager entries for a user and delivers them through
 * GetAccountManagerDataCallback. getAccountManagerData first gets a token from the login flow.
 * execute then sends a GET to a path filled in from a template, takes the body as plain text and
 * parses it with Gson, so malformed JSON is reported through the callback instead of escaping as
 * an exception. A failed request is turned into one message: the server's "message" field when
 * there is one, the raw body when the body is not JSON, or a localized default in every other
 * case.
 */
package at.calbedor.connect.services;

import android.content.Context;
import android.util.Log;

import at.calbedor.connect.R;
import at.calbedor.connect.model.AccountManagerData;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetAccountManagerDataService {

    private static final String TAG = GetAccountManagerDataService.class.getSimpleName();

    /**
     * The login service is injected lazily and resolved on first use.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetAccountManagerDataService(Context context) {
        mContext = context;
    }

    public void getAccountManagerData(int userId, final GetAccountManagerDataCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String token) {
                execute(token, userId, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * onAccountDataDataError always receives a displayable string. It may come from the server,
     * the raw body or a local resource.
     */
    public interface GetAccountManagerDataCallback {
        void onAccountManagerDataRetrieved(List<AccountManagerData> accountManagerDataList);

        void onAccountDataDataError(String errorMessage);

        void onInvalidCredentials();
    }

    private void execute(String token, int userId, GetAccountManagerDataCallback callback) {

        Header[] headers = {
                new BasicHeader("Authorization", "Bearer " + token),
        };

        // Every {UserId} placeholder is replaced with the decimal id. For example, 7 gives
        // "/connect/v1.0/resources/service/user/7/manager".
        String resourceUrl = "/connect/v1.0/resources/service/user/{UserId}/manager"
                .replace("{UserId}", String.valueOf(userId));

        // TextHttpResponseHandler passes the body as a String, so parsing and its errors stay in
        // this code.
        EvoRestClient.get(mContext, resourceUrl, headers, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<AccountManagerData> accountManagerDataList;
                try {
                    // The TypeToken keeps the element type AccountManagerData, which a class
                    // literal would lose.
                    accountManagerDataList = new Gson().fromJson(responseString,
                            new TypeToken<List<AccountManagerData>>() {
                            }.getType());
                } catch (JsonParseException e) {
                    // A parse error is logged and reported with the localized text. The return
                    // keeps the success callback from firing.
                    Log.e(TAG, "Exception occurred", e);
                    callback.onAccountDataDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                    return;
                }
                callback.onAccountManagerDataRetrieved(accountManagerDataList);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // A null or empty body skips JSON parsing and goes straight to the localized
                // default.
                if (errorResponse != null && !errorResponse.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        // For example, {"message":"Not allowed"} passes "Not allowed" to the
                        // caller, while {"error":1} gets the default text.
                        if (jsonObject.has("message")) {
                            callback.onAccountDataDataError(jsonObject.getString("message"));
                        } else {
                            callback.onAccountDataDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object, such as plain text, is forwarded
                        // verbatim as the error message.
                        Log.e(TAG, "Exception occurred", e);
                        callback.onAccountDataDataError(errorResponse);
                    }
                } else {
                    callback.onAccountDataDataError(mContext.getString(R.string.ACCOUNT_MANAGER___ERROR_GETTING_ACCOUNT_MANAGERS));
                }
            }
        });
    }
}
