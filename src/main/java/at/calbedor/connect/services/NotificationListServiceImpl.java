/*
 * Loads the user's notifications. fetchNotifications obtains a valid token from LoginFlowService,
 * and execute then GETs the notification list with it as Bearer. The JSON array reply is parsed
 * into Notification objects, and line breaks are removed from each subject before the list reaches
 * the callback. A token failure gives onInvalidCredentials; an HTTP failure of any body shape
 * gives one fixed error text.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Notification;
import at.calbedor.connect.services.interfaces.LoginFlowService;
import at.calbedor.connect.services.interfaces.NotificationListService;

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

/**
 * Loads the user's notifications after first getting a valid token (Koin-bound version of the old
 * NotificationListService).
 */
public class NotificationListServiceImpl implements NotificationListService {
    /**
     * Resolved by Koin on the first getValue call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public NotificationListServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void fetchNotifications(NotificationListCallback callback) {
        // execute runs only after a token has been obtained, so the list request always carries an
        // Authorization header.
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

    private void execute(String authToken, final NotificationListCallback callback) {
        BasicHeader[] basicHeaders = new BasicHeader[]{
                new BasicHeader("Authorization", "Bearer " + authToken)
        };

        EvoRestClient.get(mContext, Constants.ENDPOINT_NOTIFICATION_LIST, basicHeaders, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The TypeToken passes the generic list type to Gson. An empty JSON array yields
                // an empty list, which is handed on as is.
                List<Notification> notificationList = new Gson().fromJson(
                        response.toString(),
                        new TypeToken<List<Notification>>() {}.getType()
                );

                // Changes the parsed objects in place, so the callback only ever sees cleaned
                // subjects.
                for (Notification notification : notificationList) {
                    String subject = notification.getSubject();
                    // Null subjects are skipped. Only "\n" is removed, with no space put in its
                    // place, so "Boiler\nfault" becomes "Boilerfault"; a "\r" would stay.
                    if (subject != null) {
                        notification.setSubject(subject.replace("\n", ""));
                    }
                }

                callback.onNotificationList(notificationList);
            }

            // Object, array and text failure bodies all map to the same message, so details sent
            // by the server are not shown.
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
}
