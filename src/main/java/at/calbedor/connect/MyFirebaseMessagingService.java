/*
 * Receives Firebase push messages and turns each one into a system notification, and uploads
 * refreshed push tokens to the backend. onMessageReceived logs the message and hands it to
 * showNotification. showNotification takes the title from the data payload or a string resource,
 * builds a tap target for the tablet or phone notification list, registers a high-importance
 * channel and posts under one fixed id. onNewToken skips the upload while instrumentation tests
 * run. sendRegistrationToServer sends only when the Koin-injected holder has an access token, and
 * otherwise returns without sending.
 */
package at.calbedor.connect;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;
import at.calbedor.connect.services.EvoRestSyncClient;
import at.calbedor.connect.tablet.NotificationListTabActivity;
import at.calbedor.connect.utils.TestUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Map;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getCanonicalName();
    /**
     * Koin resolves the holder on the first getValue call, so the lookup happens only when a token
     * is actually sent.
     */
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);
    /**
     * Every notification from this service is posted with this id, and notifying again with an
     * existing id replaces the shown one, so a new push overwrites the previous notification.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Called when message is received.
     * Shows the notification.
     *
     * @param message RemoteMessage. Firebase push message object.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        Log.d(TAG, "From: " + message.getFrom());
        Log.d(TAG, "Data: " + message.getData());
        showNotification(message);
    }

    /**
     * Shows notification with text.
     *
     * @param message RemoteMessage.
     */
    private void showNotification(RemoteMessage message) {

        Map<String, String> data = message.getData();


        // The resource title is the fallback; a "title" key in the data payload overrides it.
        String title = getResources().getString(R.string.push_message_title);
        if(data.containsKey("title")){
            title = data.get("title");
        }


        // The isTablet resource decides which notification list opens when the notification is
        // tapped.
        Intent tapIntent = getResources().getBoolean(R.bool.isTablet) ? new Intent(MyFirebaseMessagingService.this, NotificationListTabActivity.class): new Intent(MyFirebaseMessagingService.this, NotificationListActivity.class);
        // Android 12 and later require a mutability flag on a PendingIntent, and FLAG_IMMUTABLE
        // stops the receiver from changing the wrapped intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, tapIntent, PendingIntent.FLAG_IMMUTABLE);


        String channelName = getString(R.string.calbedor_channel);
        // Channel id and user-visible channel name come from the same string resource.
        String channelId = getString(R.string.calbedor_channel);
        String channelDescription = getString(R.string.calbedor_channel_description);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        mChannel.setDescription(channelDescription);
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        // This runs on every message, but for an id that already exists the system keeps the
        // existing channel and its user settings, so changes to the vibration pattern here do not
        // reach channels already created.
        notificationManager.createNotificationChannel(mChannel);


        // The builder is bound to the channel above, and on Android 8 and later the channel's
        // importance and vibration take precedence over the builder's defaults and vibrate
        // pattern.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(title)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(getColor(R.color.colorPrimary))
                .setContentText(getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setTicker(title)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Called when the push token is updated. Sends it to the server unless
     * instrumentation tests are running.
     *
     * @param token String. Push token.
     */
    @Override
    public void onNewToken(String token) {

        // No token is uploaded while instrumentation tests run, so tests do not touch the live
        // endpoint.
        if (!TestUtils.INSTANCE.isRunningInstrumentationTest()) {
            sendRegistrationToServer(token);
        } else {
            Log.d(TAG, "Running tests");
        }
    }

    /**
     * Sends token to server.
     *
     * @param token String. Push token.
     */
    private void sendRegistrationToServer(String token) {

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("deviceOS", "ANDROID");
            requestObject.put("pushToken", token);
        } catch (JSONException ignored) {
        }

        // Without a stored access token the upload is skipped, and nothing here retries it later.
        String accessToken = tokenHolderLazy.getValue().getAccessToken();
        if (accessToken == null) {
            return;
        }
        // The access token is sent as a bearer token in the Authorization header.
        Header header = new BasicHeader("Authorization", "Bearer " + accessToken);
        Header[] headers = {header};
        // Both callbacks are empty, so the outcome of the upload is neither logged nor acted on.
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // Posts the JSON body with the deviceOS and pushToken fields to the token update path,
        // using the header array built above.
        EvoRestSyncClient.post(getBaseContext(), "/app/v1.0/resources/user/updatePushToken", headers, requestObject, handler);
    }
}
