/*
 * Replaces the heating phases of one time window of a facility, together with the list of days it
 * applies to. saveHeatingPhases gets a token from the login flow. execute then turns the
 * Component.TimeWindows into nested JSON and sends it in an authorized PUT. A 410 failure is
 * reported with the facility-offline message, and any other failure with a generic heating-times
 * message.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SetTimeWindowService {

    /**
     * The one failing status that gets its own message, the facility-offline text.
     */
    private static final int HTTP_CODE_FACILITY_OFFLINE = 410;

    public interface SetTimeWindowCallback {
        void onHeatingPhaseApplied();

        void onHeatingPhaseError(String message);

        void onInvalidCredentials();
    }

    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);
    private final Context mContext;

    public SetTimeWindowService(Context context) {
        mContext = context;
    }

    public void saveHeatingPhases(final int facilityId, final Component.TimeWindows timeWindow, final int[] days, final SetTimeWindowCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, facilityId, timeWindow, days, callback);
            }

            @Override
            public void onLoginError() {
                callback.onInvalidCredentials();
            }
        });
    }

    /**
     * The body has the form {"window":{"winId":…,"phases":[{"start":{…},"end":{…}}]},"days":[…]},
     * with phases in list order and days in array order.
     */
    public void execute(final String accessToken, final int facilityId, final Component.TimeWindows timeWindow, int[] day, final SetTimeWindowCallback callback) {
        JSONObject object = new JSONObject();
        try {
            JSONObject window = new JSONObject();
            window.put("winId", timeWindow.getWinId());

            JSONArray phases = new JSONArray();
            // Each phase becomes one object. For example, a start of 6 hours 30 minutes and an end
            // of 8 hours 0 minutes give
            // {"start":{"stunden":6,"minuten":30},"end":{"stunden":8,"minuten":0}}.
            for (int i = 0; i < timeWindow.getPhases().size(); i++) {
                Component.TimeWindows.Phase phase = timeWindow.getPhases().get(i);
                JSONObject jsonPhase = new JSONObject();
                JSONObject jsonStart = new JSONObject();
                jsonStart.put("stunden", phase.getStart().getHours());
                jsonStart.put("minuten", phase.getStart().getMinutes());
                jsonPhase.put("start", jsonStart);
                JSONObject jsonEnd = new JSONObject();
                jsonEnd.put("stunden", phase.getEnd().getHours());
                jsonEnd.put("minuten", phase.getEnd().getMinutes());
                jsonPhase.put("end", jsonEnd);
                phases.put(jsonPhase);
            }

            window.put("phases", phases);
            object.put("window", window);
            JSONArray days = new JSONArray();
            // The days are copied one by one as numbers; an empty array sends "days": [].
            for(int i = 0; i < day.length; i++){
                days.put(day[i]);
            }
            object.put("days", days);

        } catch (JSONException e) {
        }



        BasicHeader[] header = new BasicHeader[]{new BasicHeader("Authorization", "Bearer " + accessToken)};

        // For facilityId 42 the path is "/app/v1.0/resources/facility/setTimeWindow/42"; the
        // success body is ignored.
        EvoRestClient.put(mContext, "/app/v1.0/resources/facility/setTimeWindow/" + Integer.toString(facilityId), header, object, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                callback.onHeatingPhaseApplied();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Only the status code is examined: 410 gives the offline message, and every other
                // failure gives the heating-times message.
                if (statusCode == HTTP_CODE_FACILITY_OFFLINE) {
                    callback.onHeatingPhaseError(mContext.getString(R.string.msg_error_facility_offline));
                } else {
                    callback.onHeatingPhaseError(mContext.getString(R.string.msg_error_edit_heating_times));
                }
            }
        });
    }
}
