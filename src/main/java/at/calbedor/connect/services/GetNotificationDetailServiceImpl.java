/*
 * Implements GetNotificationDetailService by fetching one notification's detail and handing it to
 * GetNotificationDetailCallback. fetchNotificationDetail obtains a token from the injected
 * LoginFlowService first, and only then does execute send an authorized GET. A JSON object reply
 * is mapped to NotificationDetail with Gson, and its subject is cleaned of line feeds before
 * delivery. Every failure variant yields the same localized NOTIFICATIONS message.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.NotificationDetail;
import at.calbedor.connect.services.interfaces.GetNotificationDetailService;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetNotificationDetailServiceImpl implements GetNotificationDetailService {

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetNotificationDetailServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void fetchNotificationDetail(final int notificationID, final GetNotificationDetailCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String newAccessToken) {
                execute(newAccessToken, notificationID, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String accessToken, int notificationId, final GetNotificationDetailCallback callback) {
        Header[] headers = new Header[]{new BasicHeader("Authorization", "Bearer " + accessToken)};
        // For example, notificationId 42 gives /app/v1.0/resources/user/getNotificationDetails/42.
        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getNotificationDetails/" + Integer.toString(notificationId), headers, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                final Gson gson = new Gson();
                NotificationDetail notificationDetail = gson.fromJson(response.toString(), NotificationDetail.class);

                // A missing subject stays null; only a present subject is rewritten.
                String messageSubject = notificationDetail.getSubject();
                if (messageSubject != null) {
                    // Removes every \n character and joins the pieces directly, so Line one\nLine
                    // two becomes Line oneLine two; \r characters are not touched.
                    messageSubject = messageSubject.replace("\n", "");
                    // The cleaned subject is written back into the same object that is then
                    // delivered.
                    notificationDetail.setSubject(messageSubject);
                }

                callback.onNotificationDetail(notificationDetail);
            }

            // All three failure overloads send the same localized text, so the reason for a
            // failure is not visible to the caller.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onNotificationDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_NOTIFICATION_DETAIL_FETCH));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onNotificationDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_NOTIFICATION_DETAIL_FETCH));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onNotificationDetailError(mContext.getString(R.string.NOTIFICATIONS___FAILED_NOTIFICATION_DETAIL_FETCH));
            }
        });
    }
}
