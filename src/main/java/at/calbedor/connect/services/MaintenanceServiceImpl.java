/*
 * Fetches maintenance notices with one GET that sends no headers. The JSON array reply is parsed
 * into MaintenanceInfo objects for the callback. Every failure path ends in onMaintenanceError
 * with the same warning text, whatever the status or body.
 */
package at.calbedor.connect.services;

import android.content.Context;

import at.calbedor.connect.R;
import at.calbedor.connect.model.MaintenanceInfo;
import at.calbedor.connect.services.interfaces.MaintenanceService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the current maintenance notices. Runs before login, so no token is sent.
 */
public class MaintenanceServiceImpl implements MaintenanceService {

    private final Context mContext;

    public MaintenanceServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getMaintenanceInfo(MaintenanceCallback callback) {
        // The path is a literal rather than a Constants entry. An empty header array, not null, is
        // passed.
        EvoRestClient.get(mContext, "/app/v1.0/resources/maintenance", new Header[0], null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The TypeToken carries the generic List<MaintenanceInfo> type to Gson, which
                // plain List.class could not. An empty array gives an empty list.
                List<MaintenanceInfo> infoList = new Gson().fromJson(response.toString(),
                        new TypeToken<List<MaintenanceInfo>>() {}.getType());
                callback.onMaintenanceInfo(infoList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // All three failure overloads give the same warning, ignoring status and body.
                callback.onMaintenanceError(mContext.getString(R.string.maintenance_warning));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                callback.onMaintenanceError(mContext.getString(R.string.maintenance_warning));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callback.onMaintenanceError(mContext.getString(R.string.maintenance_warning));
            }
        });
    }
}
