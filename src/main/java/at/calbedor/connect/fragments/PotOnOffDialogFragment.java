/*
 * Shows a two-row on/off chooser for one pot parameter and reports the chosen row to the host
 * activity. newInstance packs the current value, parameter id, menu type and name into the
 * arguments. onCreateDialog reads them back, builds the list and the dialog, and picks the title
 * from the name. The adapter highlights the row whose index equals the current value. A tap on any
 * other row sends that index as the new value through the PotOnOffCallback that onAttach takes
 * from the host.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.model.Component;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PotOnOffDialogFragment extends DialogFragment {

    /**
     * These are parameter names that select the dialog title. Any other name leaves the dialog
     * without a title.
     */
    private static final String POT_PARAM_STATUS = "kesselEinAus";
    private static final String POT_PARAM_PELLET_STATUS = "pelletEinAus";
    private static final String TAG = "PotOnOffDialogFragment";
    private static final String PARAM_VALUE_KEY = "currentValue";
    private static final String PARAM_PARAM_ID = "paramId";
    private static final String PARAM_MENU_TYPE = "menuType";
    private static final String PARAM_PARAMETER_NAME = "paramName";
    private int mMenuType;
    private int mParamId;
    /**
     * Holds the current value as a row index, where 0 is on and 1 is off. It marks both the
     * highlighted row and the row whose tap changes nothing.
     */
    private int mValueKey;

    @BindView(R.id.listview)
    ListView listView;
    private ListAdapter mAdapter;

    public interface PotOnOffCallback {
        void onSetPotStatus(int menuType, int paramId, String paramValue);
    }

    /**
     * Set in onAttach from the host context; every status change leaves through it.
     */
    private PotOnOffCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_operating_mode, null);
        ButterKnife.bind(this, view);

        mMenuType = getArguments().getInt(PARAM_MENU_TYPE);
        mParamId = getArguments().getInt(PARAM_PARAM_ID);
        // The argument must hold a decimal integer string, or parseInt throws
        // NumberFormatException. A missing key yields null, which parseInt rejects with the same
        // exception.
        mValueKey = Integer.parseInt(getArguments().getString(PARAM_VALUE_KEY));
        mAdapter = new ListAdapter();
        listView.setAdapter(mAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogOperatingMode);
        builder.setView(view);
        // The only button carries the platform cancel label and just closes the dialog without
        // sending anything.
        builder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        String paramName = getArguments().getString(PARAM_PARAMETER_NAME);
        if(POT_PARAM_STATUS.equals(paramName)){
            builder.setTitle(R.string.pot);
        }else if (POT_PARAM_PELLET_STATUS.equals(paramName)){
            builder.setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___DUAL_IGNITION___TITLE);
        }



        // The dialog is created before the click listener so the listener can close it once a row
        // is chosen.
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already current sends nothing. For example, with current
                // value "0", tapping row 1 calls onSetPotStatus(menuType, paramId, "1") and then
                // closes the dialog.
                if(position == mValueKey){
                    dialog.dismiss();
                }else{
                    callback.onSetPotStatus(mMenuType, mParamId, Integer.toString(position));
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
            // Throws ClassCastException naming the context if the host does not implement
            // PotOnOffCallback, so a wrong host fails at attach time rather than on the first tap.
            callback = (PotOnOffCallback) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()  + " must implement PotOnOffCallback");
        }
    }

    /**
     * topView must carry a parameter, since its id and menu type are read here. currentValue is
     * stored as a string and parsed only when the dialog is built.
     */
    public static PotOnOffDialogFragment newInstance(String currentValue, Component.TopView topView){
        PotOnOffDialogFragment frag = new PotOnOffDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_VALUE_KEY, currentValue);
        args.putInt(PARAM_PARAM_ID, topView.getParameter().getParamId());
        args.putInt(PARAM_MENU_TYPE, topView.getParameter().getMenuType());
        args.putString(PARAM_PARAMETER_NAME, topView.getName());
        frag.setArguments(args);
        return frag;
    }

    /**
     * Shows exactly two rows and reuses row views through the ViewHolder kept in each view's tag.
     */
    private class ListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data object; the row index alone tells on from off.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_operating_mode, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();

            // Both branches set the background because a reused view may still carry the colour of
            // the row it showed before.
            if(mValueKey == position){
                convertView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
                holder.tvOperatingMode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
                holder.ivOperatingMode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorOperatingModeBackground));
            } else {
                convertView.setBackgroundColor(Color.WHITE);
                holder.tvOperatingMode.setBackgroundColor(Color.WHITE);
                holder.ivOperatingMode.setBackgroundColor(Color.WHITE);
            }
            if(position == 0){
                holder.tvOperatingMode.setText(R.string.on);
                holder.ivOperatingMode.setImageResource(R.drawable.ic_power_on);
            }else if(position == 1){
                holder.tvOperatingMode.setText(R.string.FACILITY___FACILITY_DETAIL___GENERIC___OFF);
                holder.ivOperatingMode.setImageResource(R.drawable.ic_power_off);

            }

            return convertView;
        }
    }

    /**
     * Holds the two views of one row, so they are looked up once per inflated view and not on
     * every getView call.
     */
    public class ViewHolder {

        @BindView(R.id.iv_operating_mode)
        ImageView ivOperatingMode;

        @BindView(R.id.tv_operating_mode)
        TextView tvOperatingMode;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
