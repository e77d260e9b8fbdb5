/*
 * Loads a list of forecast entries for a location, authorized through the login flow. fetchWeather
 * waits for a token, and execute then sends zip, place, country code and the unit flag as query
 * parameters. The JSON array response is turned into a List of WeatherInfo. The requested
 * fahrenheit flag is handed back alongside the list. Unlike the other services, a login failure
 * has no separate callback and reports the same error text as a failed request.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.WeatherInfo;
import at.calbedor.connect.services.interfaces.LoginFlowService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Loads the weather forecast (today, tomorrow, the day after) for a facility's location.
 */
public class WeatherService {

    /**
     * Resolved lazily through Koin on first getValue() call.
     */
    private final Lazy<LoginFlowService> loginFlowServiceLazy = KoinJavaComponent.inject(LoginFlowService.class);

    private final Context mContext;

    public WeatherService(Context context) {
        mContext = context;
    }

    /**
     * The parameters are final because the anonymous login callback captures them and passes them
     * on to execute.
     */
    public void fetchWeather(final String zip, final String place, final String countryCode, final boolean fahrenheit,
                             final WeatherServiceCallback callback) {
        loginFlowServiceLazy.getValue().loginUser(new LoginFlowService.LoginFlowServiceCallback() {
            @Override
            public void onValidTokenOrSuccessfullyLoggedIn(String accessToken) {
                execute(accessToken, zip, place, countryCode, fahrenheit, callback);
            }

            @Override
            public void onLoginError() {
                // The login error reuses the fetch-error text, so callers cannot tell a credential
                // problem from a network one.
                callback.onWeatherInfoError(mContext.getString(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___WEATHER___ERROR_FETCHING_DATA));
            }
        });
    }

    private void execute(String accessToken, String zip, String place, String countryCode, final boolean fahrenheit,
                         final WeatherServiceCallback callback) {
        Header[] headers = {new BasicHeader("Authorization", "Bearer " + accessToken)};

        RequestParams params = new RequestParams();
        params.put("zip", zip);
        params.put("place", place);
        params.put("countryCode", countryCode);
        // The boolean is sent as the text "true" or "false".
        params.put("fahrenheit", String.valueOf(fahrenheit));

        // The error text is looked up once and shared by all three failure handlers.
        final String errorMsg = mContext.getString(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___WEATHER___ERROR_FETCHING_DATA);
        EvoRestClient.get(mContext, "/app/v1.0/resources/weather", headers, params, new JsonHttpResponseHandler() {
            // Only the JSONArray success overload is implemented, so the forecast is expected as a
            // top-level JSON array.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The anonymous TypeToken subclass keeps the List<WeatherInfo> element type, which
                // erasure would otherwise lose; without it Gson would build generic maps.
                List<WeatherInfo> weatherInfos = new Gson().fromJson(response.toString(),
                        new TypeToken<List<WeatherInfo>>() {}.getType());
                // fahrenheit is the value the caller requested, echoed back so the result can be
                // shown in the matching unit.
                callback.onWeatherInfoFetched(weatherInfos, fahrenheit);
            }

            // Each of the three failure overloads matches one error-body shape, and all of them
            // report the same error text.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                callback.onWeatherInfoError(errorMsg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onWeatherInfoError(errorMsg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onWeatherInfoError(errorMsg);
            }
        });
    }

    /**
     * Implemented by the caller; a fetch ends in either the parsed list with its unit flag or an
     * error text.
     */
    public interface WeatherServiceCallback {
        void onWeatherInfoFetched(List<WeatherInfo> weatherInfos, boolean fahrenheit);

        void onWeatherInfoError(String error);
    }
}
