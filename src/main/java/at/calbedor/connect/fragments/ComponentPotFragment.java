/*
 * Shows a boiler ("pot") component of a facility as a list: a header row with temperature,
 * operating mode, operating status and an ignition status block, followed by one row per component
 * detail. On resume the fragment resolves its component from the level and sublevel stored in its
 * arguments. It then loads the component's config parameters, then the facility's base component
 * list, and only after that builds the adapter, so header rendering can read both mConfigParam and
 * mComponentList. The inner ListAdapter turns those fields into views and routes taps to the host
 * callback, to dialogs, or to the heating-times and automatic-ignition screens. A separate
 * send-and-poll path toggles an ignition parameter on the server and reads it back on a
 * quick-then-slow retry schedule.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.AutomaticIgnitionActivity;
import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.extensions.FragmentExtensionsKt;
import at.calbedor.connect.model.BaseComponent;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.model.ConfigParameter;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetComponentListService;
import at.calbedor.connect.services.GetComponentService;
import at.calbedor.connect.services.GetIgnitionValueService;
import at.calbedor.connect.services.SetIgnitionValueService;
import at.calbedor.connect.tablet.AutomaticIgnitionTabActivity;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.utils.IgnitionInfoTextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Hosts must implement ComponentPotCallback, which onAttach checks; callback, mHandler and
 * mComponent are not declared here and are inherited.
 */
public class ComponentPotFragment extends BaseComponentFragment {

    /**
     * Argument keys; the same three strings are also used as intent extra keys when the
     * automatic-ignition screen is opened, so renaming one changes the extras that screen
     * receives.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";

    /**
     * Compared with BaseComponent.getType() and getSubType() in initPotStatus to choose which
     * ignition status block the header shows; the comparison is exact and case-sensitive.
     */
    private static final String COMPONENT_TYPE_BOILER = "BOILER";
    private static final String COMPONENT_SUB_TYPE_DUAL = "DUAL";
    private static final String COMPONENT_SUB_TYPE_PELLET = "PELLET";
    private static final String COMPONENT_SUB_TYPE_FIREWOOD = "FIREWOOD";
    private static final String COMPONENT_SUB_TYPE_WOODCHIP = "WOODCHIP";

    /**
     * Names of top-view parameters looked up with findParamWithName when the header is bound.
     * betriebsArtAuto and betriebsArtKessel may both be present; betriebsArt is consulted only
     * when betriebsArtKessel is absent.
     */
    private static final String POT_PARAM_OPERATING_MODE_AUTO = "betriebsArtAuto";
    private static final String POT_PARAM_OPERATING_MODE_BETRIEBSART = "betriebsArt";
    private static final String POT_PARAM_OPERATING_MODE = "betriebsArtKessel";
    private static final String POT_PARAM_TEMPERATURE = "istTemp";
    private static final String POT_PARAM_STATUS = "kesselEinAus";
    private static final String POT_PARAM_PELLET_STATUS = "pelletEinAus";
    private static final String POT_PARAM_STATE = "boilerState";

    /**
     * Value keys of boilerState that switch the header flame icon to its lit version; every other
     * key shows the unlit one.
     */
    private static final int OPERATING_STATUS_HEAT = 3;
    private static final int OPERATING_STATUS_SH_HEAT = 72;

    /**
     * Poll schedule for verifyResult. SLOW_RETRIES is a cumulative limit on mRetryIndex, not a
     * count of slow attempts. With 3 and 9 this gives three polls spaced 1 s apart, then six
     * spaced 5 s apart, nine in all, before the progress bar is hidden.
     */
    private static final long QUICK_RETRY_INTERVAL = 1000;
    private static final long SLOW_RETRY_INTERVAL = 5000;
    private static final int QUICK_RETRIES = 3;
    private static final int SLOW_RETRIES = QUICK_RETRIES + 6;

    /**
     * Bound by ButterKnife in onCreateView from fragment_base_component; null before that call.
     */
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Host activity, cast in onAttach and notified through onInitPotComponent on every resume.
     */
    private ComponentPotCallback initCallback;
    /**
     * Rebuilt in initListAdapter after every load, whether it succeeded or failed, rather than
     * updated in place.
     */
    private ListAdapter mAdapter;
    /**
     * Parameter last sent by sendParameter. getParameter polls the server by its id, so it must be
     * set before the first poll is posted.
     */
    private ConfigParameter.Parameter mParameter;
    /**
     * Config parameters of this component from loadValues. It stays null until the first load
     * succeeds, and the status methods null-check it before choosing a status.
     */
    private ConfigParameter mConfigParam;
    /**
     * Facility-wide base components, used only to find the BOILER entry and its subtype. While it
     * is null, findBaseComponent finds nothing and the ignition status block is hidden.
     */
    private List<BaseComponent> mComponentList;
    /**
     * Number of failed polls since the last successful send; verifyResult resets it to 0 when it
     * is given a parameter.
     */
    private int mRetryIndex;

    /**
     * Inflates the shared component layout and wires pull-to-refresh to the host, which decides
     * how to reload. Data loading starts in onResume, not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("onCreateView");

        final View v = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, v);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A pull only asks the host to refresh. The second argument is false here and in every
        // other call to onRefreshComponent in this class.
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));

        return v;
    }

    /**
     * Runs on every resume, so values are reloaded each time the fragment returns to the
     * foreground. The host callback runs first. mComponent is then resolved from the stored level
     * and sublevel before loading starts, so it is in place when the asynchronous results build
     * the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        initCallback.onInitPotComponent(this);
        mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL), getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));
        loadValues();
    }

    /**
     * Stores only level, sublevel and facility id, not the Component itself. The component is
     * looked up again in onResume, so only these primitives have to live in the arguments bundle.
     */
    public static ComponentPotFragment newInstance(Component component, int facilityId) {
        ComponentPotFragment fragment = new ComponentPotFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        arguments.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        arguments.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fails fast with a descriptive ClassCastException when the host activity does not implement
     * ComponentPotCallback, because onResume calls initCallback without a check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            initCallback = (ComponentPotCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ComponentPotCallback");
        }
    }

    /**
     * Reload entry point for outside callers; it runs the same config-then-component-list chain as
     * onResume.
     */
    @Override
    public void refreshComponent() {
        loadValues();
    }

    /**
     * Toggles the given ignition parameter on the server. The progress bar is shown first. A
     * successful set starts polling through verifyResult. A not-modified answer hides the bar and
     * asks the host to refresh. isAdded is passed to the service as the fragment-attached check.
     */
    private void sendParameter(final ConfigParameter.Parameter parameter) {
        callback.showProgressBar(true);

        final int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        final int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);
        // A current value of "0" is sent as "1", and any other value is sent as "0". For example
        // "1" or "2" both give "0". getValue must not be null here.
        String value = parameter.getValue().equals("0") ? "1" : "0";

        new SetIgnitionValueService(getActivity()).setValue(
                userId,
                facilityId,
                parameter.getId(),
                value,
                () -> isAdded(),
                new SetIgnitionValueService.SetIgnitionValueCallback() {
                    @Override
                    public void onValueSet() {
                        // Starts polling with the counter reset, using this same parameter's id.
                        verifyResult(parameter);
                    }

                    @Override
                    public void onValueSetError() {
                    }

                    @Override
                    public void onValueNotModified() {
                        // The server reported no change, so polling is skipped and the host
                        // refreshes straight away.
                        callback.showProgressBar(false);
                        callback.onRefreshComponent(ComponentPotFragment.this, false);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        FragmentExtensionsKt.startLoginActivity(ComponentPotFragment.this);
                    }
                });
    }

    /**
     * Drives the poll loop. Called with the sent parameter, it stores the parameter and resets the
     * counter. Called with null after a failed poll, it counts one more failure. Traced: after a
     * send the index is 0 and the first poll follows after 1 s. Failures raise it to 1 and 2, each
     * followed by a 1 s wait, then to 3 through 8, each followed by a 5 s wait. The ninth failure
     * makes it 9, no further poll is posted and the progress bar is hidden.
     */
    private void verifyResult(ConfigParameter.Parameter parameter) {
        if (parameter != null) {
            mParameter = parameter;
            mRetryIndex = 0;
        } else {
            mRetryIndex++;
        }

        // An index below 3 gives a quick retry; an index below 9 gives a slow one; anything else
        // ends the loop.
        if (mRetryIndex < QUICK_RETRIES) {
            mHandler.postDelayed(this::getParameter, QUICK_RETRY_INTERVAL);
        } else if (mRetryIndex < SLOW_RETRIES) {
            mHandler.postDelayed(this::getParameter, SLOW_RETRY_INTERVAL);
        } else {
            callback.showProgressBar(false);
        }
    }

    /**
     * Reads the value of mParameter back from the server. Any retrieved value ends the loop by
     * hiding the progress bar and asking the host to refresh; the value is not compared with what
     * was sent. An error goes to verifyResult(null), which schedules the next attempt or gives up.
     */
    private void getParameter() {
        final int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        final int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);

        new GetIgnitionValueService(getActivity()).getValue(
                userId,
                facilityId,
                mParameter.getId(),
                () -> isAdded(),
                new GetIgnitionValueService.GetIgnitionValueCallback() {
                    @Override
                    public void onValueRetrieved(String value) {
                        callback.showProgressBar(false);
                        callback.onRefreshComponent(ComponentPotFragment.this, false);
                    }

                    @Override
                    public void onValueSetError() {
                        // A failed read counts as one retry.
                        verifyResult(null);
                    }

                    @Override
                    public void onInvalidCredentials() {
                        FragmentExtensionsKt.startLoginActivity(ComponentPotFragment.this);
                    }
                });
    }

    /**
     * Builds a fresh adapter from mComponent's details and stops the refresh spinner, but only
     * while the fragment is visible. When it is not visible, the results are not shown and the
     * spinner is left as it is. A null mComponent keeps the previous adapter but still stops the
     * spinner.
     */
    private void initListAdapter() {
        if (isVisible()) {
            if (mComponent != null) {
                mAdapter = new ListAdapter(getLayoutInflater());
                mAdapter.setItems(mComponent.getDetails());
                listView.setAdapter(mAdapter);
            }
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * First step of the load chain. The component id is the level and the sublevel joined by an
     * underscore; for example level 2 and sublevel 1 give "2_1". It is formatted with Locale.ROOT
     * so the digits are ASCII whatever the device locale. Success stores the config parameters and
     * moves on to the component list. An error skips that step and shows the list with the data
     * already held.
     */
    private void loadValues() {
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID, 0);

        String componentId = String.format(Locale.ROOT, "%1$d_%2$d",
                getArguments().getInt(PARAM_COMPONENT_LEVEL, 0),
                getArguments().getInt(PARAM_COMPONENT_SUBLEVEL, 0));

        new GetComponentService(getActivity()).loadConfigParameters(
                userId,
                facilityId,
                componentId,
                new GetComponentService.GetComponentCallback() {
                    @Override
                    public void onConfigParamLoaded(ConfigParameter mConfigParam) {
                        // The callback parameter shadows the field, so the field is assigned
                        // through the outer instance.
                        ComponentPotFragment.this.mConfigParam = mConfigParam;
                        fetchBaseComponentList();
                    }

                    @Override
                    public void onConfigParamError() {
                        initListAdapter();
                    }

                    @Override
                    public void onInvalidCredentials() {
                        FragmentExtensionsKt.startLoginActivity(ComponentPotFragment.this);
                    }
                });
    }

    /**
     * Second step of the load chain: loads the facility's base components so the header can find
     * the boiler subtype. Both outcomes end in initListAdapter; on error any earlier
     * mComponentList stays in use.
     */
    private void fetchBaseComponentList() {
        int userId = UserDataManager.getInstance(getActivity()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);

        new GetComponentListService(getActivity()).loadComponents(userId, facilityId, new GetComponentListService.GetComponentListCallback() {
            @Override
            public void onBaseComponentLoaded(List<BaseComponent> baseComponents) {
                mComponentList = baseComponents;
                initListAdapter();
            }

            @Override
            public void onBaseComponentError() {
                initListAdapter();
            }

            @Override
            public void onInvalidCredentials() {
                FragmentExtensionsKt.startLoginActivity(ComponentPotFragment.this);
            }
        });
    }

    /**
     * Ends the pull-to-refresh animation without reloading anything.
     */
    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Implemented by the host activity; onInitPotComponent receives this fragment on every
     * onResume.
     */
    public interface ComponentPotCallback {
        void onInitPotComponent(ComponentPotFragment fragment);
    }

    /**
     * Position 0 is always the header, built from top-view parameters and config values; positions
     * 1 to n map to mItems at position - 1. Two view types stop ListView from handing a detail row
     * to the header, or the reverse, when it recycles views.
     */
    public class ListAdapter extends BaseAdapter {

        /**
         * Returned by getItemViewType; both values must stay below getViewTypeCount().
         */
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private LayoutInflater mInflater;
        private List<Component.Details> mItems;

        public ListAdapter(LayoutInflater inflater) {
            super();
            mInflater = inflater;
        }

        /**
         * getCount dereferences mItems, so this must be called before the list asks for rows;
         * initListAdapter calls it before setAdapter.
         */
        public void setItems(List<Component.Details> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra row for the header. For example 3 details give 4 rows, and an empty
            // details list still shows the header on its own.
            return mItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no backing item, so position 0 yields null.
            return position == 0 ? null : mItems.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            }
            return ITEM_TYPE_DETAIL;
        }

        /**
         * Builds the header at position 0 and a detail row at any other position, reusing
         * convertView when the ListView supplies one of the same type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final View v;
            ViewHolderHeader viewHolder;
            ViewHolderDetail viewHolderSimple;

            // The original convertView is kept so that a new view is inflated only when nothing
            // was offered for recycling.
            v = convertView;
            if (position == 0) {
                if (v == null) {
                    Timber.d("creating new ViewHolderHeader");
                    convertView = mInflater.inflate(R.layout.item_component_pot, parent, false);
                    convertView.setTag(new ViewHolderHeader(convertView));
                }
                viewHolder = (ViewHolderHeader) convertView.getTag();
                // Falls back to a fresh holder if a recycled header view has no tag.
                if (viewHolder == null) {
                    Timber.w("viewHolder from view.getTag() is null, creating new ViewHolderHeader");
                    viewHolder = new ViewHolderHeader(convertView);
                    convertView.setTag(viewHolder);
                }

                // Header content is set again on every bind, and branches that only show or hide
                // parts depend on that rerun.
                initPotStatus(viewHolder);

                // The heating-times shortcut appears only when the component has time windows.
                if (mComponent != null && mComponent.getTimeWindows() != null) {
                    viewHolder.rlHeatingEdit.setVisibility(View.VISIBLE);
                    viewHolder.rlHeatingEdit.setOnClickListener(view -> {
                        Intent intent;
                        if (!getResources().getBoolean(R.bool.isTablet)) {
                            intent = new Intent(getActivity(), HeatingTimesActivity.class);
                        } else {
                            intent = new Intent(getActivity(), HeatingTimesTabActivity.class);
                        }

                        // send mode
                        Component.TopView operatingParam;
                        // When both mode parameters exist, the betriebsArtKessel text overwrites
                        // the betriebsArtAuto text in the same "operatingMode" extra.
                        operatingParam = findParamWithName(POT_PARAM_OPERATING_MODE_AUTO);
                        if (operatingParam != null) {
                            intent.putExtra("operatingMode", getString(R.string.heating_times_in_mode) + " " + operatingParam.getParameter().getValueText());
                        }
                        operatingParam = findParamWithName(POT_PARAM_OPERATING_MODE);
                        if (operatingParam != null) {
                            intent.putExtra("operatingMode", getString(R.string.heating_times_in_mode) + " " + operatingParam.getParameter().getValueText());
                        }

                        // send component name
                        final String facilityName = callback.getFacilityName() + " - " + mComponent.getLabel();
                        // The next screen's title is the host's facility name and the component
                        // label joined by " - ", for example "Cellar - Boiler".
                        intent.putExtra("facilityName", facilityName);
                        intent.putExtra("componentLevel", mComponent.getLevel());
                        intent.putExtra("componentSubLevel", mComponent.getSubLevel());
                        // These extra keys are literal strings equal to the argument constants,
                        // not the constants themselves.
                        intent.putExtra("facilityId", getArguments().getInt("facilityId"));

                        startActivity(intent);
                    });
                } else {
                    viewHolder.rlHeatingEdit.setVisibility(View.GONE);
                }

                // The unit label is appended directly after the value with no space, for example
                // "65" and "°C" give "65°C".
                Component.TopView temperatureParam = findParamWithName(POT_PARAM_TEMPERATURE);
                if (temperatureParam != null) {
                    viewHolder.potTemperature.setText(temperatureParam.getParameter().getValueText() + temperatureParam.getParameter().getUnitLabel());
                }

                // Both mode parameters are applied in turn, so when both exist the later
                // betriebsArtKessel text, icon and click handler win. betriebsArt is only the
                // fallback when betriebsArtKessel is missing.
                Component.TopView operatingParam = findParamWithName(POT_PARAM_OPERATING_MODE_AUTO);
                if (operatingParam != null) {
                    initOperatingMode(viewHolder, operatingParam);
                }

                operatingParam = findParamWithName(POT_PARAM_OPERATING_MODE);
                if (operatingParam != null) {
                    initOperatingMode(viewHolder, operatingParam);
                } else {
                    operatingParam = findParamWithName(POT_PARAM_OPERATING_MODE_BETRIEBSART);
                    if (operatingParam != null) {
                        initOperatingMode(viewHolder, operatingParam);
                    }
                }

                // boilerState sets the status text, and its numeric key chooses the flame icon.
                // The key must parse as an integer, or Integer.parseInt throws
                // NumberFormatException.
                operatingParam = findParamWithName(POT_PARAM_STATE);
                if (operatingParam != null) {
                    viewHolder.tvOperatingStatusValue.setText(operatingParam.getParameter().getValueText());
                    Integer status = Integer.parseInt(operatingParam.getParameter().getValueKey());
                    // For example, key "3" or "72" shows the lit flame and key "0" shows the unlit
                    // one.
                    if (status == OPERATING_STATUS_HEAT || status == OPERATING_STATUS_SH_HEAT) { // Heat or SH-Heat
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_pot_fire_on);
                    } else {
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_pot_fire_off);
                    }
                }

                // When the header is the only row there are no details, so the details caption is
                // hidden.
                if (getCount() == 1) {
                    viewHolder.tvDetails.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDetails.setVisibility(View.VISIBLE);
                }
            } else {
                // Every detail view gets a ViewHolderDetail tag when it is inflated, so recycled
                // detail views are read without a null check.
                if (v == null) {
                    convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
                    convertView.setTag(new ViewHolderDetail(convertView));
                }

                // The index is shifted by one because position 0 is the header.
                Component.Details parameter = mItems.get(position - 1);
                if (parameter != null) {
                    viewHolderSimple = (ViewHolderDetail) convertView.getTag();
                    viewHolderSimple.tvName.setText(parameter.getLabelText());
                    String value = parameter.getValueText();
                    // The unit is optional; without it the bare value text is shown.
                    if (parameter.getUnitLabel() != null) {
                        value += parameter.getUnitLabel();
                    }
                    viewHolderSimple.tvValue.setText(value);

                    // The inherited helper sets up the notification-state icon for each detail
                    // row.
                    configureNotificationsConfigurationDialog(parameter, viewHolderSimple.notificationStateImageView);
                }
            }

            return convertView;
        }

        /**
         * Returns the first base component of the given type, or null when the list has not loaded
         * or has no match.
         */
        private BaseComponent findBaseComponent(String type) {
            if (mComponentList == null) {
                return null;
            }
            for (BaseComponent component : mComponentList) {
                if (component.getType().equals(type)) {
                    return component;
                }
            }
            return null;
        }

        /**
         * Chooses the ignition status block from the boiler's subtype and the facility's XML
         * version. The version defaults to "3.0" when no current facility detail is held. DUAL and
         * FIREWOOD have one layout for "3.0" and another for every other version. PELLET,
         * WOODCHIP, unknown subtypes, and a missing boiler or subtype all hide the block and its
         * delimiter.
         */
        private void initPotStatus(ViewHolderHeader viewHolder) {

            BaseComponent baseComponent = findBaseComponent(COMPONENT_TYPE_BOILER);
            String xmlVersion = "3.0";
            FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
            if (facilityDetail != null) {
                xmlVersion = facilityDetail.getXmlVersion();
            }

            if (baseComponent != null && baseComponent.getSubType() != null) {
                if (baseComponent.getSubType().equals(COMPONENT_SUB_TYPE_DUAL)) {

                    if (xmlVersion.equals("3.0")) {
                        initDualPotOperatingStatus(viewHolder);
                    } else {
                        initDualPotOperatingStatusNewXML(viewHolder);
                    }

                } else if (baseComponent.getSubType().equals(COMPONENT_SUB_TYPE_FIREWOOD)) {

                    if (xmlVersion.equals("3.0")) {
                        initFirewoodPotOperatingStatus(viewHolder);
                    } else {
                        initFirewoodPotOperatingStatusNewXML(viewHolder);
                    }

                } else if (baseComponent.getSubType().equals(COMPONENT_SUB_TYPE_WOODCHIP) ||
                        baseComponent.getSubType().equals(COMPONENT_SUB_TYPE_PELLET)) {

                    initPelletPotOperatingStatus(viewHolder);
                } else {
                    viewHolder.llPotStatus.setVisibility(View.GONE);
                    viewHolder.vDelimiter1.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llPotStatus.setVisibility(View.GONE);
                viewHolder.vDelimiter1.setVisibility(View.GONE);
            }

            // A HUR boiler gets its own pot image, and the operating status label and value are
            // hidden, whatever boilerState sets later in the bind.
            if (mComponent != null && mComponent.isBoilerComponentHUR()) {
                viewHolder.ivPot.setImageResource(R.drawable.ic_boiler_hur);
                viewHolder.tvOperatingStatus.setVisibility(View.GONE);
                viewHolder.tvOperatingStatusValue.setVisibility(View.GONE);
            } else {
                viewHolder.ivPot.setImageResource(R.drawable.ic_component_pot);
            }
        }

        /**
         * Status of a DUAL boiler with XML 3.0, from pelletsOnOff and autoIgnition. Pellets "0"
         * means automatic; pellets "1" with auto ignition "0" means off; "1" with "1" means
         * firewood on, with the orange ignition icon. Any other combination leaves the previous
         * text. If pelletsOnOff exists but autoIgnition is missing, the block is hidden.
         */
        private void initDualPotOperatingStatus(ViewHolderHeader viewHolder) {
            if (mConfigParam != null && mConfigParam.getPelletsOnOff() != null && mConfigParam.getAutoIgnition() != null) {
                final ConfigParameter.Parameter parameterPelletsOnOff = mConfigParam.getPelletsOnOff();
                final ConfigParameter.Parameter parameterAutoIgnition = mConfigParam.getAutoIgnition();

                if (parameterPelletsOnOff.getValue().equals("0")) {
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___AUTOMATIC);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_power_on);
                } else if (parameterPelletsOnOff.getValue().equals("1") && parameterAutoIgnition.getValue().equals("0")) {
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___OFF);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_power_off);
                } else if (parameterPelletsOnOff.getValue().equals("1") && parameterAutoIgnition.getValue().equals("1")) {
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___FIREWOOD_ON);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_automatic_ignition_orange);
                }

            } else if (mConfigParam != null && mConfigParam.getPelletsOnOff() != null) {
                viewHolder.llPotStatus.setVisibility(View.GONE);
                viewHolder.vDelimiter1.setVisibility(View.GONE);
            }

            // A tap is refused with a dialog when remoteOn is "0". Otherwise the dual ignition
            // dialog opens with this fragment, the ids from the arguments, both parameters, the
            // XML version read again at tap time, and whether the auto-ignition button should be
            // offered.
            viewHolder.llPotStatus.setOnClickListener(view -> {
                if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                    showRemoteControlDialog();
                } else {
                    String xmlVersion = "3.0";
                    FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                    if (facilityDetail != null) {
                        xmlVersion = facilityDetail.getXmlVersion();
                    }

                    DualIgnitionDialogFragment dialog = DualIgnitionDialogFragment
                            .newInstance(ComponentPotFragment.this, getArguments().getInt(PARAM_FACILITY_ID),
                                    getArguments().getInt(PARAM_COMPONENT_LEVEL),
                                    getArguments().getInt(PARAM_COMPONENT_SUBLEVEL),
                                    mConfigParam.getPelletsOnOff(), xmlVersion, mConfigParam.getAutoIgnition(), showAutoIgnitionButton());
                    dialog.show(getActivity().getSupportFragmentManager(), "show");
                }
            });
        }

        /**
         * Works like the 3.0 version but also needs allowIgnition. With pellets "1" and auto
         * ignition "1", allowIgnition "0" adds a not-configured note and "1" adds the ignition
         * text from IgnitionInfoTextUtils. The extra text is hidden first so a recycled header
         * does not keep an old note. Unlike 3.0, missing parameters leave the block visible with
         * no new status.
         */
        private void initDualPotOperatingStatusNewXML(ViewHolderHeader viewHolder) {
            viewHolder.tvExtraText.setVisibility(View.GONE);

            if (mConfigParam != null && mConfigParam.getPelletsOnOff() != null && mConfigParam.getAutoIgnition() != null && mConfigParam.getAllowIgnition() != null) {
                final ConfigParameter.Parameter parameterPelletsOnOff = mConfigParam.getPelletsOnOff();
                final ConfigParameter.Parameter parameterAutoIgnition = mConfigParam.getAutoIgnition();
                final ConfigParameter.Parameter parameterAllowIgnition = mConfigParam.getAllowIgnition();

                if (parameterPelletsOnOff.getValue().equals("0")) {
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___AUTOMATIC);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_power_on);
                } else if (parameterPelletsOnOff.getValue().equals("1") && parameterAutoIgnition.getValue().equals("0")) {
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_power_off);
                } else if (parameterPelletsOnOff.getValue().equals("1") && parameterAutoIgnition.getValue().equals("1") && parameterAllowIgnition.getValue().equals("0")) {
                    viewHolder.tvExtraText.setText(R.string.FACILITY___IGNITION_INFORMATION___NOT_CONFIGURED);
                    viewHolder.tvExtraText.setVisibility(View.VISIBLE);
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___FIREWOOD_ON);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_automatic_ignition_orange);
                } else if (parameterPelletsOnOff.getValue().equals("1") && parameterAutoIgnition.getValue().equals("1") && parameterAllowIgnition.getValue().equals("1")) {
                    String ignitionTimeString = IgnitionInfoTextUtils.getIgnitionInfoText(getContext(), mConfigParam);
                    viewHolder.tvExtraText.setText(ignitionTimeString);
                    viewHolder.tvExtraText.setVisibility(View.VISIBLE);
                    viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___FIREWOOD_ON);
                    viewHolder.ivPotStatus.setImageResource(R.drawable.ic_automatic_ignition_orange);
                }
            }

            viewHolder.llPotStatus.setOnClickListener(view -> {
                if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                    showRemoteControlDialog();
                } else {
                    String xmlVersion = "3.0";
                    FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                    if (facilityDetail != null) {
                        xmlVersion = facilityDetail.getXmlVersion();
                    }
                    DualIgnitionDialogFragment dialog = DualIgnitionDialogFragment
                            .newInstance(ComponentPotFragment.this, getArguments().getInt(PARAM_FACILITY_ID),
                                    getArguments().getInt(PARAM_COMPONENT_LEVEL),
                                    getArguments().getInt(PARAM_COMPONENT_SUBLEVEL),
                                    mConfigParam.getPelletsOnOff(), xmlVersion, mConfigParam.getAutoIgnition(), showAutoIgnitionButton());
                    dialog.show(getActivity().getSupportFragmentManager(), "show");
                }
            });
        }

        /**
         * True only when autoIgnition, ignitionDate, ignitionTime and startIgnition all came with
         * the config. It is evaluated when the status block is tapped, not when the header is
         * bound.
         */
        private boolean showAutoIgnitionButton() {
            return mConfigParam != null
                    && mConfigParam.getAutoIgnition() != null
                    && mConfigParam.getIgnitionDate() != null
                    && mConfigParam.getIgnitionTime() != null
                    && mConfigParam.getStartIgnition() != null;
        }

        /**
         * Pellet and woodchip boilers show no ignition block.
         */
        private void initPelletPotOperatingStatus(ViewHolderHeader viewHolder) {
            viewHolder.llPotStatus.setVisibility(View.GONE);
            viewHolder.vDelimiter1.setVisibility(View.GONE);
        }

        /**
         * FIREWOOD status with XML 3.0. ignitionConfigured "0" hides the block. "1" shows ignition
         * off or on according to autoIgnition and makes the block open the automatic-ignition
         * screen. A missing ignitionConfigured or autoIgnition also hides the block.
         */
        private void initFirewoodPotOperatingStatus(ViewHolderHeader viewHolder) {
            if (mConfigParam != null && mConfigParam.getIgnitionConfigured() != null && mConfigParam.getAutoIgnition() != null) {

                final ConfigParameter.Parameter ignitionConfigured = mConfigParam.getIgnitionConfigured();
                final ConfigParameter.Parameter parameterAutoIgnition = mConfigParam.getAutoIgnition();

                if (ignitionConfigured.getValue().equals("0")) {
                    viewHolder.llPotStatus.setVisibility(View.GONE);
                    viewHolder.vDelimiter1.setVisibility(View.GONE);
                } else if (ignitionConfigured.getValue().equals("1")) {
                    if (parameterAutoIgnition.getValue().equals("0")) {
                        viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF);
                        viewHolder.ivPotStatus.setImageResource(R.drawable.ic_item_firewood_active);
                    } else if (parameterAutoIgnition.getValue().equals("1")) {
                        viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON);
                        viewHolder.ivPotStatus.setImageResource(R.drawable.ic_item_firewood_inactive);
                    }
                    // The click listener is attached only in the configured case. The remoteOn "0"
                    // check runs at tap time, so it uses the config current at that moment.
                    viewHolder.llPotStatus.setOnClickListener(v -> {
                        if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                            showRemoteControlDialog();
                        } else {
                            Intent intent;
                            final boolean isTablet;

                            isTablet = getResources().getBoolean(R.bool.isTablet);

                            String xmlVersion = "3.0";
                            FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                            if (facilityDetail != null) {
                                xmlVersion = facilityDetail.getXmlVersion();
                            }

                            // Tablet and phone use different activities, chosen from the isTablet
                            // resource. Both get the same extras, keyed by the argument constants,
                            // plus the XML version.
                            if (isTablet) {
                                intent = new Intent(getActivity(), AutomaticIgnitionTabActivity.class);
                            } else {
                                intent = new Intent(getActivity(), AutomaticIgnitionActivity.class);
                            }
                            intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                            intent.putExtra(PARAM_COMPONENT_LEVEL, getArguments().getInt(PARAM_COMPONENT_LEVEL));
                            intent.putExtra(PARAM_COMPONENT_SUBLEVEL, getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));
                            intent.putExtra("xmlVersion", xmlVersion);

                            startActivity(intent);
                        }
                    });
                }
            } else {
                viewHolder.llPotStatus.setVisibility(View.GONE);
                viewHolder.vDelimiter1.setVisibility(View.GONE);
            }
        }

        /**
         * FIREWOOD status for XML versions other than "3.0". It works like the 3.0 version, plus
         * allowIgnition when autoIgnition is "1": "0" adds the not-configured note and "1" adds
         * the ignition text. allowIgnition must also be present, or the block is hidden. The extra
         * text is cleared first, for recycled headers.
         */
        private void initFirewoodPotOperatingStatusNewXML(ViewHolderHeader viewHolder) {
            viewHolder.tvExtraText.setVisibility(View.GONE);
            if (mConfigParam != null && mConfigParam.getIgnitionConfigured() != null && mConfigParam.getAutoIgnition() != null && mConfigParam.getAllowIgnition() != null) {

                final ConfigParameter.Parameter ignitionConfigured = mConfigParam.getIgnitionConfigured();
                final ConfigParameter.Parameter parameterAutoIgnition = mConfigParam.getAutoIgnition();
                final ConfigParameter.Parameter parameterAllowIgnition = mConfigParam.getAllowIgnition();

                if (ignitionConfigured.getValue().equals("0")) {
                    viewHolder.llPotStatus.setVisibility(View.GONE);
                    viewHolder.vDelimiter1.setVisibility(View.GONE);
                } else if (ignitionConfigured.getValue().equals("1")) {
                    if (parameterAutoIgnition.getValue().equals("0")) {
                        viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF);
                        viewHolder.ivPotStatus.setImageResource(R.drawable.ic_item_firewood_active);
                    } else if (parameterAutoIgnition.getValue().equals("1")) {

                        if (parameterAllowIgnition.getValue().equals("0")) {
                            viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON);
                            viewHolder.ivPotStatus.setImageResource(R.drawable.ic_item_firewood_inactive);
                            viewHolder.tvExtraText.setText(R.string.FACILITY___IGNITION_INFORMATION___NOT_CONFIGURED);
                            viewHolder.tvExtraText.setVisibility(View.VISIBLE);
                        } else if (parameterAllowIgnition.getValue().equals("1")) {
                            viewHolder.tvPotStatus.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON);
                            viewHolder.ivPotStatus.setImageResource(R.drawable.ic_item_firewood_inactive);
                            String ignitionTimeString = IgnitionInfoTextUtils.getIgnitionInfoText(getContext(), mConfigParam);
                            viewHolder.tvExtraText.setText(ignitionTimeString);
                            viewHolder.tvExtraText.setVisibility(View.VISIBLE);
                        }
                    }
                    viewHolder.llPotStatus.setOnClickListener(v -> {
                        if (mConfigParam != null && mConfigParam.getRemoteOn() != null && mConfigParam.getRemoteOn().getValue().equals("0")) {
                            showRemoteControlDialog();
                        } else {
                            Intent intent;
                            final boolean isTablet;

                            isTablet = getResources().getBoolean(R.bool.isTablet);

                            String xmlVersion = "3.0";
                            FacilityDetail facilityDetail = DataManager.getInstance().getCurrentFacilityDetail();
                            if (facilityDetail != null) {
                                xmlVersion = facilityDetail.getXmlVersion();
                            }

                            if (isTablet) {
                                intent = new Intent(getActivity(), AutomaticIgnitionTabActivity.class);
                            } else {
                                intent = new Intent(getActivity(), AutomaticIgnitionActivity.class);
                            }
                            intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));
                            intent.putExtra(PARAM_COMPONENT_LEVEL, getArguments().getInt(PARAM_COMPONENT_LEVEL));
                            intent.putExtra(PARAM_COMPONENT_SUBLEVEL, getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));
                            intent.putExtra("xmlVersion", xmlVersion);

                            startActivity(intent);
                        }
                    });
                }
            } else {
                viewHolder.llPotStatus.setVisibility(View.GONE);
                viewHolder.vDelimiter1.setVisibility(View.GONE);
            }
        }

        /**
         * Shown instead of any ignition action when remoteOn is "0"; its only button dismisses it.
         */
        private void showRemoteControlDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
            builder.setTitle(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_TITLE);
            builder.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_MESSAGE);
            builder.setPositiveButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.show();
        }

        /**
         * Shows the current mode text and icon and turns the text into a mode picker. Each tap
         * reads and parses the key again. Keys 4, 8 and 7 are refused with an error dialog. Keys
         * 9, 6 and 10 remove the current key from the mode map and ask for confirmation before
         * calling the host. All other keys go straight to the host through onOperatingModeChange
         * with type POT.
         */
        private void initOperatingMode(ViewHolderHeader viewHolder, final Component.TopView operatingParam) {
            final String text = operatingParam.getParameter().getValueText();
            final HashMap modes = operatingParam.getParameter().getStringListKeyValues();
            viewHolder.tvOperatingMode.setText(text);
            viewHolder.tvOperatingMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String key = operatingParam.getParameter().getValueKey();
                    Integer k = Integer.parseInt(key);
                    if (k == 4 || k == 8 || k == 7) { //clean, clean, sweeper mode
                        String message = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_NOT_PERMITTED_MESSAGE), text);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                        builder.setTitle(R.string.COMMON___ERROR);
                        builder.setMessage(message);
                        builder.setNegativeButton(android.R.string.ok, null);
                        builder.show();
                    } else if (k == 9 || k == 6 || k == 10) { // vacation, extra heat, extra load
                        String message = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_CONFIRMATION_MESSAGE), text);
                        modes.remove(key);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                        builder.setMessage(message);
                        builder.setNegativeButton(android.R.string.no, null);
                        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                callback.onOperatingModeChange(ComponentPotFragment.this, modes, text, operatingParam, Component.ComponentType.POT);
                            }
                        });
                        builder.show();
                    } else {
                        // send params to activity
                        callback.onOperatingModeChange(ComponentPotFragment.this, modes, text, operatingParam, Component.ComponentType.POT);
                    }
                }
            });

            // set icon for operating modes
            int modeKey = Integer.parseInt(operatingParam.getParameter().getValueKey());
            // Key 3, key 5 and keys outside 0 to 10 set no icon, so the image view keeps whatever
            // it showed before, including from a recycled header.
            if (modeKey == 0) { // permanent load
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_load);
            } else if (modeKey == 1) { // water used
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_water_used);
            } else if (modeKey == 2) { // automatic
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_automatic);
            } else if (modeKey == 3) { // no icon
            } else if (modeKey == 5) { // no icon
            } else if (modeKey == 6) { // extra heat
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_heat);
            } else if (modeKey == 7) { // sweeper
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweeper);
            } else if (modeKey == 4 || modeKey == 8) { // clean
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_clean);
            } else if (modeKey == 9) { // vacation
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_vacation);
            } else if (modeKey == 10) { // extra load
                viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_load);
            }
        }

        /**
         * Binds the header views of item_component_pot; each header view stores one instance as
         * its tag.
         */
        public class ViewHolderHeader {
            @BindView(R.id.tv_details)
            TextView tvDetails;
            @BindView(R.id.tv_operating_mode)
            TextView tvOperatingMode;
            @BindView(R.id.rl_heating_edit)
            RelativeLayout rlHeatingEdit;
            @BindView(R.id.iv_heating_active)
            ImageView ivHeatingActive;
            @BindView(R.id.v_delimiter_1)
            View vDelimiter1;
            @BindView(R.id.ll_pot_status)
            LinearLayout llPotStatus;
            @BindView(R.id.iv_pot_status)
            ImageView ivPotStatus;
            @BindView(R.id.iv_operating_mode)
            ImageView ivOperatingMode;
            @BindView(R.id.tv_pot_status)
            TextView tvPotStatus;
            @BindView(R.id.tv_operating_status)
            TextView tvOperatingStatus;
            @BindView(R.id.tv_operating_status_value)
            TextView tvOperatingStatusValue;
            @BindView(R.id.iv_pot)
            ImageView ivPot;
            @BindView(R.id.tv_pot_temperature)
            TextView potTemperature;
            @BindView(R.id.tv_extra_text)
            TextView tvExtraText;

            public ViewHolderHeader(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Binds the name, value and notification icon of item_component_detail rows; each detail
         * view stores one instance as its tag.
         */
        public class ViewHolderDetail {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_value)
            TextView tvValue;
            @BindView(R.id.notification_state)
            ImageView notificationStateImageView;

            public ViewHolderDetail(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
