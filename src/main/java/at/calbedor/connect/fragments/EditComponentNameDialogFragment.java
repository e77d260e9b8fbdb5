/*
 * Shows a dialog with a label and an editable field that starts with a component's current name.
 * Pressing OK hands the level, sublevel, old name and entered text to the host activity through
 * EditComponentNameDialogCallback. The values travel in the arguments bundle built by newInstance
 * and are read back when the dialog is created.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;

import java.util.Locale;

/**
 * Dialog for editing component names on components page.
 */
public class EditComponentNameDialogFragment extends DialogFragment {

    private static final String TAG = EditComponentNameDialogFragment.class.getSimpleName();
    private TextView tvComponentName;
    private EditText etComponentName;

    /**
     * Set in onAttach from the host activity; only the OK button uses it.
     */
    private EditComponentNameDialogCallback callback;

    private static final String PARAM_COMPONENT_LEVEL = "componentLevel";
    private static final String PARAM_COMPONENT_SUBLEVEL = "componentSubLevel";
    private static final String PARAM_COMPONENT_NAME = "componentName";
    private static final String PARAM_DEFAULT_COMPONENT_NAME = "defaultComponentName";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_component_name, null);

        tvComponentName = view.findViewById(R.id.tv_component_name);
        etComponentName = view.findViewById(R.id.et_component_name);

        // Get parameters
        final int componentLevel = getArguments().getInt(PARAM_COMPONENT_LEVEL);
        final int componentSubLevel = getArguments().getInt(PARAM_COMPONENT_SUBLEVEL);
        final String componentName = getArguments().getString(PARAM_COMPONENT_NAME);

        final String itemText = getString(R.string.name_for_component);
        // The name_for_component string is used as a format pattern, with the default name as its
        // argument.
        String item = String.format(Locale.getDefault(), itemText, getArguments().getString(PARAM_DEFAULT_COMPONENT_NAME));
        // The field starts with the current name, which may differ from the default name shown in
        // the label.
        etComponentName.setText(componentName);
        tvComponentName.setText(item);

        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_COMPONENTS___TITLE)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the name read when the dialog was built together with the edited
                        // text, so the host can compare old and new. The text is sent as typed,
                        // even if it is empty or unchanged.
                        callback.onComponentNameSet(componentLevel, componentSubLevel, componentName, etComponentName.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; nothing reaches the callback.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }

    /**
     * Attaching to an activity that lacks the callback interface fails at once with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (EditComponentNameDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement EditComponentNameDialogCallback");
        }
    }

    /**
     * Keeps all four values in the arguments so they are available again when the fragment is
     * recreated from saved state.
     */
    public static EditComponentNameDialogFragment newInstance(int componentLevel, int componentSubLevel, String componentName, String defaultComponentName) {
        EditComponentNameDialogFragment fragment = new EditComponentNameDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_COMPONENT_LEVEL, componentLevel);
        arguments.putInt(PARAM_COMPONENT_SUBLEVEL, componentSubLevel);
        arguments.putString(PARAM_COMPONENT_NAME, componentName);
        arguments.putString(PARAM_DEFAULT_COMPONENT_NAME, defaultComponentName);

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Implemented by the host activity; componentName is the previous name and userEnteredName is
     * the text from the field.
     */
    public interface EditComponentNameDialogCallback {
        void onComponentNameSet(int componentLevel, int componentSubLevel, String componentName, String userEnteredName);
    }
}
