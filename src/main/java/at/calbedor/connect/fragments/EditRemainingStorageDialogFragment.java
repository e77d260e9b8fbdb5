/*
 * Shows a dialog with one text field, prefilled from the value argument. On OK it sends the menu
 * type, the parameter id and the entered text to the host through PotOnOffCallback. Instances come
 * from newInstance, which stores the three inputs as fragment arguments.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;

public class EditRemainingStorageDialogFragment extends DialogFragment {
    private static final String TAG = EditRemainingStorageDialogFragment.class.getSimpleName();
    private static final String PARAM_PARAM_ID = "paramId";
    private static final String PARAM_MENU_TYPE = "menuType";
    private static final String PARAM_VALUE = "value";

    /**
     * Set in onAttach from the host context, before the dialog is created.
     */
    private PotOnOffDialogFragment.PotOnOffCallback callback;

    private EditText etComponentName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent, because AlertDialog takes the view through setView.
        View view = inflater.inflate(R.layout.dialog_reset_storage, null);

        etComponentName = view.findViewById(R.id.et_component_name);

        // Relies on the arguments that newInstance stores.
        String lastValue = getArguments().getString(PARAM_VALUE);

        etComponentName.setText(lastValue);

        final AlertDialog dialog = new AlertDialog
                .Builder(getActivity(), R.style.AlertDialogCustom)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the text exactly as typed, with no trimming or checks. Both ids
                        // are read from the arguments when OK is clicked.
                        callback.onSetPotStatus(getArguments().getInt(PARAM_MENU_TYPE), getArguments().getInt(PARAM_PARAM_ID), etComponentName.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Does nothing itself, because AlertDialog dismisses the dialog after any
                    // button click.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //dismiss dialog
                    }
                })
                .create();

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement PotOnOffCallback. Otherwise attaching fails with a
            // ClassCastException whose message names the context.
            callback = (PotOnOffDialogFragment.PotOnOffCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PotOnOffCallback");
        }
    }

    /**
     * menuType comes before paramId here, the same order the OK handler uses when it calls back.
     */
    public static EditRemainingStorageDialogFragment newInstance(int menuType, int paramId, String value) {
        EditRemainingStorageDialogFragment dialogFragment = new EditRemainingStorageDialogFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_PARAM_ID, paramId);
        args.putInt(PARAM_MENU_TYPE, menuType);
        args.putString(PARAM_VALUE, value);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }
}
