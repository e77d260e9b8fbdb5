/*
 * Shows one differential-control component as a list: a header cell with two adjustable setpoints,
 * pump state, two readings and an optional schedule button, followed by one row per detail entry.
 * onResume locates the component from the level/sublevel arguments that newInstance stores, and
 * builds the adapter from its details. Taps on the plus/minus icons change the shown value at
 * once, but a TemperatureRunnable sends it through saveParam only after TIME_DELAY_MS without
 * further taps. The setpoint fields are shared by the header binding, the click listeners and the
 * two reset-state callbacks, which restore the value held in the parameter.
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

import androidx.core.content.ContextCompat;

import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Must be created through newInstance, because onResume and the click handlers read getArguments()
 * without a null check.
 */
public class ComponentDifferentialControlFragment extends BaseComponentFragment {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.swiperefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    /**
     * Created anew on every onResume that finds the component; refreshComponent and stopRefreshing
     * use it and swipeRefresh, so they rely on the view and a resume having happened first.
     */
    private ListAdapter mAdapter;

    // for the minTemp
    private TemperatureRunnable minTempRunnable;
    /**
     * Lower bound for the min setpoint, parsed from the parameter's min text each time the header
     * is bound; the minus icon is disabled when the current value equals it.
     */
    private int minTempMinDesiredValue;
    /**
     * Upper bound for the min setpoint; the plus icon is disabled when the current value equals
     * it.
     */
    private int minTempMaxDesiredValue;
    /**
     * Value shown for the min setpoint, which can run ahead of the saved parameter until the
     * pending runnable sends it, or MinTempResetState copies the parameter value back.
     */
    private int minTempCurrentDesiredValue;

    // for the maxTemp
    private TemperatureRunnable maxTempRunnable;
    /**
     * The same three bounds as the min group, for the max setpoint, used by the max listeners and
     * MaxTempResetState.
     */
    private int maxTempMinDesiredValue;
    private int maxTempMaxDesiredValue;
    private int maxTempCurrentDesiredValue;

    private final static String TAG = ComponentDifferentialControlFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onResume and the click handlers;
     * PARAM_FACILITY_ID is also used as the intent extra key for the schedule screen.
     */
    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Parameter names passed to findParamWithName for the header; a name that is not found leaves
     * its part of the header unbound.
     */
    private static final String DIFFERENTIAL_CONTROL_PARAM_MIN_DESIRED_TEMPERATURE = "minTempWaermeQuelle";
    private static final String DIFFERENTIAL_CONTROL_PARAM_MAX_DESIRED_TEMPERATURE = "maxTempWaermeSenke";
    private static final String DIFFERENTIAL_CONTROL_PARAM_PUMP = "drehzahlPumpe";
    /**
     * Passed to findParamInDetails to fill the two reading labels in the header.
     */
    private static final int DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_UP = 198;
    private static final int DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_DOWN = 199;

    /**
     * Debounce delay: a setpoint is sent only after one second passes without another tap on its
     * plus or minus icon.
     */
    private static final long TIME_DELAY_MS = 1000;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before swipeRefresh is touched on the next lines, or the field
        // would still be null.
        View view = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, view);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // A pull-to-refresh hands the reload to the host callback with this fragment;
        // refreshComponent or stopRefreshing then end the spinner.
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Looks the component up again on each resume from the stored level and sublevel, rather
        // than keeping the Component passed to newInstance.
        mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL), getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

        // Without a matching component the list is left as it was and no adapter is built.
        if (mComponent == null)
            return;

        // Uses the fragment's own inflater; the list's first cell is the header, so even an empty
        // details list shows one cell.
        mAdapter = new ListAdapter(getLayoutInflater());
        mAdapter.setItems(mComponent.getDetails());
        listView.setAdapter(mAdapter);
    }

    /**
     * Stores only level, sublevel and facility id, so the fragment can be recreated from its
     * arguments and resolve the Component itself in onResume.
     */
    public static ComponentDifferentialControlFragment newInstance(Component component, int facilityId) {
        ComponentDifferentialControlFragment fragment = new ComponentDifferentialControlFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        args.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshComponent() {
        // Re-setting the items calls notifyDataSetChanged, which rebinds the header and re-reads
        // all setpoints and bounds from the parameters.
        mAdapter.setItems(mComponent.getDetails());
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Position 0 is the header cell and position n is detail n-1.
     */
    public class ListAdapter extends BaseAdapter {

        private List<Component.Details> mItems;
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private LayoutInflater mInflater;

        public ListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        public void setItems(List<Component.Details> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView reuse a recycled view only for a cell of the same type,
            // so the holder casts in getView get the matching holder class.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            if (position == 0)
                viewType = ITEM_TYPE_HEADER;
            else
                viewType = ITEM_TYPE_DETAIL;

            return viewType;
        }

        /**
         * With three details the count is 4: the header plus positions 1 to 3.
         */
        @Override
        public int getCount() {
            // one extra cell at the top for the differential control header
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // The header is rebound in full on every call, including the click listeners, which
            // replace the ones set on earlier binds.
            if (position == 0) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_differential_control, parent, false);
                    // The holder is stored as the view tag so recycled header views skip the
                    // ButterKnife binding.
                    convertView.setTag(new ViewHolderHeader(convertView));
                }

                ViewHolderHeader holder = (ViewHolderHeader) convertView.getTag();

                Component.TopView minDesiredTemperature = findParamWithName(DIFFERENTIAL_CONTROL_PARAM_MIN_DESIRED_TEMPERATURE);

                if (minDesiredTemperature != null) {
                    // The value, min and max texts must be plain integers, since Integer.parseInt
                    // throws on anything else; each bind overwrites the shared fields with the
                    // parameter's values.
                    minTempCurrentDesiredValue = Integer.parseInt(minDesiredTemperature.getParameter().getValueText());
                    minTempMinDesiredValue = Integer.parseInt(minDesiredTemperature.getParameter().getMinValueText());
                    minTempMaxDesiredValue = Integer.parseInt(minDesiredTemperature.getParameter().getMaxValueText());
                    // The unit label is joined with no space, for example 40 and a unit label
                    // shown as the two run together.
                    holder.tvDifferentialControlMinDesiredTemperature.setText(minTempCurrentDesiredValue + minDesiredTemperature.getParameter().getUnitLabel());

                    holder.ivDifferentialControlMinTempDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap pushes the periodic refresh back by 60 seconds, so a reload
                            // does not overwrite a value still being adjusted.
                            mHandler.removeCallbacks(mRefreshRunnable);
                            mHandler.postDelayed(mRefreshRunnable, 60000);

                            // Example with current 20, min 15: tempDown 19 passes the check, the
                            // field becomes 19 and the label shows 19 at once; at current 15 the
                            // tap changes nothing but the icons.
                            int tempDown = minTempCurrentDesiredValue - 1;
                            if (tempDown >= minTempMinDesiredValue) {
                                minTempCurrentDesiredValue--;
                                holder.tvDifferentialControlMinDesiredTemperature.setText(tempDown + minDesiredTemperature.getParameter().getUnitLabel());

                                // Cancelling the pending save is the debounce: tapping twice
                                // within a second from 20 posts "19" and then replaces it with
                                // "18", so only 18 is sent.
                                if (minTempRunnable != null) {
                                    mHandler.removeCallbacks(minTempRunnable);
                                }
                                // The facility id, the parameter and the reset callback travel
                                // with the runnable, and the value is fixed as a string at tap
                                // time.
                                minTempRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), minDesiredTemperature, Integer.toString(tempDown),
                                        new MinTempResetState(holder, minDesiredTemperature));
                                mHandler.postDelayed(minTempRunnable, TIME_DELAY_MS);
                            }

                            // Icons are refreshed after every tap, including one that was refused
                            // at a bound; at current 16, min 15, one tap down gives 15 and greys
                            // out the minus icon.
                            if (minTempCurrentDesiredValue == minTempMaxDesiredValue)
                                holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                            else
                                holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle);

                            if (minTempCurrentDesiredValue == minTempMinDesiredValue)
                                holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                            else
                                holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle);
                        }

                    });

                    holder.ivDifferentialControlMinTempUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mHandler.removeCallbacks(mRefreshRunnable);
                            mHandler.postDelayed(mRefreshRunnable, 60000);

                            // Mirror of the minus handler: with current 24, max 25, the value goes
                            // to 25, a save of "25" is queued, and the plus icon is then disabled.
                            int tempUp = minTempCurrentDesiredValue + 1;
                            if (tempUp <= minTempMaxDesiredValue) {
                                minTempCurrentDesiredValue++;
                                holder.tvDifferentialControlMinDesiredTemperature.setText(tempUp + minDesiredTemperature.getParameter().getUnitLabel());

                                if (minTempRunnable != null) {
                                    mHandler.removeCallbacks(minTempRunnable);
                                }
                                // Shares minTempRunnable with the minus handler, so a plus tap
                                // also cancels a pending minus save of the same setpoint.
                                minTempRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), minDesiredTemperature, Integer.toString(tempUp),
                                        new MinTempResetState(holder, minDesiredTemperature));
                                mHandler.postDelayed(minTempRunnable, TIME_DELAY_MS);
                            }

                            if (minTempCurrentDesiredValue == minTempMaxDesiredValue)
                                holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                            else
                                holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle);

                            if (minTempCurrentDesiredValue == minTempMinDesiredValue)
                                holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                            else
                                holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle);
                        }
                    });

                    // update the images, based on the min/max value
                    if (minTempCurrentDesiredValue == minTempMaxDesiredValue)
                        holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                    else
                        holder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle);

                    // Icons are also set on bind, because a recycled header may carry the images
                    // from an earlier state.
                    if (minTempCurrentDesiredValue == minTempMinDesiredValue)
                        holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                    else
                        holder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle);

                }

                Component.TopView maxDesiredTemperature = findParamWithName(DIFFERENTIAL_CONTROL_PARAM_MAX_DESIRED_TEMPERATURE);

                if (maxDesiredTemperature != null) {
                    // The max setpoint repeats the min logic with its own fields and runnable, so
                    // the two setpoints debounce separately and a tap on one never cancels the
                    // other's save.
                    maxTempCurrentDesiredValue = Integer.parseInt(maxDesiredTemperature.getParameter().getValueText());
                    maxTempMinDesiredValue = Integer.parseInt(maxDesiredTemperature.getParameter().getMinValueText());
                    maxTempMaxDesiredValue = Integer.parseInt(maxDesiredTemperature.getParameter().getMaxValueText());
                    holder.tvDifferentialControlMaxDesiredTemperature.setText(maxTempCurrentDesiredValue + maxDesiredTemperature.getParameter().getUnitLabel());

                    holder.ivDifferentialControlMaxTempDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mHandler.removeCallbacks(mRefreshRunnable);
                            mHandler.postDelayed(mRefreshRunnable, 60000);

                            // Example with current 60, min 50: the field and label become 59 and
                            // "59" is queued for one second.
                            int tempDown = maxTempCurrentDesiredValue - 1;
                            if (tempDown >= maxTempMinDesiredValue) {
                                maxTempCurrentDesiredValue--;
                                holder.tvDifferentialControlMaxDesiredTemperature.setText(tempDown + maxDesiredTemperature.getParameter().getUnitLabel());

                                if (maxTempRunnable != null) {
                                    mHandler.removeCallbacks(maxTempRunnable);
                                }

                                // MaxTempResetState is given the holder of this bind, so a reset
                                // updates the header views that were showing when the tap
                                // happened.
                                maxTempRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), maxDesiredTemperature, Integer.toString(tempDown),
                                        new MaxTempResetState(holder, maxDesiredTemperature));
                                mHandler.postDelayed(maxTempRunnable, TIME_DELAY_MS);
                            }

                            if (maxTempCurrentDesiredValue == maxTempMaxDesiredValue)
                                holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                            else
                                holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle);

                            if (maxTempCurrentDesiredValue == maxTempMinDesiredValue)
                                holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                            else
                                holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle);
                        }
                    });

                    holder.ivDifferentialControlMaxTempUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mHandler.removeCallbacks(mRefreshRunnable);
                            mHandler.postDelayed(mRefreshRunnable, 60000);

                            // Refused once tempUp would exceed the max; at the max the plus icon
                            // stays disabled.
                            int tempUp = maxTempCurrentDesiredValue + 1;
                            if (tempUp <= maxTempMaxDesiredValue) {
                                maxTempCurrentDesiredValue++;
                                holder.tvDifferentialControlMaxDesiredTemperature.setText(tempUp + maxDesiredTemperature.getParameter().getUnitLabel());

                                if (maxTempRunnable != null) {
                                    mHandler.removeCallbacks(maxTempRunnable);
                                }

                                // Replaces any pending max save, so only the last of several quick
                                // taps reaches saveParam.
                                maxTempRunnable = new TemperatureRunnable(getArguments().getInt(PARAM_FACILITY_ID), maxDesiredTemperature, Integer.toString(tempUp),
                                        new MaxTempResetState(holder, maxDesiredTemperature));
                                mHandler.postDelayed(maxTempRunnable, TIME_DELAY_MS);
                            }

                            if (maxTempCurrentDesiredValue == maxTempMaxDesiredValue)
                                holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                            else
                                holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle);

                            if (maxTempCurrentDesiredValue == maxTempMinDesiredValue)
                                holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                            else
                                holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle);
                        }
                    });

                    // update the images, based on the min/max value
                    if (maxTempCurrentDesiredValue == maxTempMaxDesiredValue)
                        holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
                    else
                        holder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle);

                    if (maxTempCurrentDesiredValue == maxTempMinDesiredValue)
                        holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
                    else
                        holder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle);
                }

                // The pump value is shown with its unit, and its integer value picks the icon:
                // greater than 0 is active, and 0 or a negative value is inactive.
                Component.TopView pump = findParamWithName(DIFFERENTIAL_CONTROL_PARAM_PUMP);
                if (pump != null) {
                    holder.tvDifferentialControlFlow.setText(pump.getParameter().getValueText() + pump.getParameter().getUnitLabel());
                    if (Integer.parseInt(pump.getParameter().getValueText()) > 0)
                        holder.ivDifferentialControlPumpActive.setImageResource(R.drawable.ic_pump_active);
                    else
                        holder.ivDifferentialControlPumpActive.setImageResource(R.drawable.ic_pump_inactive);
                }

                // The readings are joined to their unit with a space, unlike the setpoint labels;
                // a missing entry leaves the label's previous text.
                Component.Details temp = findParamInDetails(DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_UP);
                if (temp != null) {
                    holder.tvDifferentialControlTemperatureUp.setText(temp.getValueText() + " " + temp.getUnitLabel());
                }

                temp = findParamInDetails(DIFFERENTIAL_CONTROL_PARAM_TEMPERATURE_DOWN);
                if (temp != null) {
                    holder.tvDifferentialControlTemperatureDown.setText(temp.getValueText() + " " + temp.getUnitLabel());
                }

                // The schedule button appears only when the component has time windows; otherwise
                // it is removed from the layout with GONE.
                if (mComponent.getTimeWindows() != null) {
                    holder.rlDifferentialControlEdit.setVisibility(View.VISIBLE);
                    holder.rlDifferentialControlEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent;

                            // The boolean resource chooses between the phone and tablet activity
                            // for the schedule screen.
                            if (!getResources().getBoolean(R.bool.isTablet))
                                intent = new Intent(getActivity(), HeatingTimesActivity.class);
                            else
                                intent = new Intent(getActivity(), HeatingTimesTabActivity.class);

                            // The title passed on joins the facility name from the callback and
                            // the component label with " - ".
                            intent.putExtra("facilityName", callback.getFacilityName() + " - " + mComponent.getLabel());
                            // Level and sublevel are passed so the schedule screen can locate the
                            // same component.
                            intent.putExtra("componentLevel", mComponent.getLevel());
                            intent.putExtra("componentSubLevel", mComponent.getSubLevel());
                            intent.putExtra(PARAM_FACILITY_ID, getArguments().getInt(PARAM_FACILITY_ID));

                            startActivity(intent);
                        }
                    });
                } else {
                    holder.rlDifferentialControlEdit.setVisibility(View.GONE);
                }


                // getCount() is 1 only when there are no details, so the details heading is hidden
                // in that case.
                holder.tvDetails.setVisibility(getCount() == 1 ? View.GONE : View.VISIBLE);
            } else {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
                    convertView.setTag(new ViewHolderDetail(convertView));
                }

                // Detail rows are offset by one because the header holds position 0.
                Component.Details c = mItems.get(position - 1);
                if (c != null) {
                    ViewHolderDetail holder = (ViewHolderDetail) convertView.getTag();
                    holder.tvName.setText(c.getLabelText());

                    String value = c.getValueText();
                    // A null unit label leaves the value text unchanged, without "null" appended.
                    if (c.getUnitLabel() != null)
                        value += c.getUnitLabel();

                    holder.tvValue.setText(value);

                    // The notification icon of each detail row is handed to the inherited helper
                    // together with that detail.
                    configureNotificationsConfigurationDialog(c, holder.notificationStateImageView);
                }
            }

            return convertView;
        }

        /**
         * Holder for a detail row, bound once per inflated view and reused through the view tag.
         */
        public class ViewHolderDetail {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_value)
            TextView tvValue;
            @BindView(R.id.notification_state)
            ImageView notificationStateImageView;

            public ViewHolderDetail(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }

        /**
         * Holder for the header cell, shared with the reset callbacks so they can update the same
         * views.
         */
        public class ViewHolderHeader {
            @BindView(R.id.iv_differential_control_min_temp_up)
            ImageView ivDifferentialControlMinTempUp;
            @BindView(R.id.tv_differential_control_min_desired_temperature)
            TextView tvDifferentialControlMinDesiredTemperature;
            @BindView(R.id.iv_differential_control_min_temp_down)
            ImageView ivDifferentialControlMinTempDown;
            @BindView(R.id.tv_differential_control_temperature_up)
            TextView tvDifferentialControlTemperatureUp;
            @BindView(R.id.iv_differential_control_max_temp_up)
            ImageView ivDifferentialControlMaxTempUp;
            @BindView(R.id.tv_differential_control_max_desired_temperature)
            TextView tvDifferentialControlMaxDesiredTemperature;
            @BindView(R.id.iv_differential_control_max_temp_down)
            ImageView ivDifferentialControlMaxTempDown;
            @BindView(R.id.tv_differential_control_temperature_down)
            TextView tvDifferentialControlTemperatureDown;
            @BindView(R.id.iv_differential_control_active)
            ImageView ivDifferentialControlPumpActive;
            @BindView(R.id.tv_differential_control_flow)
            TextView tvDifferentialControlFlow;
            @BindView(R.id.rl_differential_control_edit)
            RelativeLayout rlDifferentialControlEdit;
            @BindView(R.id.tv_details)
            TextView tvDetails;

            public ViewHolderHeader(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
    }

    /**
     * Passed to saveParam by the min setpoint runnable; when called, it brings the display back to
     * the value held in the parameter.
     */
    private class MinTempResetState implements BaseComponentFragment.ResetStateCallback {

        private ListAdapter.ViewHolderHeader mViewHolder;
        private Component.TopView mParam;

        public MinTempResetState(ListAdapter.ViewHolderHeader holder, Component.TopView param) {
            mViewHolder = holder;
            mParam = param;
        }

        @Override
        public void onResetState() {
            // Re-reads the parameter text, so the current value matches the parameter's value and
            // not the number that was tapped in; the bounds are not re-read.
            minTempCurrentDesiredValue = Integer.parseInt(mParam.getParameter().getValueText());
            mViewHolder.tvDifferentialControlMinDesiredTemperature.setText(minTempCurrentDesiredValue + mParam.getParameter().getUnitLabel());

            // The icons must be refreshed as well, since the restored value may sit at a bound, or
            // may no longer.
            if (minTempCurrentDesiredValue == minTempMaxDesiredValue)
                mViewHolder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
            else
                mViewHolder.ivDifferentialControlMinTempUp.setImageResource(R.drawable.ic_plus_circle);

            if (minTempCurrentDesiredValue == minTempMinDesiredValue)
                mViewHolder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
            else
                mViewHolder.ivDifferentialControlMinTempDown.setImageResource(R.drawable.ic_minus_circle);
        }
    }

    /**
     * Max setpoint counterpart of MinTempResetState, writing the max fields and labels.
     */
    private class MaxTempResetState implements BaseComponentFragment.ResetStateCallback {

        private ListAdapter.ViewHolderHeader mViewHolder;
        private Component.TopView mParam;

        public MaxTempResetState(ListAdapter.ViewHolderHeader holder, Component.TopView param) {
            mViewHolder = holder;
            mParam = param;
        }

        @Override
        public void onResetState() {
            // Overwrites the max field shared with the click listeners, so the next tap counts
            // from the restored value.
            maxTempCurrentDesiredValue = Integer.parseInt(mParam.getParameter().getValueText());
            mViewHolder.tvDifferentialControlMaxDesiredTemperature.setText(maxTempCurrentDesiredValue + mParam.getParameter().getUnitLabel());

            if (maxTempCurrentDesiredValue == maxTempMaxDesiredValue)
                mViewHolder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle_disabled);
            else
                mViewHolder.ivDifferentialControlMaxTempUp.setImageResource(R.drawable.ic_plus_circle);

            if (maxTempCurrentDesiredValue == maxTempMinDesiredValue)
                mViewHolder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle_disabled);
            else
                mViewHolder.ivDifferentialControlMaxTempDown.setImageResource(R.drawable.ic_minus_circle);
        }
    }

    /**
     * A delayed save of one setpoint; the handlers keep a reference so a newer tap can remove it
     * from mHandler before it runs.
     */
    private class TemperatureRunnable implements Runnable {

        private int mFacilityId;
        private String mValue;
        private Component.TopView mDesiredTemperature;
        /**
         * Handed to saveParam unchanged together with the facility id, the parameter and the new
         * value.
         */
        private ResetStateCallback mResetStateCallback;

        public TemperatureRunnable(int facilityId, Component.TopView param, String value, ResetStateCallback callback) {
            mDesiredTemperature = param;
            mFacilityId = facilityId;
            mValue = value;
            mResetStateCallback = callback;
        }

        @Override
        public void run() {
            // Runs on mHandler once the delay has passed without cancellation, and passes the
            // stored value string to saveParam.
            saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
        }
    }

}
