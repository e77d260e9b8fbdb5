/*
 * Dialog for picking a start priority from a key-to-label map passed in the arguments. newInstance
 * stores the map, the current value, and the parameter's id and menu type. onCreateDialog restores
 * them and fills a list with one row per entry, highlighting the current key. Tapping a different
 * row reports the chosen key, with menu type and param id, to the host through
 * StartPriorityCallback; tapping the current row or cancel only dismisses.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.Set;

public class ChooseStartPriorityDialogFragment extends DialogFragment {

    static private final String PARAM_CURRENT_VALUE = "currentValue";
    static private final String PARAM_VALUES = "paramValues";
    static private final String PARAM_PARAM_ID = "paramId";
    static private final String PARAM_MENU_TYPE = "menuType";

    @SuppressWarnings("unused")
    private static final String TAG = ChooseStartPriorityDialogFragment.class.getSimpleName();

    /**
     * Set in onAttach from the host context, which must implement StartPriorityCallback.
     */
    private StartPriorityCallback callback;

    @BindView(R.id.listview)
    ListView listView;

    private HashMap<String, String> mValues;
    private ListAdapter mAdapter;
    private String mCurrentValue;
    private int mParamId;
    private int mMenuType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog becomes its container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_start_priorities, null);
        ButterKnife.bind(this, view);

        // Arguments are read here, so the fragment must be created through newInstance or given
        // the same keys.
        mValues = (HashMap<String, String>) getArguments().getSerializable(PARAM_VALUES);
        mCurrentValue = getArguments().getString(PARAM_CURRENT_VALUE);
        mMenuType = getArguments().getInt(PARAM_MENU_TYPE);
        mParamId = getArguments().getInt(PARAM_PARAM_ID);

        mAdapter = new ListAdapter();
        listView.setAdapter(mAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogOperatingMode);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Called after mParamId is read, because the title depends on it.
        builder.setTitle(getTitle());

        final Dialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the key list from the map's key set just as getView does, so a row
                // position maps to the same key in both while the map is unchanged.
                Set<String> keysSet = mValues.keySet();
                List<String> keysList = new ArrayList<>(keysSet);
                String selectedKey = keysList.get(position);

                if (selectedKey.equals(mCurrentValue)) {
                    // Nothing has changed, so just close the dialog
                    dialog.dismiss();
                } else {
                    // Change to a new start priority
                    callback.onSetStartPriority(mMenuType, mParamId, selectedKey);
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (StartPriorityCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OperatingModeCallback");
        }
    }

    /**
     * Chooses among the four cascade boiler names; any id other than 846, 847 or 848 gets the
     * third slave name.
     */
    private String getTitle() {
        // Start priority parameter ids of the cascade boilers
        if (mParamId == 846) {
            return getResources().getString(R.string.cascade_master_boiler_name);
        } else if (mParamId == 847) {
            return getResources().getString(R.string.cascade_slave_boiler_name_1);
        } else if (mParamId == 848) {
            return getResources().getString(R.string.cascade_slave_boiler_name_2);
        } else {
            return getResources().getString(R.string.cascade_slave_boiler_name_3);
        }
    }

    /**
     * Only the value text, param id and menu type are copied out of the parameter; the values map
     * is stored as a Serializable.
     */
    public static ChooseStartPriorityDialogFragment newInstance(HashMap<String, String> paramValues,
                                                                Component.TopView.Parameter pCurrentValue) {
        ChooseStartPriorityDialogFragment fragment = new ChooseStartPriorityDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_VALUES, paramValues);
        args.putString(PARAM_CURRENT_VALUE, pCurrentValue.getValueText());
        args.putInt(PARAM_PARAM_ID, pCurrentValue.getParamId());
        args.putInt(PARAM_MENU_TYPE, pCurrentValue.getMenuType());
        fragment.setArguments(args);
        return fragment;
    }

    public class ViewHolder {
        @BindView(R.id.tv_start_priority)
        TextView tvStartPriority;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * One row per map entry. getItem returns null and item ids are the positions, so rows are
     * identified by position alone.
     */
    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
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
        public View getView(int position, View v, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in their tag; new rows get one attached
            // here.
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.item_start_priority, parent, false);
                v.setTag(new ViewHolder(v));
            }

            ViewHolder holder = (ViewHolder) v.getTag();

            Set<String> keysSet = mValues.keySet();

            List<String> keysList = new ArrayList<>(keysSet);
            String currentValueKey = keysList.get(position);
            String currentValue = mValues.get(currentValueKey);

            // Both the row and its text view are colored so the highlight covers the whole row.
            // Other rows are reset to white because a recycled view may still carry the highlight.
            if (currentValueKey.equals(mCurrentValue)) {
                v.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
                holder.tvStartPriority.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
            } else {
                v.setBackgroundColor(Color.WHITE);
                holder.tvStartPriority.setBackgroundColor(Color.WHITE);
            }

            // Shows the map's label for the key, not the key itself.
            holder.tvStartPriority.setText(currentValue);

            return v;
        }
    }

    public interface StartPriorityCallback {
        void onSetStartPriority(int pMenuType, int pParamId, String pValue);
    }
}
