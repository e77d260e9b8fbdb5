/*
 * Shows one heating-circuit component as a list: a header row with operating mode, heating times,
 * pump state and a heating-curve chart, followed by one row per component detail. newInstance
 * stores only level, sublevel and facility id; onResume looks the component up again from those
 * and builds a fresh adapter. The header reads parameters by name, copies the two flow
 * temperatures and their limits into fragment fields, and then draws the chart from those fields.
 * The edit icon and chart clicks read the same fields when tapped. A swipe asks the host callback
 * to reload, and refreshComponent pushes the new details back into the adapter.
 */
package at.calbedor.connect.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.CalbedorApplication;
import at.calbedor.connect.HeatingTimesActivity;
import at.calbedor.connect.R;
import at.calbedor.connect.heatingCurve.ChartHelper;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.prefs.DataManager;
import at.calbedor.connect.tablet.HeatingTimesTabActivity;
import at.calbedor.connect.utils.HeatingTimesUtils;
import at.calbedor.connect.utils.OperatingModeHeatingCircuit;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;
import java.util.List;

public class ComponentHeatingCircuitFragment extends BaseComponentFragment {
    private static final String TAG = ComponentHeatingCircuitFragment.class.getSimpleName();

    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSublevel";
    private static final String PARAM_FACILITY_ID = "facilityId";

    private static final String HEATING_CIRCUIT_PARAM_OPERATING_MODE = "betriebsart";
    private static final String HEATING_CIRCUIT_PARAM_PUMP_ACTIVE = "pumpeAktiv";
    private static final String HEATING_CIRCUIT_PARAM_MINUS_AMBIENT_TEMPERATURE = "vorlaufBeiMinus10";
    private static final String HEATING_CIRCUIT_PARAM_PLUS_AMBIENT_TEMPERATURE = "vorlaufBeiPlus10";
    private static final String HEATING_CIRCUIT_PARAM_EDITABLE = "hkEditierbar";

    private static final long TIME_DELAY_MS = 1000;

    /**
     * Deferred savers for the plus and minus flow temperatures. Each one carries everything
     * saveParam needs, so it can run later without reading fragment state.
     */
    private AmbientPlusRunnable mPlusRunnable;
    private AmbientMinusRunnable mMinusRunnable;

    /**
     * Millisecond timestamps kept per side, separate from the temperature values below.
     */
    private long mAbientPlusTimestamp;
    private long mAbientMinusTimestamp;

    /**
     * Last flow temperatures read from the header parameters. The chart is drawn from these, and
     * the heating-curve dialog is opened with them.
     */
    private int mCurrentMinusTemperature;
    private int mCurrentPlusTemperature;

    /**
     * Limits of the two flow-temperature parameters, parsed as floats. drawChart merges them into
     * a single value range for the chart.
     */
    private float mCurrentMinusTemperatureMin;
    private float mCurrentMinusTemperatureMax;
    private float mCurrentPlusTemperatureMin;
    private float mCurrentPlusTemperatureMax;

    /**
     * Taken from the hosting activity in onResume. The edit dialog is handed to it instead of
     * being shown here.
     */
    private EditHeatingCurveDialogCallback heatigCurveCallback;

    private ListAdapter mAdapter;

    @BindView(R.id.swiperefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    @BindView(R.id.listview)
    ListView listView;

    public ComponentHeatingCircuitFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_component, container, false);
        ButterKnife.bind(this, rootView);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // Pulling down asks the host to reload this component. The answer comes back through
        // refreshComponent or stopRefreshing, which end the spinner.
        swipeRefresh.setOnRefreshListener(() -> callback.onRefreshComponent(this, false));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The component is looked up again on every resume from the stored level and sublevel, so
        // the list shows whatever the lookup returns now. The arguments must have been set, as
        // newInstance does.
        mComponent = findComponentByLevelSubLevel(getArguments().getInt(PARAM_COMPONENT_LEVEL),
                getArguments().getInt(PARAM_COMPONENT_SUBLEVEL));

        // The host activity must implement EditHeatingCurveDialogCallback, otherwise this cast
        // throws ClassCastException.
        heatigCurveCallback = (EditHeatingCurveDialogCallback) getActivity();

        // If no component matches, no adapter is created and the list stays empty.
        if (mComponent != null) {
            mAdapter = new ListAdapter(getLayoutInflater());
            mAdapter.setItems(mComponent.getDetails());
            listView.setAdapter(mAdapter);
        }
    }

    /**
     * Only level, sublevel and facility id go into the arguments, not the component itself.
     * onResume finds the component again from these keys.
     */
    public static ComponentHeatingCircuitFragment newInstance(Component component, int facilityId) {
        ComponentHeatingCircuitFragment fragment = new ComponentHeatingCircuitFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_COMPONENT_LEVEL, component.getLevel());
        args.putInt(PARAM_COMPONENT_SUBLEVEL, component.getSubLevel());
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void refreshComponent() {
        // Uses the adapter that onResume created, replaces the list with the component's current
        // details and ends the pull-to-refresh spinner.
        mAdapter.setItems(mComponent.getDetails());
        mAdapter.notifyDataSetChanged();

        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Hands the captured facility id, parameter, value and reset callback to saveParam when run.
     */
    private class AmbientPlusRunnable implements Runnable {
        private Component.TopView mDesiredTemperature;
        private int mFacilityId;
        private String mValue;
        private ResetStateCallback mResetStateCallback;

        public AmbientPlusRunnable(int facilityId, Component.TopView newTemperature, String value,
                                   ResetStateCallback callback) {
            mDesiredTemperature = newTemperature;
            mFacilityId = facilityId;
            mValue = value;
            mResetStateCallback = callback;
        }

        @Override
        public void run() {
            saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
        }
    }

    /**
     * Same as AmbientPlusRunnable, kept as its own type for the minus side.
     */
    private class AmbientMinusRunnable implements Runnable {
        private Component.TopView mDesiredTemperature;
        private int mFacilityId;
        private String mValue;
        private ResetStateCallback mResetStateCallback;

        public AmbientMinusRunnable(int facilityId, Component.TopView newTemperature,
                                    String value,
                                    ResetStateCallback callback) {
            mDesiredTemperature = newTemperature;
            mFacilityId = facilityId;
            mValue = value;
            mResetStateCallback = callback;
        }

        @Override
        public void run() {
            saveParam(mFacilityId, mDesiredTemperature, mValue, mResetStateCallback);
        }
    }

    /**
     * Called to undo a pending plus-temperature change. It reloads the value from the parameter's
     * value text and shows it with the unit label appended directly. For example, "45" and "°C"
     * give "45°C".
     */
    private class ResetStatePlus implements BaseComponentFragment.ResetStateCallback {
        private ListAdapter.ViewHolderHeader mViewHolder;
        private Component.TopView mParam;
        private int mMinDesiredValue;
        private int mMaxDesiredValue;

        public ResetStatePlus(ListAdapter.ViewHolderHeader viewHolder, Component.TopView param,
                              int minDesiredValue,
                              int maxDesiredValue) {
            mViewHolder = viewHolder;
            mParam = param;
            mMinDesiredValue = minDesiredValue;
            mMaxDesiredValue = maxDesiredValue;
        }

        @Override
        public void onResetState() {
            // The value text must be an integer string; "45.5" would make parseInt throw
            // NumberFormatException.
            mCurrentPlusTemperature = Integer.parseInt(mParam.getParameter().getValueText());
            mViewHolder.tvPlusTemperature.setText(mCurrentPlusTemperature +
                    mParam.getParameter().getUnitLabel());
        }
    }

    /**
     * Undo for the minus temperature. It only resets the stored field from the parameter and
     * updates no view.
     */
    private class ResetStateMinus implements BaseComponentFragment.ResetStateCallback {
        private ListAdapter.ViewHolderHeader mViewHolder;
        private Component.TopView mParam;
        private int mMinDesiredValue;
        private int mMaxDesiredValue;

        public ResetStateMinus(ListAdapter.ViewHolderHeader viewHolder, Component.TopView param,
                               int minDesiredValue,
                               int maxDesiredValue) {
            mViewHolder = viewHolder;
            mParam = param;
            mMinDesiredValue = minDesiredValue;
            mMaxDesiredValue = maxDesiredValue;
        }

        @Override
        public void onResetState() {
            mCurrentMinusTemperature = Integer.parseInt(mParam.getParameter().getValueText());
        }
    }

    /**
     * Row 0 is always the header, and rows 1 to n map to details 0 to n-1. With three details,
     * getCount returns 4 and position 2 shows mItems.get(1).
     */
    public class ListAdapter extends BaseAdapter {
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DETAIL = 1;

        private LayoutInflater mInflater;
        private List<Component.Details> mItems;

        public ListAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        /**
         * Notifies right away, so callers that only need the list replaced don't have to notify
         * again.
         */
        public void setItems(List<Component.Details> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycling apart: a convertView passed to getView always comes
            // from a row of the same type, so the tag cast to the matching holder works.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            }

            return ITEM_TYPE_DETAIL;
        }

        @Override
        public int getCount() {
            // The extra row is the header. An empty detail list therefore still gives one row.
            return mItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The header has no backing item, so position 0 returns null.
            return position == 0 ? null : mItems.get(position - 1);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Header row. It is rebuilt completely on every call, and each listener below is
            // replaced, not added to.
            if (position == 0) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_heating_circuit, parent
                            , false);
                    convertView.setTag(new ViewHolderHeader(convertView));
                }

                ViewHolderHeader viewHolder = (ViewHolderHeader) convertView.getTag();

                // Mode display and click handling run only if the operating-mode parameter exists;
                // otherwise the header keeps whatever a recycled view showed.
                Component.TopView operatingModes = findParamWithName(HEATING_CIRCUIT_PARAM_OPERATING_MODE);
                if (operatingModes != null) {
                    String currentModeName = operatingModes.getParameter().getValueText();
                    final OperatingModeHeatingCircuit mode =
                            OperatingModeHeatingCircuit.fromValue(operatingModes.getParameter().getValueKey());
                    // The raw map of selectable modes is passed unchanged to the host callback
                    // when a change is requested.
                    final HashMap modeMap = operatingModes.getParameter().getStringListKeyValues();
                    viewHolder.tvOperatingMode.setText(currentModeName);
                    viewHolder.rlHeatingCircuitMode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The key is read again at click time, so the confirmation depends on
                            // the mode current then, not at bind time. A non-numeric key makes
                            // parseInt throw.
                            String valueKey = operatingModes.getParameter().getValueKey();
                            int requestModeId = Integer.parseInt(valueKey);

                            // Mode 7 needs a confirmation before it can be changed
                            if (requestModeId == 7) {
                                String message =
                                        String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_CONFIRMATION_MESSAGE),
                                                currentModeName);
                                // Before confirmation, the current key is removed from the mode
                                // map handed to the callback, so the current mode is not offered
                                // again.
                                modeMap.remove(valueKey);
                                AlertDialog.Builder confirmation =
                                        new AlertDialog.Builder(getActivity(),
                                                R.style.AlertDialogCustom);
                                confirmation.setTitle(R.string.COMMON___ERROR);
                                confirmation.setMessage(message);
                                confirmation.setNegativeButton(android.R.string.no, null);
                                // Only the positive button forwards the change. The negative
                                // button has no listener and just closes the dialog.
                                confirmation.setPositiveButton(android.R.string.yes,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                callback.onOperatingModeChange(ComponentHeatingCircuitFragment.this,
                                                        modeMap,
                                                        currentModeName, operatingModes,
                                                        Component.ComponentType.HEATING_CIRCUIT);
                                            }
                                        });
                                confirmation.show();

                            } else {
                                // Editing is blocked only when this parameter exists and its value
                                // text parses to 0. If it is missing, the change goes straight to
                                // the callback. Non-numeric text makes Integer.valueOf throw.
                                Component.TopView editable =
                                        findParamWithName(HEATING_CIRCUIT_PARAM_EDITABLE);
                                if (editable != null && Integer.valueOf(editable.getParameter().getValueText())
                                        .intValue() == 0) {
                                    String message =
                                            String.format(getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___MODE_CHANGE_NOT_PERMITTED_MESSAGE),
                                                    currentModeName);
                                    AlertDialog.Builder confirmation =
                                            new AlertDialog.Builder(getActivity(),
                                                    R.style.AlertDialogCustom);
                                    confirmation.setTitle(R.string.COMMON___ERROR);
                                    confirmation.setMessage(message);
                                    confirmation.setNegativeButton(android.R.string.ok, null);
                                    confirmation.show();
                                } else {
                                    callback.onOperatingModeChange(ComponentHeatingCircuitFragment.this, modeMap,
                                            currentModeName, operatingModes,
                                            Component.ComponentType.HEATING_CIRCUIT);
                                }
                            }
                        }
                    });

                    // Keys 0 to 12 each pick an icon, and several keys share one. Any other key
                    // leaves the image a recycled row already had.
                    int currentMode = Integer.parseInt(operatingModes.getParameter().getValueKey());
                    if (currentMode == 0) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                    } else if (currentMode == 1) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                    } else if (currentMode == 2) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_heat);
                    } else if (currentMode == 3) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                    } else if (currentMode == 4) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_reduce);
                    } else if (currentMode == 5) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                    } else if (currentMode == 6) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                    } else if (currentMode == 7) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_vacation);
                    } else if (currentMode == 8) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                    } else if (currentMode == 9) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                    } else if (currentMode == 10) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweep);
                    } else if (currentMode == 11) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                    } else if (currentMode == 12) {
                        viewHolder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                    }

                    // Null keeps the previous text in tvHeatingPhase rather than clearing it.
                    String heatingTimes =
                            new HeatingTimesUtils().getHeatingTimeStringForHeatingCircuit(getActivity(),
                                    mComponent, mode);
                    if (heatingTimes != null) {
                        viewHolder.tvHeatingPhase.setText(heatingTimes);
                    }
                }

                // A missing parameter leaves the fields from an earlier bind, or zero before the
                // first one, so the chart may show old values.
                Component.TopView minusAmbientTemperature =
                        findParamWithName(HEATING_CIRCUIT_PARAM_MINUS_AMBIENT_TEMPERATURE);
                if (minusAmbientTemperature != null) {

                    // The value must be an integer string, while its limits may be decimal and are
                    // parsed as floats.
                    mCurrentMinusTemperature =
                            Integer.parseInt(minusAmbientTemperature.getParameter().getValueText());
                    mCurrentMinusTemperatureMin =
                            Float.parseFloat(minusAmbientTemperature.getParameter().getMinValueText());
                    mCurrentMinusTemperatureMax =
                            Float.parseFloat(minusAmbientTemperature.getParameter().getMaxValueText());
                }

                Component.TopView plusAmbientTemperature =
                        findParamWithName(HEATING_CIRCUIT_PARAM_PLUS_AMBIENT_TEMPERATURE);
                if (plusAmbientTemperature != null) {

                    // Here too the value must parse as an integer, while its limits are parsed as
                    // floats.
                    mCurrentPlusTemperature =
                            Integer.parseInt(plusAmbientTemperature.getParameter().getValueText());

                    mCurrentPlusTemperatureMin =
                            Float.parseFloat(plusAmbientTemperature.getParameter().getMinValueText());

                    mCurrentPlusTemperatureMax =
                            Float.parseFloat(plusAmbientTemperature.getParameter().getMaxValueText());
                }

                // The current facility detail is put into ChartHelper's static state just before
                // the chart is generated.
                ChartHelper.setGlobalFacilityDetail(DataManager.getInstance().getCurrentFacilityDetail());
                // Drawn only after both temperature blocks above, because drawChart reads the
                // fields they set.
                drawChart(viewHolder.chart);

                Component.TopView pumpActive = findParamWithName(HEATING_CIRCUIT_PARAM_PUMP_ACTIVE);
                if (pumpActive != null) {
                    String status = pumpActive.getParameter().getValueText();
                    // Only the exact text "1" shows the active icon; any other value shows
                    // inactive. A missing parameter leaves the image unchanged.
                    if (status.equals("1")){
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_heating_active);
                    }else {
                        viewHolder.ivHeatingActive.setImageResource(R.drawable.ic_heating_inactive);
                    }
                }

                // The heating-times row appears only when the component has time windows. Its
                // click opens the phone or tablet activity, chosen by the isTablet resource.
                if (mComponent.getTimeWindows() != null) {
                    viewHolder.rlHeatingTimes.setVisibility(View.VISIBLE);
                    viewHolder.rlHeatingTimes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent;

                            if (!getResources()
                                    .getBoolean(R.bool.isTablet)) {
                                intent = new Intent(getActivity(),
                                        HeatingTimesActivity.class);
                            } else {
                                intent = new Intent(getActivity(),
                                        HeatingTimesTabActivity.class);
                            }

                            // The mode line is added only when the mode parameter exists; the
                            // receiving activity then gets no "operatingMode" extra at all.
                            if (operatingModes != null) {
                                intent.putExtra("operatingMode",
                                        getString(R.string.heating_times_in_mode) + " " + operatingModes.getParameter().getValueText());
                            }

                            String facilityName = callback.getFacilityName();
                            // The title is built as facility name, " - ", component label. For
                            // example, "Home" and "Circuit 1" give "Home - Circuit 1".
                            facilityName += " - " + mComponent.getLabel();
                            intent.putExtra("facilityName",
                                    facilityName);
                            intent.putExtra("componentLevel",
                                    mComponent.getLevel());
                            intent.putExtra("componentSubLevel",
                                    mComponent.getSubLevel());
                            intent.putExtra("facilityId", getArguments().getInt(PARAM_FACILITY_ID));

                            startActivity(intent);
                        }
                    });
                }else {
                    viewHolder.rlHeatingTimes.setVisibility(View.GONE);
                }
                // The details caption is hidden when the header is the only row, meaning the
                // detail list is empty.
                viewHolder.tvDetails.setVisibility(getCount() == 1 ? View.GONE : View.VISIBLE);
                viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The temperature fields are read when tapped, so the dialog starts from
                        // the last bound values. The dialog is only built here; the activity
                        // callback decides how to show it.
                        EditHeatingCurveDialog heatingCurveDialog = new EditHeatingCurveDialog(getContext(),
                                (CalbedorApplication) getActivity().getApplication(),
                                mCurrentMinusTemperature, mCurrentPlusTemperature, getComponent());
                        heatigCurveCallback.onHeatingCurveDialogOpened(ComponentHeatingCircuitFragment.this,
                                heatingCurveDialog);
                    }
                });
                // The chart opens the same dialog as the edit icon.
                viewHolder.chart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditHeatingCurveDialog heatingCurveDialog = new EditHeatingCurveDialog(getContext(),
                                (CalbedorApplication) getActivity().getApplication(),
                                mCurrentMinusTemperature, mCurrentPlusTemperature, getComponent());
                        heatigCurveCallback.onHeatingCurveDialogOpened(ComponentHeatingCircuitFragment.this,
                                heatingCurveDialog);
                    }
                });

                return convertView;
            } else {
                int index = position - 1;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_component_detail, parent, false);
                    convertView.setTag(new ViewHolderDetail(convertView));
                }

                // A null entry leaves the row with the content of the recycled view, or the layout
                // defaults if the view is new.
                Component.Details details = mItems.get(index);
                if (details != null) {
                    ViewHolderDetail viewHolder = (ViewHolderDetail) convertView.getTag();
                    viewHolder.tvName.setText(details.getLabelText());
                    String value = details.getValueText();

                    // The unit is appended with no space, and a null unit adds nothing.
                    if (details.getUnitLabel() != null) {
                        value += details.getUnitLabel();
                    }

                    viewHolder.tvValue.setText(value);

                    // Hands the row's icon to the inherited notification setup for this detail.
                    configureNotificationsConfigurationDialog(details, viewHolder.notificationStateImageView);
                }

                return convertView;
            }
        }

        /**
         * The value range covers both parameters: the smaller minimum and the larger maximum. For
         * example, minus limits 20 to 75 and plus limits 15 to 50 give a range of 15 to 75.
         */
        private void drawChart(LineChart chart) {
            chart.invalidate();
            ChartHelper.generateChart(getContext(), chart, mCurrentMinusTemperature,
                    mCurrentPlusTemperature,
                    mCurrentMinusTemperatureMin < mCurrentPlusTemperatureMin ?
                            mCurrentMinusTemperatureMin : mCurrentPlusTemperatureMin,
                    mCurrentMinusTemperatureMax > mCurrentPlusTemperatureMax ?
                            mCurrentMinusTemperatureMax : mCurrentPlusTemperatureMax);

            // After generateChart changes the chart data, the chart is told to recompute from it.
            chart.notifyDataSetChanged();
        }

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

        public class ViewHolderHeader {
            @BindView(R.id.tv_details)
            TextView tvDetails;

            @BindView(R.id.tv_heating_phase)
            TextView tvHeatingPhase;

            @BindView(R.id.iv_heating_circuit_mode)
            ImageView ivOperatingMode;

            @BindView(R.id.rl_heating_circuit_mode)
            RelativeLayout rlHeatingCircuitMode;

            @BindView(R.id.iv_heating_active)
            ImageView ivHeatingActive;

            @BindView(R.id.tv_operating_mode)
            TextView tvOperatingMode;

            @BindView(R.id.iv_edit)
            ImageView ivEdit;

            @BindView(R.id.chart)
            LineChart chart;

            @BindView(R.id.rl_heating_times)
            RelativeLayout rlHeatingTimes;

            /**
             * Unlike the other fields here, this one has no BindView annotation, so
             * ButterKnife.bind does not assign it.
             */
            TextView tvPlusTemperature;

            public ViewHolderHeader(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Implemented by the hosting activity. It receives each heating-curve dialog built by the
     * header's edit icon or chart.
     */
    public interface EditHeatingCurveDialogCallback {
        void onHeatingCurveDialogOpened(BaseComponentFragment baseComponentFragment, EditHeatingCurveDialog dialog);
    }
}
