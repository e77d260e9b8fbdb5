/*
 * Fetches the public list of countries and delivers it as Country objects through
 * GetCountriesCallback. Unlike the other services, it does not go through the login flow, and it
 * sends no Authorization header. A JSON array body is mapped with Gson. Each failure overload
 * passes the throwable's message to onCountriesLoadedError.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.model.Country;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCountriesService {

    private final Context mContext;

    public GetCountriesService(Context context) {
        mContext = context;
    }

    public void getCountries(final GetCountriesCallback callback) {
        // Null headers and null params are passed because this public endpoint needs no token.
        EvoRestClient
                .get(mContext, "/connect/v1.0/resources/public/countries", null, null, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        // The TypeToken gives Gson the List<Country> element type. An empty array
                        // yields an empty list.
                        List<Country> countries = new Gson().fromJson(response.toString(), new TypeToken<List<Country>>() {
                        }.getType());
                        callback.onCountriesLoaded(countries);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // Throwable.getMessage() can return null, so the error string passed on
                        // may be null. The status code and body are not used.
                        callback.onCountriesLoadedError(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        callback.onCountriesLoadedError(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        callback.onCountriesLoadedError(throwable.getMessage());
                    }
                });
    }

    public interface GetCountriesCallback {
        void onCountriesLoaded(List<Country> countries);

        /**
         * The error string here is the raw throwable message, not localized text.
         */
        void onCountriesLoadedError(String errorMessage);
    }
}
