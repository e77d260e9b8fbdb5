/*
 * Shows one heating-circuit component as a list: a header row with operating mode, room
 * temperatures, a heating-times entry and pump state, followed by one row per detail entry. The
 * fragment is created with only the component's level, sublevel and facility id as arguments, and
 * each onResume looks the component up again and builds a fresh ListAdapter over its details;
 * refreshComponent rebinds after the host reloads data. Plus and minus in the header step a shared
 * desired value within parsed bounds, and after a one-second pause TemperatureRunnable hands the
 * last value to saveParam together with a ResetState that can restore the shown value from the
 * parameter. Mode changes and swipe refreshes go out through the callback object.
 */
package at.calbedor.connect.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.utils.HeatingTimesUtils;
import at.calbedor.connect.utils.OperatingModeHeatingCircuit;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

public class ComponentHeatingCircuitInfluenceFragment extends BaseComponentFragment {

    private static final String TAG = ComponentHeatingCircuitInfluenceFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onResume and in the temperature and
     * heating-times listeners; the heating-times listener reads the facility id through the
     * literal "facilityId", so that literal and PARAM_FACILITY_ID must stay equal.
     */
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_FACILITY_ID = "facilityId";
    /**
     * Names matched against TopView.getName() by findParamWithName to pick header values out of
     * the component; a name that is absent makes the lookup return null and the matching header
     * part is skipped or hidden.
     */
    private static final String HEATING_CIRCUIT_PARAM_OPERATING_MODE = "betriebsart";
    private static final String HEATING_CIRCUIT_PARAM_EDITABLE = "hkEditierbar";
    private static final String HEATING_CIRCUIT_PARAM_TEMPERATURE = "raumIstTemp";
    private static final String HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING = "raumSollTempHeizen";
    private static final String HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING = "raumSollTempAbsenken";
    private static final String HEATING_CIRCUIT_PARAM_PUMP_ACTIVE = "pumpeAktiv";

    /**
     * Debounce delay for sending a desired temperature: each accepted plus or minus click cancels
     * the pending send and posts a new one this far ahead, so three clicks within a second produce
     * a single save of the final value.
     */
    private static final long TIME_DELAY_MS = 1000;

    @BindView(R.id.swiperefresh) CustomSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview) ListView listView;

    /**
     * Rebuilt in every onResume; refreshComponent relies on it having been set there.
     */
    private ListAdapter mAdapter;
    /**
     * Bounds and stepped value of the desired temperature, parsed from the parameter whenever the
     * header row binds and shared by both step listeners and ResetState, so a header rebind
     * overwrites any local step with the value held in the parameter.
     */
    private int mMinDesiredValue;
    private int mMaxDesiredValue;
    private int mCurrentValue;
    /**
     * Set to the wall-clock time of the latest accepted step.
     */
    private long mDesiredTimestamp;

    /**
     * The only pending save, kept so the next click can remove it from mHandler before posting its
     * replacement.
     */
    private TemperatureRunnable mRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, view);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A pull asks the host to reload this component; the spinner is turned off again in
        // refreshComponent or stopRefreshing.
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The component is looked up again from the stored level and sublevel rather than kept
        // from newInstance, so the view always shows the component currently held by the base
        // class; if nothing matches, no new adapter is installed.
        mComponent = findComponentByLevelSubLevel(
                requireArguments().getInt(PARAM_COMPONENT_LEVEL),
                requireArguments().getInt(PARAM_COMPONENT_SUBLEVEL)
        );

        if (mComponent != null) {
            mAdapter = new ListAdapter(getLayoutInflater());
            mAdapter.setItems(mComponent.getDetails());
            listView.setAdapter(mAdapter);
        }
    }

    /**
     * Only level, sublevel and facility id go into the arguments, which the framework keeps when
     * the fragment is recreated; the Component object itself is not stored.
     */
    public static ComponentHeatingCircuitInfluenceFragment newInstance(
            Component component,
            int facilityId
    ) {
        ComponentHeatingCircuitInfluenceFragment fragment = new
                ComponentHeatingCircuitInfluenceFragment();

        Bundle params = new Bundle();
        params.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        params.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        params.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(params);

        return fragment;
    }

    @Override
    public void refreshComponent() {
        // Pushes the reloaded details into the existing adapter, which calls notifyDataSetChanged
        // and so rebinds the header as well.
        mAdapter.setItems(mComponent.getDetails());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Position 0 is always the header built from named parameters; positions 1 and up map to
     * mItems shifted by one.
     */
    public class ListAdapter extends BaseAdapter {

        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private final LayoutInflater mInflater;
        /**
         * Replaced wholesale by setItems; must be non-null before the ListView asks for getCount.
         */
        private List<Component.Details> mItems;

        public ListAdapter(LayoutInflater inflater) {
            this.mInflater = inflater;
        }

        public void setItems(List<Component.Details> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra row for the header: with 3 details the count is 4 and position 3 shows
            // mItems.get(2); with no details the count is 1 and only the header shows.
            return mItems.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // The header has no backing item, so position 0 yields null.
            return i == 0 ? null : mItems.get(i - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            } else {
                return ITEM_TYPE_DETAIL;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Two pools let the ListView recycle header and detail views separately, so a
            // convertView passed for position 0 always carries a ViewHolderHeader tag and the
            // casts below match their layouts.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // The header part reads every value through findParamWithName, not through mItems, and
            // each missing parameter leaves its part of the view as it was.
            if (position == 0) {
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_component_heating_circuit_influence,
                            parent, false);
                    view.setTag(new ViewHolderHeader(view));
                }
                ViewHolderHeader viewHolder = (ViewHolderHeader) view.getTag();

                Component.TopView operatingMode = findParamWithName(HEATING_CIRCUIT_PARAM_OPERATING_MODE);
                if (operatingMode != null) {
                    final String operatingModeMessage = operatingMode.getParameter().getValueText();
                    OperatingModeHeatingCircuit operatingModeHeatingCircuit = OperatingModeHeatingCircuit.fromValue(operatingMode.getParameter().getValueKey());
                    viewHolder.tvOperatingMode.setText(operatingModeMessage);
                    // The same map object is passed to the mode-change callback; on the key-7 path
                    // the current key is removed from it first.
                    HashMap<String, String> operatingModes = operatingMode.getParameter().getStringListKeyValues();
                    viewHolder.rlOperatingMode.setOnClickListener(view1 -> {
                        String operatingModeKey = operatingMode.getParameter().getValueKey();
                        // Mode key 7 never goes to the editable check: it always asks for
                        // confirmation and, on yes, offers the remaining modes through the
                        // callback. Integer.parseInt throws NumberFormatException if the key is
                        // not numeric.
                        if (Integer.parseInt(operatingModeKey) == 7) {
                            String message = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_CONFIRMATION_MESSAGE), operatingModeMessage);
                            operatingModes.remove(operatingModeKey);
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
                            builder.setTitle(R.string.COMMON___ERROR);
                            builder.setMessage(message);
                            builder.setNegativeButton(android.R.string.no, null);
                            // The dialog only forwards the choice; the negative button has no
                            // listener and just closes it.
                            builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                dialog.dismiss();
                                //call callback to change operating mode
                                callback.onOperatingModeChange(ComponentHeatingCircuitInfluenceFragment.this, operatingModes, operatingModeMessage, operatingMode, Component.ComponentType.HEATING_CIRCUIT);
                            });
                            builder.show();
                        } else {
                            Component.TopView editableParam = findParamWithName(HEATING_CIRCUIT_PARAM_EDITABLE);
                            // Editing is refused only when the editable parameter exists and its
                            // value text parses to 0; if the parameter is missing the change goes
                            // straight to the callback.
                            if (editableParam != null && Integer.parseInt(editableParam.getParameter().getValueText()) == 0) {
                                //change of operating mode is not permitted
                                String message = String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_NOT_PERMITTED_MESSAGE), operatingModeMessage);
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
                                builder.setTitle(R.string.COMMON___ERROR);
                                builder.setMessage(message);
                                builder.setNegativeButton(android.R.string.ok, null);
                                builder.show();
                            } else {
                                //call callback to change operating mode
                                callback.onOperatingModeChange(ComponentHeatingCircuitInfluenceFragment.this, operatingModes, operatingModeMessage, operatingMode, Component.ComponentType.HEATING_CIRCUIT);
                            }
                        }
                    });
                    // Keys 0 to 12 each select an icon and several keys share one; any other key
                    // leaves the image view as it was.
                    switch (Integer.parseInt(operatingMode.getParameter().getValueKey())) {
                        case 0:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                            break;
                        case 1:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                            break;
                        case 2:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_heat);
                            break;
                        case 3:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                            break;
                        case 4:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_reduce);
                            break;
                        case 5:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                            break;
                        case 6:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                            break;
                        case 7:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_vacation);
                            break;
                        case 8:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                            break;
                        case 9:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                            break;
                        case 10:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweep);
                            break;
                        case 11:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                            break;
                        case 12:
                            viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                            break;
                    }
                    // The text describing the current heating phase is built from the component
                    // and the parsed mode; a null result keeps the previous text.
                    HeatingTimesUtils heatingTimesUtils = new HeatingTimesUtils();
                    String operatingModeString = heatingTimesUtils.getHeatingTimeStringForHeatingCircuit(requireActivity(), mComponent, operatingModeHeatingCircuit);
                    if (operatingModeString != null) {
                        viewHolder.tvHeatingPhase.setText(operatingModeString);
                    }
                }

                // Click listener to open the heating times screen
                if (mComponent.getTimeWindows() != null) {
                    // The row shows only when the component has time windows, otherwise it is
                    // collapsed so it takes no space.
                    viewHolder.rlHeatingTimes.setVisibility(View.VISIBLE);
                    viewHolder.rlHeatingTimes.setOnClickListener(v -> {
                        Intent heatingActivity;
                        // R.bool.isTablet picks the tablet or phone screen; both receive the same
                        // extras.
                        if (!getResources().getBoolean(R.bool.isTablet)) {
                            heatingActivity = new Intent(getActivity(), HeatingTimesActivity.class);
                        } else {
                            heatingActivity = new Intent(getActivity(), HeatingTimesTabActivity.class);
                        }

                        // Without an operating-mode parameter the "operatingMode" extra is simply
                        // left out.
                        if (operatingMode != null) {
                            heatingActivity.putExtra("operatingMode", getString(R.string.heating_times_in_mode) + " " + operatingMode.getParameter().getValueText());
                        }
                        heatingActivity.putExtra("facilityName",  callback.getFacilityName() + " - " + mComponent.getLabel());
                        heatingActivity.putExtra("componentLevel", mComponent.getLevel());
                        heatingActivity.putExtra("componentSubLevel", mComponent.getSubLevel());
                        // The receiving activity gets level and sublevel rather than the
                        // component, so it can look the component up the same way onResume does.
                        heatingActivity.putExtra("facilityId", requireArguments().getInt("facilityId"));

                        startActivity(heatingActivity);
                    });
                } else {
                    viewHolder.rlHeatingTimes.setVisibility(View.GONE);
                }

                // Value text and unit label are joined without a separator, for example "21" and
                // "°C" become "21°C".
                Component.TopView temperature = findParamWithName(HEATING_CIRCUIT_PARAM_TEMPERATURE);
                if (temperature != null) {
                    final String message = temperature.getParameter().getValueText() + temperature.getParameter().getUnitLabel();
                    viewHolder.tvHeatingCircuitTemperature.setText(message);
                }

                // The desired-temperature parameter depends on the current mode; null hides all
                // four desired-temperature views in the else branch below.
                Component.TopView desiredTemperature = getCurrentParameter();
                if (desiredTemperature != null) {
                    viewHolder.tvHeatingCircuitDesiredTemperature.setVisibility(View.VISIBLE);
                    viewHolder.ivTemperatureUp.setVisibility(View.VISIBLE);
                    viewHolder.ivTemperatureDown.setVisibility(View.VISIBLE);
                    viewHolder.tvDesiredTemperature.setVisibility(View.VISIBLE);

                    // The caption follows whichever of the two desired-temperature parameters was
                    // chosen; any other name leaves the caption text unchanged.
                    if (desiredTemperature.getName().equals(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING)) {
                        viewHolder.tvDesiredTemperature.setText(R.string.desired_temperature_while_heating);
                    } else if (desiredTemperature.getName().equals(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING)) {
                        viewHolder.tvDesiredTemperature.setText(R.string.desired_temperature_while_cooling);
                    }

                    // Value, minimum and maximum must be whole-number text, since each goes
                    // through Integer.parseInt and a decimal such as "21.5" throws
                    // NumberFormatException.
                    mCurrentValue = Integer.parseInt(
                            desiredTemperature.getParameter().getValueText()
                    );

                    mMinDesiredValue = Integer.parseInt(desiredTemperature.getParameter().getMinValueText());
                    mMaxDesiredValue = Integer.parseInt(desiredTemperature.getParameter().getMaxValueText());

                    final String desiredTemperatureString = mCurrentValue + desiredTemperature.getParameter().getUnitLabel();
                    viewHolder.tvHeatingCircuitDesiredTemperature.setText(desiredTemperatureString);

                    // The step listeners capture desiredTemperature and viewHolder from this bind,
                    // so a later rebind installs new listeners bound to the freshly parsed
                    // parameter.
                    viewHolder.ivTemperatureDown.setOnClickListener(v -> {
                        // Each click pushes the periodic refresh 60 seconds away, so a reload does
                        // not land while the user is still stepping.
                        mHandler.removeCallbacks(mRefreshRunnable);
                        mHandler.postDelayed(mRefreshRunnable, 60000L);

                        // Example with minimum 15 and current 16: the first click gives 15, which
                        // is accepted, updates the text and disables the minus icon; a second
                        // click gives 14, which is rejected, and only the refresh delay and the
                        // icons are renewed.
                        final int newValue = mCurrentValue - 1;
                        if (newValue >= mMinDesiredValue) {
                            mCurrentValue = mCurrentValue - 1;
                            mDesiredTimestamp = System.currentTimeMillis();
                            final String updatedDesiredTemperatureString = newValue + desiredTemperature.getParameter().getUnitLabel();
                            viewHolder.tvHeatingCircuitDesiredTemperature.setText(updatedDesiredTemperatureString);

                            // Removing the older runnable before posting makes sure only the last
                            // value of a burst of clicks reaches saveParam.
                            if (mRunnable != null) {
                                mHandler.removeCallbacks(mRunnable);
                            }
                            mRunnable = new TemperatureRunnable(
                                    requireArguments().getInt(PARAM_FACILITY_ID),
                                    desiredTemperature,
                                    Integer.toString(newValue),
                                    new ResetState(viewHolder, desiredTemperature)
                            );
                            // The new ResetState gives the save a way to restore the display from
                            // the parameter's own value text.
                            mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
                        }

                        // Icons are recomputed after every click, accepted or not, so they always
                        // match mCurrentValue against the two bounds.
                        if (mCurrentValue == mMaxDesiredValue) {
                            viewHolder.ivTemperatureUp.setImageResource(
                                    R.drawable.ic_plus_circle_disabled
                            );
                        } else {
                            viewHolder.ivTemperatureUp.setImageResource(R.drawable.ic_plus_circle);
                        }

                        if (mCurrentValue == mMinDesiredValue) {
                            viewHolder.ivTemperatureDown.setImageResource(
                                    R.drawable.ic_minus_circle_disabled
                            );
                        } else {
                            viewHolder.ivTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
                        }
                    });

                    // Mirror of the minus listener with the upper bound: with maximum 25 and
                    // current 24, one click sends 25 and disables plus, and the next click is
                    // rejected.
                    viewHolder.ivTemperatureUp.setOnClickListener(v -> {
                        mHandler.removeCallbacks(mRefreshRunnable);
                        mHandler.postDelayed(mRefreshRunnable, 60000L);

                        final int newValue = mCurrentValue + 1;
                        // The check uses newValue, so mCurrentValue never rises above
                        // mMaxDesiredValue through this listener.
                        if (newValue <= mMaxDesiredValue) {
                            final String updatedDesiredTemperatureString = newValue + desiredTemperature.getParameter().getUnitLabel();
                            viewHolder.tvHeatingCircuitDesiredTemperature.setText(updatedDesiredTemperatureString);
                            mCurrentValue = mCurrentValue + 1;
                            mDesiredTimestamp = System.currentTimeMillis();

                            if (mRunnable != null) {
                                mHandler.removeCallbacks(mRunnable);
                            }
                            mRunnable = new TemperatureRunnable(
                                    requireArguments().getInt(PARAM_FACILITY_ID),
                                    desiredTemperature,
                                    Integer.toString(newValue),
                                    new ResetState(viewHolder, desiredTemperature)
                            );
                            mHandler.postDelayed(mRunnable, TIME_DELAY_MS);
                        }
                        if (mCurrentValue == mMaxDesiredValue) {
                            viewHolder.ivTemperatureUp.setImageResource(
                                    R.drawable.ic_plus_circle_disabled
                            );
                        } else {
                            viewHolder.ivTemperatureUp.setImageResource(R.drawable.ic_plus_circle);
                        }

                        if (mCurrentValue == mMinDesiredValue) {
                            viewHolder.ivTemperatureDown.setImageResource(
                                    R.drawable.ic_minus_circle_disabled
                            );
                        } else {
                            viewHolder.ivTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
                        }
                    });

                    // Initial icon state for a fresh bind: a value equal to a bound shows that
                    // button as disabled, while clicks are still accepted and simply rejected by
                    // the bound checks.
                    if (mCurrentValue == mMaxDesiredValue) {
                        viewHolder.ivTemperatureUp.setImageResource(
                                R.drawable.ic_plus_circle_disabled
                        );
                    } else {
                        viewHolder.ivTemperatureUp.setImageResource(R.drawable.ic_plus_circle);
                    }

                    if (mCurrentValue == mMinDesiredValue) {
                        viewHolder.ivTemperatureDown.setImageResource(
                                R.drawable.ic_minus_circle_disabled
                        );
                    } else {
                        viewHolder.ivTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
                    }

                } else {
                    // Controls are hidden rather than disabled, so no step listener can be reached
                    // while no desired-temperature parameter applies.
                    viewHolder.tvHeatingCircuitDesiredTemperature.setVisibility(View.GONE);
                    viewHolder.ivTemperatureUp.setVisibility(View.GONE);
                    viewHolder.ivTemperatureDown.setVisibility(View.GONE);
                    viewHolder.tvDesiredTemperature.setVisibility(View.GONE);
                }

                // Only the exact text "1" counts as active; any other value shows the inactive
                // icon, and a missing parameter leaves the icon as it was.
                Component.TopView pumpActive = findParamWithName(HEATING_CIRCUIT_PARAM_PUMP_ACTIVE);
                if(pumpActive != null) {
                    if(pumpActive.getParameter().getValueText().equals("1")) {
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_heating_active);
                    } else {
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_heating_inactive);
                    }
                }

                // A count of 1 means mItems is empty, so the details caption would have nothing
                // under it.
                if (this.getCount() == 1) {
                    // header is the only item -- hide the details label
                    viewHolder.tvDetails.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDetails.setVisibility(View.VISIBLE);
                }

            } else {
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_component_detail, parent, false);
                    view.setTag(new ViewHolderDetail(view));
                }
                // Positions from 1 up read mItems one place back; a null entry leaves the recycled
                // row showing its old content.
                Component.Details details = mItems.get(position - 1);
                if (details != null) {
                    ViewHolderDetail holder = (ViewHolderDetail) view.getTag();
                    holder.tvName.setText(details.getLabelText());
                    String value = details.getValueText();
                    // The unit is appended directly to the value, and only when present, so
                    // unitless details show the bare value text.
                    if (details.getUnitLabel() != null) {
                        value += details.getUnitLabel();
                    }
                    holder.tvValue.setText(value);
                    // The row's notification icon is configured from the detail through the
                    // base-class helper on every bind.
                    configureNotificationsConfigurationDialog(details, holder.notificationStateImageView);
                }
            }
            return view;
        }

        /**
         * Holds the header's subviews, bound once when the header layout is inflated and then
         * reused through the view tag.
         */
        public class ViewHolderHeader {

            @BindView(R.id.rl_operating_mode) RelativeLayout rlOperatingMode;
            @BindView(R.id.iv_heating_circuit_mode) ImageView ivOperatingMode;
            @BindView(R.id.tv_operating_mode) TextView tvOperatingMode;
            @BindView(R.id.tv_heating_phase) TextView tvHeatingPhase;
            @BindView(R.id.rl_heating_times) RelativeLayout rlHeatingTimes;
            @BindView(R.id.iv_heating_circuit_heating) ImageView ivHeatingActive;
            @BindView(R.id.tv_desired_circuit_temperature) TextView tvHeatingCircuitDesiredTemperature;
            @BindView(R.id.tv_heating_circuit_temperature) TextView tvHeatingCircuitTemperature;
            @BindView(R.id.iv_heating_circuit_temp_down) ImageView ivTemperatureDown;
            @BindView(R.id.iv_heating_circuit_temp_up) ImageView ivTemperatureUp;
            @BindView(R.id.tv_details) TextView tvDetails;
            @BindView(R.id.tv_desired_temperature) TextView tvDesiredTemperature;

            public ViewHolderHeader(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holds the three subviews of a detail row, bound once per inflated row.
         */
        public class ViewHolderDetail {

            @BindView(R.id.tv_name) TextView tvName;
            @BindView(R.id.tv_value) TextView tvValue;
            @BindView(R.id.notification_state) ImageView notificationStateImageView;

            public ViewHolderDetail(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Maps the operating-mode key to the desired-temperature parameter to edit. Keys 2, 5 and 6
     * use the heating parameter; 3, 4, 7 and 12 use the other one; 1 chooses between them by
     * isInHeatingPhase; 0, 8 to 11 and unlisted keys fall through to null, which hides the
     * controls.
     */
    private Component.TopView getCurrentParameter() {
        Component.TopView operatingMode = findParamWithName(HEATING_CIRCUIT_PARAM_OPERATING_MODE);
        if (operatingMode == null) {
            return null;
        }
        final int selectedOperatingMode = Integer.parseInt(operatingMode.getParameter().getValueKey());
        switch (selectedOperatingMode) {
            case 0:
                break;
            case 1:
                // The heating-phase check is made anew on every header bind, so the edited
                // parameter can switch when the phase changes and the list rebinds.
                if (isInHeatingPhase()) {
                    return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING);
                } else {
                    return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING);
                }
            case 2:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING);
            case 3:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING);
            case 4:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING);
            case 5:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING);
            case 6:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_HEATING);
            case 7:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING);
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                return findParamWithName(HEATING_CIRCUIT_PARAM_DESIRED_TEMPERATURE_COOLING);
        }
        return null;
    }

    /**
     * Restores the header to the value held in the parameter, discarding the locally stepped
     * mCurrentValue, and recomputes both button icons with the same bound rules as the step
     * listeners.
     */
    private class ResetState implements ResetStateCallback {

        private final ListAdapter.ViewHolderHeader mViewHolder;
        private final Component.TopView mParam;

        public ResetState(ListAdapter.ViewHolderHeader viewHolder, Component.TopView param) {
            this.mViewHolder = viewHolder;
            this.mParam = param;
        }

        @Override
        public void onResetState() {
            // Uses the shared fragment bounds, which a later header bind may have replaced with
            // those of another parameter.
            mCurrentValue = Integer.parseInt(
                    mParam.getParameter().getValueText()
            );

            final String desiredTemperatureString = mCurrentValue + mParam.getParameter().getUnitLabel();
            mViewHolder.tvHeatingCircuitDesiredTemperature.setText(desiredTemperatureString);

            if (mCurrentValue == mMaxDesiredValue) {
                mViewHolder.ivTemperatureUp.setImageResource(
                        R.drawable.ic_plus_circle_disabled
                );
            } else {
                mViewHolder.ivTemperatureUp.setImageResource(R.drawable.ic_plus_circle);
            }

            if (mCurrentValue == mMinDesiredValue) {
                mViewHolder.ivTemperatureDown.setImageResource(
                        R.drawable.ic_minus_circle_disabled
                );
            } else {
                mViewHolder.ivTemperatureDown.setImageResource(R.drawable.ic_minus_circle);
            }
        }
    }

    /**
     * A new HeatingTimesUtils is created per call; the result depends only on mComponent.
     */
    private boolean isInHeatingPhase() {
        HeatingTimesUtils heatingTimesUtils = new HeatingTimesUtils();
        return heatingTimesUtils.isInHeatingPhase(mComponent);
    }

    /**
     * Posted through mHandler by the step listeners; each instance captures the facility id,
     * parameter and target value at click time, so a later click cannot change what an already
     * posted instance sends.
     */
    private class TemperatureRunnable implements Runnable {

        private final String mValue;
        private final int mFacilityId;
        private final Component.TopView mDesiredTemperature;
        private final ResetStateCallback mResetStateCallback;

        public TemperatureRunnable(
                int facilityId,
                Component.TopView desiredTemperature,
                String value,
                ResetStateCallback resetState
        ) {
            this.mDesiredTemperature = desiredTemperature;
            this.mFacilityId = facilityId;
            this.mValue = value;
            this.mResetStateCallback = resetState;
        }

        @Override
        public void run() {
            // Runs on the handler after the debounce delay and passes the reset callback along
            // with the value.
            saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
        }
    }
}
