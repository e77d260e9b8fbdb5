/*
 * Loads one notification's detail for display. fetchNotificationDetail first gets a valid token
 * from the login flow and then calls execute, which sends an authenticated GET and maps the JSON
 * reply onto a NotificationDetail with Gson. Line breaks are stripped from the subject before the
 * result reaches the callback. Every kind of failure, whatever its body, becomes the same
 * localized error message.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.NotificationDetail;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class GetNotificationDetailService {
    /**
     * Koin resolves the login flow lazily, on the first fetch.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public GetNotificationDetailService(Context context){
        this.mContext = context;
    }

    /**
     * The detail request is only sent after loginUser reports a valid token; a login error goes to
     * onInvalidCredentials with no request made.
     */
    public void fetchNotificationDetail(int notificationID, GetNotificationDetailCallback callback){
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                execute(validAuthToken, notificationID, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    private void execute(String authToken, int notificationId, final GetNotificationDetailCallback callback){
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        // The id is appended as a path segment; notification 15 gives
        // /app/v1.0/resources/user/getNotificationDetails/15.
        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getNotificationDetails/" + Integer.toString(notificationId), basicHeaders, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Gson gson = new Gson();
                // The parsed JSONObject is serialized back to a string so Gson can map its fields
                // onto NotificationDetail.
                NotificationDetail notificationDetail = gson.fromJson(response.toString(), NotificationDetail.class);

                String subject = notificationDetail.getSubject();
                if(subject != null) {
                    // Newlines are removed, not replaced by spaces, so "Line1\nLine2" becomes
                    // "Line1Line2".
                    notificationDetail.setSubject(subject.replace("\n", ""));
                }

                callback.onNotificationDetail(notificationDetail);
            }

            // JsonHttpResponseHandler picks a failure overload by the shape of the error body,
            // whether JSON object, JSON array or unparsed text, so all three are overridden to
            // give the same message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onNotificationDetailError(mContext.getString(R.string.msg_error_load_notification_detail));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onNotificationDetailError(mContext.getString(R.string.msg_error_load_notification_detail));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                callback.onNotificationDetailError(mContext.getString(R.string.msg_error_load_notification_detail));
            }
        });
    }

    public interface GetNotificationDetailCallback{
        /**
         * Called when notification detail was successfully loaded
         * @param notificationDetail notificationDetail
         */
        void onNotificationDetail(NotificationDetail notificationDetail);

        /**
         * Called when there was an error loading the notification detail
         * @param message error message
         */
        void onNotificationDetailError(String message);

        /**
         * Called when the provided credentials are invalid
         */
        void onInvalidCredentials();
    }
}
