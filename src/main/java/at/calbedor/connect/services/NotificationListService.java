/*
 * Loads the current user's notification list. fetchNotifications gets a valid token from the login
 * flow and passes it to execute. execute sends an authenticated GET and expects a JSON array,
 * which Gson maps to a list of Notification. Each subject has its line breaks stripped before the
 * list is handed to the callback. Every failure shape produces the same localized error message.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Notification;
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

public class NotificationListService {
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public NotificationListService(Context context){
        this.mContext = context;
    }

    /**
     * The list is only requested after loginUser reports a valid token; a login error is reported
     * through onInvalidCredentials.
     */
    public void fetchNotifications(NotificationListCallback callback){
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String validAuthToken) {
                execute(validAuthToken, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * Public, so a caller that already has a token can send the request directly without going
     * through loginUser.
     */
    public void execute(String authToken, final NotificationListCallback callback){
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        EvoRestClient.get(mContext, "/app/v1.0/resources/user/getNotifications", basicHeaders, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                // A TypeToken is needed because a plain List class would lose the Notification
                // element type, and Gson would then build generic maps instead.
                List<Notification> notificationList = gson.fromJson(
                        response.toString(),
                        new TypeToken<List<Notification>>() {}.getType()
                );

                // Subjects are cleaned in place, so the callback receives the same Notification
                // objects with "A\nB" turned into "AB"; null subjects are left as they are.
                for(Notification notification : notificationList){
                    String subject = notification.getSubject();
                    if(subject != null) {
                        notification.setSubject(subject.replace("\n", ""));
                    }
                }

                callback.onNotificationList(notificationList);
            }

            // One overload exists per error body shape the handler can deliver (object, array,
            // text), and all three map to the same message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onNotificationListError(mContext.getString(R.string.msg_error_load_notification_list));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onNotificationListError(mContext.getString(R.string.msg_error_load_notification_list));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                callback.onNotificationListError(mContext.getString(R.string.msg_error_load_notification_list));
            }
        });
    }

    /**
     * Exactly one of these is called per fetch, provided loginUser answers once.
     */
    public interface NotificationListCallback{
        /**
         * Called when notification list was successfully loaded
         * @param notificationList loaded notifications
         */
        void onNotificationList(List<Notification> notificationList);

        /**
         * Called when there was an error loading the notification list
         * @param message error message
         */
        void onNotificationListError(String message);

        /**
         * Called when the provided credentials are invalid
         */
        void onInvalidCredentials();
    }
}
