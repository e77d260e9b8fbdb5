/*
 * Shows the heating time windows of one component of the current facility, found by level and
 * sub-level extras in the facility detail held by DataManager, in a list fragment; on tablets an
 * editor fragment also fills a side pane. When the list fragment calls onEditTimeWindow, phones
 * open EditHeatingTimesActivity with JSON extras, while tablets replace the editor pane. On
 * tablets the toolbar accept action checks the editor's phases and saves them through
 * SetTimeWindowService. After a successful save it fetches the facility detail again, stores it in
 * DataManager and rebuilds both fragments; cancel rebuilds the editor from mComponent. mComponent
 * and mDay are shared across all these paths.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.EditHeatingTimesFragment;
import at.calbedor.connect.fragments.HeatingTimesFragment;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.Component.ComponentType;
import at.calbedor.connect.model.Component.TimeWindows;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.SetTimeWindowService;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class HeatingTimesActivity extends AppCompatActivity implements HeatingTimesFragment.HeatingTimesCallback {

    private static final String TAG = HeatingTimesActivity.class.getSimpleName();

    /**
     * Intent extra keys read throughout the class: level and sub-level pick the component, and
     * facility id goes to the save and fetch calls. Missing int extras default to -1.
     */
    public static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    public static final String PARAM_COMPONENT_SUBLEVEL = "componentSubLevel";
    public static final String PARAM_OPERATING_MODE = "operatingMode";
    public static final String PARAM_FACILITY_ID = "facilityId";
    public static final String PARAM_FACILITY_NAME = "facilityName";

    /**
     * Progress bar and shadow overlay are shown while a save or refresh runs. ButterKnife fills
     * them in onCreate, so they are null before that call.
     */
    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.shadow_view)
    View shadowView;

    /**
     * Index into the component's time window list for the day shown in the editor pane. It starts
     * at 0 and changes only in onEditTimeWindow; discard, save error and refresh reuse it to
     * reopen the editor on the same day.
     */
    private int mDay = 0;
    /**
     * Component on screen, found in onCreate and again after each refresh; it stays null when no
     * component matches.
     */
    private Component mComponent;
    /**
     * Resolved by Koin on the first getValue call, which happens in refreshFacilityDetails.
     */
    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heating_times);
        // Pads the app bar's top by the status bar inset so the toolbar is not drawn under the
        // status bar. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), insets.top, v.getPaddingRight(), v.getPaddingBottom());
            return windowInsets;
        });
        // Must run after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extras are absent, the lookup searches for level -1 and sub-level -1.
        int componentLevel = getIntent().getIntExtra(PARAM_COMPONENT_LEVEL, -1);
        int componentSublevel = getIntent().getIntExtra(PARAM_COMPONENT_SUBLEVEL, -1);

        // Besides returning null, the lookup triggers back navigation when DataManager holds no
        // facility detail.
        mComponent = findComponentByLevelSubLevel(componentLevel, componentSublevel);
        if(mComponent == null) {
            Log.e(TAG, "No component found");
            // Returns before any fragment is added, so the screen shows only the toolbar.
            return;
        }

        // The title depends on component type: buffer, boiler, and diff regulator or circulation
        // pump (which share one title). Any other type gets the generic heating times title.
        if(mComponent.getType() == ComponentType.BUFFER) {
            getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___BUFFER___TIME_NAME);
        }
        else if(mComponent.getType() == ComponentType.BOILER) {
            getSupportActionBar().setTitle(R.string.boiler_load_times);
        }
        else if(mComponent.getType() == ComponentType.DIFF_REGULATOR || mComponent.getType() == ComponentType.CIRCULATION_PUMP) {
            getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_COMPONENT_CONTAINER___COMPONENT_DETAILS___HEATING_TIMES_TITLE);
        }
        else {
            getSupportActionBar().setTitle(R.string.DIALOGS___CHANGE_HEATING_TIME___LABEL_HEATING_TIMES);
        }
        String operatingMode = getIntent().getStringExtra(PARAM_OPERATING_MODE);
        String facilityName = getIntent().getStringExtra(PARAM_FACILITY_NAME);
        // The list fragment receives level and sub-level rather than the component object itself.
        HeatingTimesFragment fragment = HeatingTimesFragment.newInstance(mComponent.getLevel(), mComponent.getSubLevel(), operatingMode, facilityName);

        // commitAllowingStateLoss commits even after the activity's state has been saved, at the
        // cost of the transaction possibly not surviving a restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, HeatingTimesFragment.class.getSimpleName())
                .commitAllowingStateLoss();

        // The isTablet resource selects the two-pane layout that has a detail_frame for the
        // editor.
        if(getResources().getBoolean(R.bool.isTablet)) {
            Gson gson = new Gson();
            // The editor pane opens on day mDay, which is 0 at this point. An empty time window
            // list would make get(0) throw IndexOutOfBoundsException.
            String currentTimeWindows = gson.toJson(mComponent.getTimeWindows().get(mDay), TimeWindows.class);
            // The TypeToken keeps the List element type, so Gson serializes the list as
            // TimeWindows objects.
            String allTimeWindows = gson.toJson(mComponent.getTimeWindows(), new TypeToken<List<TimeWindows>>(){}.getType());
            EditHeatingTimesFragment editFragment = EditHeatingTimesFragment.newInstance(allTimeWindows, currentTimeWindows, mDay, operatingMode, facilityName, mComponent.getType());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.detail_frame, editFragment, EditHeatingTimesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every request tracked by EvoRestClient each time the activity pauses.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are not chained with else, but the ids differ, so at most one branch runs.
        // Every item still falls through to super.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        if(item.getItemId() == R.id.menu_accept) {
            applyTimeWindows();
        }
        if(item.getItemId() == R.id.menu_cancel) {
            discardTimeWindowChanges();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The accept and cancel menu is inflated only on tablets, so on phones menu_accept and
        // menu_cancel never reach onOptionsItemSelected.
        if(getResources().getBoolean(R.bool.isTablet)) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.edit_heating_times_tablet, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onEditTimeWindow(int day, TimeWindows timeWindows, List<TimeWindows> allTimeWindows) {
        // Storing the day lets discard and refresh rebuild the editor on the day the user last
        // picked.
        mDay = day;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        Gson gson = new Gson();
        String timeWindowsString = gson.toJson(timeWindows, TimeWindows.class);
        // Serialized without an explicit type, so Gson uses the list's runtime class.
        String allTimeWindowsString = gson.toJson(allTimeWindows);
        String operatingMode = getIntent().getStringExtra(PARAM_OPERATING_MODE);
        String facilityName = getIntent().getStringExtra(PARAM_FACILITY_NAME);
        // Phones edit in a separate activity. The component type is passed as its enum ordinal, so
        // the receiver must map it back with the same enum order.
        if(!isTablet) {
            // Only the phone path needs the facility id, because on tablets the save is made by
            // applyTimeWindows in this activity.
            int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, -1);
            Intent editTimeWindowIntent = new Intent(HeatingTimesActivity.this, EditHeatingTimesActivity.class);
            editTimeWindowIntent.putExtra("paramTimeWindows", timeWindowsString);
            editTimeWindowIntent.putExtra("paramTimeWindowDay", day);
            editTimeWindowIntent.putExtra("paramFacilityId", facilityId);
            editTimeWindowIntent.putExtra("paramTimeWindowsList", allTimeWindowsString);
            editTimeWindowIntent.putExtra("paramOperatingMode", operatingMode);
            editTimeWindowIntent.putExtra("paramFacilityName", facilityName);
            editTimeWindowIntent.putExtra("paramComponentType", mComponent.getType().ordinal());
            startActivity(editTimeWindowIntent);
        }
        else {
            EditHeatingTimesFragment fragment = EditHeatingTimesFragment.newInstance(allTimeWindowsString, timeWindowsString, mDay, operatingMode, facilityName, mComponent.getType());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.detail_frame, fragment, EditHeatingTimesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    private void applyTimeWindows() {
        // Only tablets have an editor pane inside this activity, so the accept action does nothing
        // on phones.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            return;
        }
        // This cast holds because detail_frame only ever receives EditHeatingTimesFragment from
        // this class.
        EditHeatingTimesFragment fragment = (EditHeatingTimesFragment)getSupportFragmentManager().findFragmentById(R.id.detail_frame);
        if(fragment == null) {
            return;
        }
        int heatingPhaseCount = fragment.getHeatingTimePhaseCount();
        // Stops at the first invalid phase and formats that phase's text into the error message;
        // nothing is saved. For example, with 3 phases where index 1 is invalid, index 0 passes,
        // the dialog shows phase 1, and index 2 is never checked.
        for(int i = 0; i < heatingPhaseCount; i++) {
            if(!fragment.isValidTimeWindowPhase(i)) {
                String message = String.format(Locale.getDefault(), getString(R.string.msg_error_heating_phase_invalid), fragment.getHeatingTimeWindowPhaseAsString(i));
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
                return;
            }
        }
        TimeWindows timeWindows = fragment.getCurrentTimeWindow();
        int[] days = fragment.getCurrentDays();
        // A null days array means no day is selected, so an error is shown and no request is made.
        if(days == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle(R.string.COMMON___ERROR);
            builder.setMessage(R.string.msg_error_select_day);
            builder.setNegativeButton(R.string.COMMON___CLOSE, null);
            builder.show();
            return;
        }
        // The overlay stays visible until an error callback hides it or refreshFacilityDetails
        // finishes.
        progressBar.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);
        SetTimeWindowService service = new SetTimeWindowService(this);
        // The facility id is -1 if the extra was never supplied.
        service.saveHeatingPhases(getIntent().getIntExtra(PARAM_FACILITY_ID, -1), timeWindows, days, new SetTimeWindowService.SetTimeWindowCallback() {
            @Override
            public void onHeatingPhaseApplied() {
                // The overlay is left showing here; the refresh callbacks hide it once fresh data
                // arrives or fails.
                refreshFacilityDetails();
            }

            @Override
            public void onHeatingPhaseError(String error) {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
                // Rebuilds the editor from mComponent, which still holds the last fetched windows,
                // so the rejected edits are dropped.
                discardTimeWindowChanges();
                AlertDialog.Builder builder = new AlertDialog.Builder(HeatingTimesActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(error);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
                ActivityExtensionsKt.startLoginActivity(HeatingTimesActivity.this);
            }
        });
    }

    /**
     * Fetches the facility again so the list and editor show the saved state. applyTimeWindows
     * calls it after a successful save.
     */
    public void refreshFacilityDetails() {
        facilityDetailServiceLazy.getValue().fetchFacilityDetail(getIntent().getIntExtra(PARAM_FACILITY_ID, -1), new FacilityDetailService.FacilityDetailCallback() {
            @Override
            public void onFacilityDetailError(String error) {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(HeatingTimesActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(error);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onInvalidCredentials() {
                // Unlike the other callbacks, this one leaves the overlay visible while switching
                // to login.
                ActivityExtensionsKt.startLoginActivity(HeatingTimesActivity.this);
            }

            @Override
            public void onConnectionError() {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(HeatingTimesActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(R.string.COMMON___ERROR);
                builder.setMessage(R.string.no_internet_connection);
                builder.setNegativeButton(R.string.COMMON___CLOSE, null);
                builder.show();
            }

            @Override
            public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
                // The detail must be stored first, because findComponentByLevelSubLevel reads it
                // from DataManager.
                DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
                // The component is looked up again so that mComponent holds the newly saved
                // windows; it can become null if the component no longer matches.
                mComponent = findComponentByLevelSubLevel(getIntent().getIntExtra(PARAM_COMPONENT_LEVEL, -1), getIntent().getIntExtra(PARAM_COMPONENT_SUBLEVEL, -1));
                String operatingMode = getIntent().getStringExtra(PARAM_OPERATING_MODE);
                String facilityName = getIntent().getStringExtra(PARAM_FACILITY_NAME);
                HeatingTimesFragment fragment = HeatingTimesFragment.newInstance(getIntent().getIntExtra(PARAM_COMPONENT_LEVEL, -1), getIntent().getIntExtra(PARAM_COMPONENT_SUBLEVEL, -1), operatingMode, facilityName);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, fragment, HeatingTimesFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                // Checks mComponent for null, since the fresh detail may not contain the
                // component.
                if(getResources().getBoolean(R.bool.isTablet) && mComponent != null) {
                    Gson gson = new Gson();
                    String currentTimeWindows = gson.toJson(mComponent.getTimeWindows().get(mDay), TimeWindows.class);
                    String allTimeWindows = gson.toJson(mComponent.getTimeWindows(), new TypeToken<List<TimeWindows>>(){}.getType());
                    EditHeatingTimesFragment editFragment = EditHeatingTimesFragment.newInstance(allTimeWindows, currentTimeWindows, mDay, operatingMode, facilityName, mComponent.getType());
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.detail_frame, editFragment, EditHeatingTimesFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
                // The overlay is hidden only after both fragments have been replaced.
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private Component findComponentByLevelSubLevel(int level, int subLevel) {
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
        if(facilityDetail == null) {
            // When no detail is stored, this triggers back navigation and returns null; onCreate
            // then logs and stops.
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        }
        // The first component with matching level and sub-level wins, so later duplicates are
        // ignored. Null is returned when none matches.
        for(Component component : facilityDetail.getComponents()) {
            if(component.getLevel() == level && component.getSubLevel() == subLevel) {
                return component;
            }
        }
        return null;
    }

    private void discardTimeWindowChanges() {
        // Does nothing on phones, or when no component was found.
        if(getResources().getBoolean(R.bool.isTablet) && mComponent != null) {
            Gson gson = new Gson();
            // Builds a new editor from mComponent's stored windows for day mDay, replacing
            // whatever unsaved edits the pane held.
            String currentTimeWindows = gson.toJson(mComponent.getTimeWindows().get(mDay), TimeWindows.class);
            String allTimeWindows = gson.toJson(mComponent.getTimeWindows(), new TypeToken<List<TimeWindows>>(){}.getType());
            String operatingMode = getIntent().getStringExtra(PARAM_OPERATING_MODE);
            String facilityName = getIntent().getStringExtra(PARAM_FACILITY_NAME);
            EditHeatingTimesFragment fragment = EditHeatingTimesFragment.newInstance(allTimeWindows, currentTimeWindows, mDay, operatingMode, facilityName, mComponent.getType());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.detail_frame, fragment, EditHeatingTimesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
