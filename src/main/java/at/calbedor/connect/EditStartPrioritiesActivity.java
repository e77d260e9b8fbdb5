/*
 * Shows and edits the cascade start priority of a master boiler and up to three slave boilers of
 * one component. The component is looked up by level and sublevel in the facility detail cached in
 * DataManager, and each boiler's priority is a top-view parameter found by its id; rows without a
 * matching parameter are hidden. Tapping a row opens ChooseStartPriorityDialogFragment with the
 * four priority options. Its onSetStartPriority callback saves the value through SetParamService,
 * re-fetches the facility detail, re-finds the component and redraws the rows. showProgressBar
 * covers the screen from the save until the fetch ends.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.fragments.ChooseStartPriorityDialogFragment;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.SetParamService;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.LinkedHashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EditStartPrioritiesActivity extends AppCompatActivity implements ChooseStartPriorityDialogFragment.StartPriorityCallback {
    /**
     * Intent extra keys; level and sublevel default to -1 and the facility id to -1 when missing.
     */
    public static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    public static final String PARAM_COMPONENT_SUBLEVEL = "componentSubLevel";
    public static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Priority values as held in a parameter's valueText; setPriorityText and the chooser options
     * both use these numbers.
     */
    public static final int START_PRIORITY_1_VALUE = 1;
    public static final int START_PRIORITY_2_VALUE = 2;
    public static final int START_PRIORITY_3_VALUE = 3;
    public static final int START_PRIORITY_4_VALUE = 4;

    /**
     * Parameter ids searched for in the component's top view, one per boiler row.
     */
    public static final int CASCADE_PARAM_MASTER_BOILER = 846;
    public static final int CASCADE_PARAM_SLAVE_BOILER_1 = 847;
    public static final int CASCADE_PARAM_SLAVE_BOILER_2 = 848;
    public static final int CASCADE_PARAM_SLAVE_BOILER_3 = 849;

    @BindView(R.id.progress) CircleProgressBar progressBar;
    @BindView(R.id.shadow_view) View shadowView;
    @BindView(R.id.rl_master_start_priority) RelativeLayout rlMasterStartPriority;
    @BindView(R.id.tv_master_start_priority) TextView tvMasterStartPriority;
    @BindView(R.id.rl_slave_1_start_priority) RelativeLayout rlSlave1StartPriority;
    @BindView(R.id.tv_slave_1_start_priority) TextView tvSlave1StartPriority;
    @BindView(R.id.rl_slave_2_start_priority) RelativeLayout rlSlave2StartPriority;
    @BindView(R.id.tv_slave_2_start_priority) TextView tvSlave2StartPriority;
    @BindView(R.id.rl_slave_3_start_priority) RelativeLayout rlSlave3StartPriority;
    @BindView(R.id.tv_slave_3_start_priority) TextView tvSlave3StartPriority;

    /**
     * Set by refreshView and read by the row click listeners when tapped, so a dialog gets the
     * parameter from the most recent refresh; null when its row is hidden.
     */
    private Component.TopView.Parameter masterBoiler;
    private Component.TopView.Parameter slaveBoiler1;
    private Component.TopView.Parameter slaveBoiler2;
    private Component.TopView.Parameter slaveBoiler3;

    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);
    /**
     * Null when no facility detail is cached or no component matches level and sublevel, in which
     * case refreshView hides every row.
     */
    private Component mComponent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.adjustFontScale(this);
        setContentView(R.layout.activity_start_priorities);
        ButterKnife.bind(this);

        //init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.cascade_start_priorities_title);

        mComponent = findComponentByLevelSubLevel(getIntent().getIntExtra(PARAM_COMPONENT_LEVEL, -1),
                getIntent().getIntExtra(PARAM_COMPONENT_SUBLEVEL, -1));

        // Start priority options for the chooser dialog
        final LinkedHashMap<String, String> startPriorityValues = new LinkedHashMap<>();
        startPriorityValues.put(Integer.toString(START_PRIORITY_1_VALUE), getResources().getString(R.string.cascade_start_priority_1));
        startPriorityValues.put(Integer.toString(START_PRIORITY_2_VALUE), getResources().getString(R.string.cascade_start_priority_2));
        startPriorityValues.put(Integer.toString(START_PRIORITY_3_VALUE), getResources().getString(R.string.cascade_start_priority_3));
        startPriorityValues.put(Integer.toString(START_PRIORITY_4_VALUE), getResources().getString(R.string.cascade_start_priority_4));

        // Must follow ButterKnife.bind and the mComponent lookup, since it reads the component and
        // writes into the bound views.
        refreshView();

        rlMasterStartPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener reads masterBoiler at click time, not when the listener
                // is created.
                ChooseStartPriorityDialogFragment.newInstance(startPriorityValues, masterBoiler).show(getSupportFragmentManager(), "show");
            }
        });

        rlSlave1StartPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseStartPriorityDialogFragment.newInstance(startPriorityValues, slaveBoiler1).show(getSupportFragmentManager(), "show");
            }
        });

        rlSlave2StartPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseStartPriorityDialogFragment.newInstance(startPriorityValues, slaveBoiler2).show(getSupportFragmentManager(), "show");
            }
        });

        rlSlave3StartPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseStartPriorityDialogFragment.newInstance(startPriorityValues, slaveBoiler3).show(getSupportFragmentManager(), "show");
            }
        });
    }

    protected void onPause() {
        super.onPause();
        // Called on every pause, so leaving during a save or refresh reaches cancelAllRequests
        // before any further callback.
        EvoRestClient.cancelAllRequests();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //region Private methods
    private Component findComponentByLevelSubLevel(int level, int subLevel) {
        // Returns the first component whose level and sublevel both match, or null when no
        // facility detail is cached or none matches.
        FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
        if (facilityDetail != null) {
            for (Component component : facilityDetail.getComponents()) {
                if (component.getLevel() == level && component.getSubLevel() == subLevel)
                    return component;
            }
        }
        return null;
    }

    protected Component.TopView.Parameter findParamInTopView(int paramId) {
        // The first top-view entry whose parameter id matches wins; later entries with the same id
        // are ignored.
        if(mComponent != null) {
            for(Component.TopView param: mComponent.getTop()) {
                if(param.getParameter().getParamId() == paramId) {
                    return param.getParameter();
                }
            }
        }
        return null;
    }

    private static void setPriorityText(TextView textView, Component.TopView.Parameter param) {
        // valueText must hold a decimal integer; a priority outside 1 to 4 matches no branch and
        // leaves the view's current text unchanged.
        int priority = Integer.parseInt(param.getValueText());

        if (priority == START_PRIORITY_1_VALUE)
            textView.setText(R.string.cascade_start_priority_1_number_only);
        else if (priority == START_PRIORITY_2_VALUE)
            textView.setText(R.string.cascade_start_priority_2_number_only);
        else if (priority == START_PRIORITY_3_VALUE)
            textView.setText(R.string.cascade_start_priority_3_number_only);
        else if (priority == START_PRIORITY_4_VALUE)
            textView.setText(R.string.cascade_start_priority_4_number_only);
    }

    @Override
    public void onSetStartPriority(int valueTextAsResId, int paramId, String valueAsString) {
        showProgressBar(true);
        SetParamService setParamService = new SetParamService(this);
        setParamService.saveParam(DataManager.getInstance().getCurrentFacility().getId(),
                paramId, valueTextAsResId, valueAsString, new SetParamService.SetParamCallback() {
            @Override
            public void onParamSet() {
                refreshFacilityDetails();
            }

            @Override
            public void onParamSetError(String errorMessage) {
                showProgressBar(false);
                UiHelper.showErrorDialog(EditStartPrioritiesActivity.this, errorMessage);
            }

            @Override
            public void onInvalidCredentials() {
                showProgressBar(false);
                ActivityExtensionsKt.startLoginActivity(EditStartPrioritiesActivity.this);
            }
        });
    }

    /**
     * Re-reads all four parameters from mComponent; a row whose parameter is missing is set GONE,
     * and nothing here makes it visible again, so a hidden row stays hidden for the life of the
     * activity.
     */
    private void refreshView() {
        masterBoiler = findParamInTopView(CASCADE_PARAM_MASTER_BOILER);
        if(masterBoiler != null)
            setPriorityText(tvMasterStartPriority, masterBoiler);
        else
            rlMasterStartPriority.setVisibility(View.GONE);

        slaveBoiler1 = findParamInTopView(CASCADE_PARAM_SLAVE_BOILER_1);
        if(slaveBoiler1 != null)
            setPriorityText(tvSlave1StartPriority, slaveBoiler1);
        else
            rlSlave1StartPriority.setVisibility(View.GONE);

        slaveBoiler2 = findParamInTopView(CASCADE_PARAM_SLAVE_BOILER_2);
        if(slaveBoiler2 != null)
            setPriorityText(tvSlave2StartPriority, slaveBoiler2);
        else
            rlSlave2StartPriority.setVisibility(View.GONE);

        slaveBoiler3 = findParamInTopView(CASCADE_PARAM_SLAVE_BOILER_3);
        if(slaveBoiler3 != null)
            setPriorityText(tvSlave3StartPriority, slaveBoiler3);
        else
            rlSlave3StartPriority.setVisibility(View.GONE);
    }

    /**
     * On success the fetched detail replaces the cached one before the component is looked up
     * again, because findComponentByLevelSubLevel reads from DataManager; swapping these steps
     * would redraw from the old detail.
     */
    public void refreshFacilityDetails() {
        FacilityDetailService facilityDetailService = facilityDetailServiceLazy.getValue();
        facilityDetailService.fetchFacilityDetail(getIntent().getIntExtra(PARAM_FACILITY_ID, -1),
                new FacilityDetailService.FacilityDetailCallback() {
                    @Override
                    public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
                        DataManager.getInstance().setCurrentFacilityDetail(facilityDetail);
                        mComponent = findComponentByLevelSubLevel(getIntent().getIntExtra(PARAM_COMPONENT_LEVEL, -1),
                                getIntent().getIntExtra(PARAM_COMPONENT_SUBLEVEL, -1));
                        refreshView();
                        showProgressBar(false);
                    }

                    @Override
                    public void onConnectionError() {
                        showProgressBar(false);
                        UiHelper.showErrorDialog(EditStartPrioritiesActivity.this, getResources().getString(R.string.no_internet_connection));
                    }

                    @Override
                    public void onFacilityDetailError(String errorMessage) {
                        showProgressBar(false);
                        UiHelper.showErrorDialog(EditStartPrioritiesActivity.this, errorMessage);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        ActivityExtensionsKt.startLoginActivity(EditStartPrioritiesActivity.this);
                    }
                });
    }

    /**
     * Shows or hides the shadow overlay and spinner together; GONE rather than INVISIBLE also
     * frees their layout space when hidden.
     */
    public void showProgressBar(boolean status) {
        shadowView.setVisibility(status ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
    }
    //endregion
}
