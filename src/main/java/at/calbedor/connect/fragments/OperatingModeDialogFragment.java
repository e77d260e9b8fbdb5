/*
 * Lets the user pick an operating mode for a heating component from a dialog list and reports the
 * choice to the host activity. newInstance packs the mode map (code string to label), the current
 * label, the parameter and menu ids of the given TopView and the component type into the
 * fragment's arguments. onCreateDialog unpacks them, builds an AlertDialog around a ListView and
 * installs a click handler. The adapter and the handler both turn a row position into a map key by
 * copying the key set into a list, so row N shows and sends the same entry as long as mValues is
 * unchanged. Picking the already active mode just closes the dialog; any other pick calls
 * onSetOperatingMode with the chosen key.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperatingModeDialogFragment extends DialogFragment {

    private static final String TAG = "OperatingModeDialogFragment";

    /**
     * Numeric mode codes for POT components, compared with the parsed keys of the value map; the
     * same number means different modes per component type, e.g. 2 is automatic for a POT but
     * extra load for a BOILER.
     */
    public static final int POT_MODE_PERMANENT_LOAD = 0;
    public static final int POT_MODE_WATER_USED = 1;
    public static final int POT_MODE_AUTOMATIC = 2;
    public static final int POT_MODE_SPLIT_LOGS = 3;
    public static final int POT_MODE_CLEAN = 4;
    public static final int POT_MODE_OFF = 5;
    public static final int POT_MODE_EXTRA_HEAT = 6;
    public static final int POT_MODE_SWEEP = 7;
    public static final int POT_MODE_CLEAN2 = 8;
    public static final int POT_MODE_VACATION = 9;
    public static final int POT_MODE_EXTRA_LOAD = 10;

    /**
     * Boiler mode codes, consulted only when mComponentType is BOILER.
     */
    public static final int BOILER_MODE_OFF = 0;
    public static final int BOILER_MODE_AUTO = 1;
    public static final int BOILER_MODE_EXTRA_LOAD = 2;
    public static final int BOILER_MODE_EXTRA_HEAT = 3;
    public static final int BOILER_MODE_VACATION = 4;

    /**
     * Heating-circuit mode codes, consulted only when the component type is HEATING_CIRCUIT;
     * several of them share an icon in getView.
     */
    public static final int HEATING_CIRCUIT_MODE_OFF = 0;
    public static final int HEATING_CIRCUIT_MODE_AUTO = 1;
    public static final int HEATING_CIRCUIT_MODE_EXTRA_HEAT = 2;
    public static final int HEATING_CIRCUIT_MODE_REDUCE = 3;
    public static final int HEATING_CIRCUIT_MODE_PERMANENT_REDUCE = 4;
    public static final int HEATING_CIRCUIT_MODE_PARTY_SWITCH = 5;
    public static final int HEATING_CIRCUIT_MODE_PERMANENT_PARTY = 6;
    public static final int HEATING_CIRCUIT_MODE_VACATION = 7;
    public static final int HEATING_CIRCUIT_MODE_HEAT_UP = 8;
    public static final int HEATING_CIRCUIT_MODE_EXTERN = 9;
    public static final int HEATING_CIRCUIT_MODE_SWEEP = 10;
    public static final int HEATING_CIRCUIT_MODE_HW_AUS = 11;
    public static final int HEATING_CIRCUIT_MODE_HW_REDUCE = 12;

    /**
     * Argument keys written by newInstance and read back in onCreateDialog; both sides must use
     * the same keys.
     */
    private static final String PARAM_VALUES = "paramValues";
    private static final String PARAM_PARAM_ID = "paramId";
    private static final String PARAM_MENU_TYPE = "menuType";
    private static final String PARAM_CURRENT_VALUE = "currentValue";
    private static final String PARAM_COMPONENT_TYPE = "componentType";

    @BindView(R.id.listview)
    ListView listView;

    private ListAdapter mAdapter;

    /**
     * Maps each mode code, a decimal integer string, to its display label; shared by the adapter
     * and the click handler.
     */
    private HashMap<String, String> mValues;
    /**
     * Label of the active mode; it is compared with map values, not keys.
     */
    private String mCurrentValue;
    private int mMenuType;
    private int mParamId;
    private Component.ComponentType mComponentType;

    private OperatingModeCallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog provides the container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_operating_mode, null);
        ButterKnife.bind(this, view);

        // Unchecked cast; the arguments must come from newInstance, which stores a HashMap under
        // this key.
        mValues = (HashMap<String, String>) getArguments().getSerializable(PARAM_VALUES);
        mCurrentValue = getArguments().getString(PARAM_CURRENT_VALUE);
        mMenuType = getArguments().getInt(PARAM_MENU_TYPE);
        mParamId = getArguments().getInt(PARAM_PARAM_ID);
        // The ordinal stored by newInstance indexes back into values(); for example a constant
        // stored as ordinal 2 comes back as values()[2].
        mComponentType = Component.ComponentType.values()[getArguments().getInt(PARAM_COMPONENT_TYPE)];

        mAdapter = new ListAdapter();
        listView.setAdapter(mAdapter);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogOperatingMode);
        builder.setView(view);

        // Add action buttons
        builder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
            }
        });

        builder.setTitle(R.string.DIALOGS___EDIT_COMPONENT_VALUE___OPERATING_MODE_TYPES);

        AlertDialog dialog = builder.create();

        // Installed after create so the listener can capture the dialog instance it dismisses.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the key order the adapter used, so position selects the key shown in
                // that row.
                List<String> list = new ArrayList<>(mValues.keySet());
                String key = list.get(position);
                String value = mValues.get(key);

                // Example: with values {"0":"Off","1":"Auto"} and current value "Auto", tapping
                // Auto only dismisses, while tapping Off calls onSetOperatingMode(menuType,
                // paramId, "0").
                if (value.equals(mCurrentValue)) {
                    dialog.dismiss();
                    return;
                }

                // Sends the mode code key, not the label, together with the ids taken from the
                // TopView's parameter.
                callback.onSetOperatingMode(mMenuType, mParamId, key);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OperatingModeCallback, or attaching fails with a
            // ClassCastException naming the context.
            callback = (OperatingModeCallback) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString()
                    + " must implement OperatingModeCallback");
        }
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One row per map entry; an empty map leaves the list empty with only the cancel
            // button to close the dialog.
            return mValues.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list supplies one; the ViewHolder stored as its tag
            // spares the view lookups on reuse.
            final View view;
            if (convertView == null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                view = layoutInflater.inflate(R.layout.item_operating_mode, parent, false);
                final ViewHolder holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
            }

            // Reference Holder
            final ViewHolder holder = (ViewHolder) view.getTag();

            // Same key order as the click handler, so the highlighted row and the sent key match.
            List<String> list = new ArrayList<>(mValues.keySet());
            String key = list.get(position);
            String value = mValues.get(key);
            // Keys must be decimal integers; a non-numeric key makes parseInt throw
            // NumberFormatException.
            int displayValue = Integer.parseInt(key);

            // Every branch sets all three backgrounds, so a reused row that was highlighted for
            // the active mode is reset to white.
            if (value.equals(mCurrentValue)) {
                view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
                holder.tvOperatingMode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
                holder.ivOperatingMode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
            } else {
                view.setBackgroundColor(Color.WHITE);
                holder.tvOperatingMode.setBackgroundColor(Color.WHITE);
                holder.ivOperatingMode.setBackgroundColor(Color.WHITE);
            }

            holder.tvOperatingMode.setText(value);

            // Codes without an icon, such as POT code 3 (split logs), clear the image so a reused
            // row does not keep an earlier icon.
            if (mComponentType == Component.ComponentType.POT) {
                if (displayValue == POT_MODE_PERMANENT_LOAD) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_load);
                } else if (displayValue == POT_MODE_WATER_USED) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_water_used);
                } else if (displayValue == POT_MODE_AUTOMATIC) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_automatic);
                } else if (displayValue == POT_MODE_OFF) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                } else if (displayValue == POT_MODE_CLEAN || displayValue == POT_MODE_CLEAN2) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_clean);
                } else if (displayValue == POT_MODE_EXTRA_HEAT) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_heat);
                } else if (displayValue == POT_MODE_SWEEP) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweeper);
                } else if (displayValue == POT_MODE_VACATION) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_vacation);
                } else if (displayValue == POT_MODE_EXTRA_LOAD) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_pot_extra_load);
                } else {
                    holder.ivOperatingMode.setImageDrawable(null);
                }
            } else if (mComponentType == Component.ComponentType.HEATING_CIRCUIT) {
                // Codes 5 and 6 share the party icon, 1, 8 and 9 the auto icon, 0 and 11 the
                // shutdown icon, and 3 and 12 the reduce icon.
                if (displayValue == HEATING_CIRCUIT_MODE_OFF) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                } else if (displayValue == HEATING_CIRCUIT_MODE_AUTO) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                } else if (displayValue == HEATING_CIRCUIT_MODE_EXTRA_HEAT) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_heat);
                } else if (displayValue == HEATING_CIRCUIT_MODE_REDUCE) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                } else if (displayValue == HEATING_CIRCUIT_MODE_PERMANENT_REDUCE) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_permanent_reduce);
                } else if (displayValue == HEATING_CIRCUIT_MODE_PARTY_SWITCH) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                } else if (displayValue == HEATING_CIRCUIT_MODE_PERMANENT_PARTY) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_party);
                } else if (displayValue == HEATING_CIRCUIT_MODE_VACATION) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_vacation);
                } else if (displayValue == HEATING_CIRCUIT_MODE_HEAT_UP) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                } else if (displayValue == HEATING_CIRCUIT_MODE_EXTERN) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                } else if (displayValue == HEATING_CIRCUIT_MODE_SWEEP) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_sweep);
                } else if (displayValue == HEATING_CIRCUIT_MODE_HW_AUS) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                } else if (displayValue == HEATING_CIRCUIT_MODE_HW_REDUCE) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_reduce);
                } else {
                    holder.ivOperatingMode.setImageDrawable(null);
                }
            } else if (mComponentType == Component.ComponentType.BOILER) {
                // Boiler codes 0 to 4 each get an icon; any other code clears it.
                if (displayValue == BOILER_MODE_OFF) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_shutdown);
                } else if (displayValue == BOILER_MODE_AUTO) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_auto);
                } else if (displayValue == BOILER_MODE_EXTRA_LOAD) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_load);
                } else if (displayValue == BOILER_MODE_EXTRA_HEAT) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_extra_heat);
                } else if (displayValue == BOILER_MODE_VACATION) {
                    holder.ivOperatingMode.setImageResource(R.drawable.ic_mode_vacation);
                } else {
                    holder.ivOperatingMode.setImageDrawable(null);
                }
            }

            return view;
        }
    }

    /**
     * Caches a row's icon and label, bound once when the row is first inflated and kept as the
     * row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.iv_operating_mode)
        ImageView ivOperatingMode;
        @BindView(R.id.tv_operating_mode)
        TextView tvOperatingMode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads paramId and menuType from topView.getParameter(), so topView and its parameter must be
     * non-null; the component type is passed as its ordinal.
     */
    public static OperatingModeDialogFragment newInstance(HashMap<String, String> paramValues,
                                                          String currentValue,
                                                          Component.TopView topView,
                                                          Component.ComponentType componentType) {
        OperatingModeDialogFragment dialog = new OperatingModeDialogFragment();
        Bundle args = new Bundle();

        // Stored as Serializable in the arguments, so the map is available again when the fragment
        // is recreated from them.
        args.putSerializable(PARAM_VALUES, paramValues);
        args.putString(PARAM_CURRENT_VALUE, currentValue);
        args.putInt(PARAM_PARAM_ID, topView.getParameter().getParamId());
        args.putInt(PARAM_MENU_TYPE, topView.getParameter().getMenuType());
        args.putInt(PARAM_COMPONENT_TYPE, componentType.ordinal());

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Receives the menu type and parameter id taken in newInstance, plus the chosen mode code as a
     * string.
     */
    public interface OperatingModeCallback {
        void onSetOperatingMode(int menuType, int paramId, String value);
    }
}
