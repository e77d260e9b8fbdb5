/*
 * Hosts a fragment for editing the heating time windows of one component and saves the result to
 * the facility. onCreate reads the launch extras (component type ordinal, time window JSON, day,
 * operating mode and facility name) and hands them to EditHeatingTimesFragment. The accept menu
 * item validates the fragment's phases and selected days and sends them through
 * SetTimeWindowService. After that it re-fetches the facility detail into DataManager and only
 * then finishes. A progress overlay (progressBar plus shadowView) stays up from the save until a
 * callback ends the flow, and a failed save rebuilds the fragment from the original extras.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.EditHeatingTimesFragment;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.SetTimeWindowService;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EditHeatingTimesActivity extends AppCompatActivity  {
    //region Constants
    public static final String PARAM_TIME_WINDOWS_LIST = "paramTimeWindowsList";
    public static final String PARAM_TIME_WINDOWS = "paramTimeWindows";
    public static final String PARAM_TIME_WINDOW_DAY = "paramTimeWindowDay";
    public static final String PARAM_FACILITY_ID = "paramFacilityId";
    public static final String PARAM_FACILITY_NAME = "paramFacilityName";
    public static final String PARAM_OPERATING_MODE = "paramOperatingMode";
    public static final String PARAM_COMPONENT_TYPE = "paramComponentType";
    //endregion

    //region Views
    @BindView(R.id.progress) CircleProgressBar progressBar;
    @BindView(R.id.shadow_view) View shadowView;
    //endregion

    //region Private members
    private Component.ComponentType mComponentType;
    /**
     * Koin resolves the service lazily, on the first getValue in refreshFacilityDetails, not when
     * the activity is constructed.
     */
    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);
    //endregion

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the system bars, which is why the app bar needs the status
        // bar inset applied below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_edit_heating_times);

        // Handle edge-to-edge insets for AppBar
        View appBar = findViewById(R.id.app_bar);
        ViewCompat.setOnApplyWindowInsetsListener(appBar, (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Replaces only the top padding with the status bar height, e.g. a 24 px status bar
            // gives a top padding of 24 px; setting rather than adding keeps repeated inset passes
            // from stacking, and returning the insets unconsumed lets other views still receive
            // them.
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        // Must follow setContentView so the bound views exist; progressBar and shadowView stay
        // null until this call.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        //init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar non-null here and below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);

        int componentType =  getIntent().getIntExtra(PARAM_COMPONENT_TYPE, 0);
        // The extra is an enum ordinal: the default 0 picks the first ComponentType constant, and
        // a value at or beyond values().length throws.
        mComponentType = Component.ComponentType.values()[componentType];

        // Buffers and boilers share one title; every type not named in these branches gets the
        // generic heating time title.
        if (mComponentType == Component.ComponentType.BUFFER || mComponentType == Component.ComponentType.BOILER) {
            getSupportActionBar().setTitle(R.string.DIALOGS___CHANGE_HEATING_TIME___LABEL_SAVE_FOR);
        }
        else if (mComponentType == Component.ComponentType.DIFF_REGULATOR) {
            getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___DIFFERENCE_CONTROL___TIME_NAME);
        }
        else if (mComponentType == Component.ComponentType.CIRCULATION_PUMP) {
            getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___CIRCULATION_PUMP___TIME_NAME);
        }
        else {
            getSupportActionBar().setTitle(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE);
        }

        String heatingTimesJson = getIntent().getStringExtra(PARAM_TIME_WINDOWS);
        EditHeatingTimesFragment fragment = EditHeatingTimesFragment.newInstance(getIntent().getStringExtra(PARAM_TIME_WINDOWS_LIST),
                heatingTimesJson, getIntent().getIntExtra(PARAM_TIME_WINDOW_DAY, -1),
                getIntent().getStringExtra(PARAM_OPERATING_MODE), getIntent().getStringExtra(PARAM_FACILITY_NAME), mComponentType);
        // commitAllowingStateLoss lets the replace go through without throwing if the state has
        // already been saved; the fixed tag names the single fragment in content_frame.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, "EditHeatingTimesFragment")
                .commitAllowingStateLoss();

        // Consume clicks while the progress overlay is shown
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    protected void onPause() {
        super.onPause();
        // Called on every pause, so leaving the screen during a save or refresh reaches
        // cancelAllRequests before any further callback.
        EvoRestClient.cancelAllRequests();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_heating_times, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches fall through to the superclass call, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_accept) {
            applyTimeWindows();
        }
        return super.onOptionsItemSelected(item);
    }

    //region Private methods
    /**
     * Validates the edited heating phases and saves them for the selected days.
     */
    private void applyTimeWindows() {
        // Runs only when the isTablet resource is false; with it true, pressing accept does
        // nothing here.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            EditHeatingTimesFragment heatingTimesFragment =
                    (EditHeatingTimesFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

            // Phases are checked in index order and the first invalid one stops the save: with
            // three phases where index 1 is invalid, index 2 is never checked and the dialog shows
            // phase 1's text in the pattern, formatted with the default locale.
            int heatingTimePhasesCount = heatingTimesFragment.getHeatingTimePhaseCount();
            for (int i = 0; i < heatingTimePhasesCount; i++) {
                if (!heatingTimesFragment.isValidTimeWindowPhase(i)){
                    String errorPattern = getString(R.string.msg_error_heating_phase_invalid);
                    Object timePhase = heatingTimesFragment.getHeatingTimeWindowPhaseAsString(i);
                    String errorMessage = String.format(Locale.getDefault(), errorPattern, timePhase);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                    alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
                    alertDialogBuilder.setMessage(errorMessage);
                    alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                    alertDialogBuilder.show();

                    return;
                }
            }

            final Component.TimeWindows timeWindow = heatingTimesFragment.getCurrentTimeWindow();
            int[] daysToSet = heatingTimesFragment.getCurrentDays();
            // A null day array means no day is selected; an empty array is not caught here and
            // goes on to the save.
            if (daysToSet == null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
                alertDialogBuilder.setMessage(R.string.msg_error_select_day);
                alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                alertDialogBuilder.show();
                return;
            }

            // The overlay stays visible through both the save and the following fetch; the error
            // and login paths hide it, while the success path leaves it up until
            // refreshFacilityDetails gets an answer.
            progressBar.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);

            SetTimeWindowService setTimeWindowService = new SetTimeWindowService(this);
            // The facility id falls back to -1 when the extra is missing.
            setTimeWindowService.saveHeatingPhases(getIntent().getIntExtra(PARAM_FACILITY_ID, -1), timeWindow, daysToSet,
                    new SetTimeWindowService.SetTimeWindowCallback() {
                @Override
                public void onHeatingPhaseApplied() {
                    refreshFacilityDetails();
                }

                @Override
                public void onHeatingPhaseError(String errorMessage) {
                    progressBar.setVisibility(View.INVISIBLE);
                    shadowView.setVisibility(View.INVISIBLE);

                    //Rollback code -> build a new EditHeatingTimesFragment
                    discardHeatingTimeWindowChanges();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditHeatingTimesActivity.this, R.style.AlertDialogCustom);
                    alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
                    alertDialogBuilder.setMessage(errorMessage);
                    alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                    alertDialogBuilder.show();
                }

                @Override
                public void onInvalidCredentials() {
                    progressBar.setVisibility(View.INVISIBLE);
                    shadowView.setVisibility(View.INVISIBLE);

                    ActivityExtensionsKt.startLoginActivity(EditHeatingTimesActivity.this);
                }
            });
        }
    }

    /**
     * Runs after a successful save; only the fetched path finishes the activity, while connection
     * and service errors show a dialog and keep the screen open with its edits.
     */
    public void refreshFacilityDetails() {
        FacilityDetailService facilityDetailService = facilityDetailServiceLazy.getValue();
        facilityDetailService.fetchFacilityDetail(getIntent().getIntExtra(PARAM_FACILITY_ID, -1),
                new FacilityDetailService.FacilityDetailCallback() {
            @Override
            public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);

                // Stored before finish so the new detail is already in DataManager when this
                // activity closes.
                DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
                finish();
            }

            @Override
            public void onConnectionError() {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditHeatingTimesActivity.this, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
                alertDialogBuilder.setMessage(R.string.no_internet_connection);
                alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                alertDialogBuilder.show();
            }

            @Override
            public void onFacilityDetailError(String errorMessage) {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditHeatingTimesActivity.this, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle(R.string.COMMON___ERROR);
                alertDialogBuilder.setMessage(errorMessage);
                alertDialogBuilder.setNegativeButton(R.string.COMMON___CLOSE, null);
                alertDialogBuilder.show();
            }

            @Override
            public void onInvalidCredentials() {
                progressBar.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);

                ActivityExtensionsKt.startLoginActivity(EditHeatingTimesActivity.this);
            }
        });
    }
    /**
     * Rebuilds the editor from the same extras, container and tag as onCreate, so the new fragment
     * replaces the edited one.
     */
    private void discardHeatingTimeWindowChanges() {
        String heatingTimesJson = getIntent().getStringExtra(PARAM_TIME_WINDOWS);
        EditHeatingTimesFragment fragment = EditHeatingTimesFragment.newInstance(getIntent().getStringExtra(PARAM_TIME_WINDOWS_LIST),
                heatingTimesJson, getIntent().getIntExtra(PARAM_TIME_WINDOW_DAY, -1),
                getIntent().getStringExtra(PARAM_OPERATING_MODE), getIntent().getStringExtra(PARAM_FACILITY_NAME), mComponentType);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, "EditHeatingTimesFragment")
                .commitAllowingStateLoss();
    }
    //endregion
}
