/*
 * Asks the user to confirm removal of an account manager, then sends the delete request and
 * reports the outcome to the host activity. newInstance stores the manager id and username.
 * onCreateDialog fills the confirmation text with the username and keeps the id for the delete
 * button. The request is sent with the signed-in user's id. Success and error go to the
 * RemoveAccountManagerDialogCallback taken from the host in onAttach, and rejected credentials
 * lead to the login screen.
 */
package at.calbedor.connect.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.DeleteAccountManagerDataService;

public class RemoveAccountManagerDialogFragment extends DialogFragment {

    public interface RemoveAccountManagerDialogCallback {
        void onRemovedAccountManager();
        void onNotRemovedAccountManager(String message);
    }

    private static final String TAG = "RemoveAccountManagerDialogFragment";

    private final static  String PARAM_MANAGER_ID = "managerid";
    private final static  String PARAM_MANAGER_USERNAME = "managerusername";

    private TextView tvRemoveAccountManager;
    private AlertDialog dialog;
    private RemoveAccountManagerDialogCallback callback;
    /**
     * Read from the arguments in onCreateDialog and passed to the delete request when the delete
     * button is tapped.
     */
    private String managerId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_remove_account_manager, null);
        tvRemoveAccountManager = (TextView) view.findViewById(R.id.tv_remove_account_manager_text);

        UserDataManager.getInstance(getContext()).getUserData().getId();

        Object [] params = new Object[1];
        params[0] = getArguments().getString(PARAM_MANAGER_USERNAME);

        // The array is passed as the format arguments, so the username fills the first placeholder
        // of the resource text.
        String message = String.format(getResources().getString(R.string.ACCOUNT_MANAGER___DELETE_CONFIRMATION___DESCRIPTION_TEXT), params);

        tvRemoveAccountManager.setText(message);

        managerId = getArguments().getString(PARAM_MANAGER_ID);


        dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                // Add action buttons
                .setTitle(R.string.ACCOUNT_MANAGER___DELETE_CONFIRMATION___TITLE)
                .setView(view)
                .setPositiveButton(R.string.ACCOUNT_MANAGER___DELETE_CONFIRMATION___BUTTON_DELETE, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteAccountManagerData(managerId);
                    }
                })
                .setNegativeButton(R.string.COMMON___CANCEL, new DialogInterface.OnClickListener() {
                    // Cancel sends no request; AlertDialog closes itself after any button press.
                    public void onClick(DialogInterface dialog, int id) {
                        //Dismiss
                    }
                }) .create();

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement RemoveAccountManagerDialogCallback fails here with a
            // ClassCastException naming the context, before any result can be delivered.
            callback = (RemoveAccountManagerDialogCallback) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()  + " must implement RemoveAccountManagerDialogCallback");
        }
    }

    /**
     * Both values are read back in onCreateDialog, where managerId becomes the id sent in the
     * delete request.
     */
    public static RemoveAccountManagerDialogFragment newInstance(String managerId, String managerUsername){
        RemoveAccountManagerDialogFragment frag = new RemoveAccountManagerDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MANAGER_ID, managerId);
        args.putString(PARAM_MANAGER_USERNAME, managerUsername);
        frag.setArguments(args);
        return frag;
    }

    /**
     * adminId receives the manager id kept in onCreateDialog. The request pairs it with the
     * signed-in user's id, read at the moment of the tap.
     */
    private void deleteAccountManagerData(String adminId) {

        int userId = UserDataManager.getInstance(getContext()).getUserData().getId();
        // The answer comes after the dialog has closed, so login is started from the host activity.
        final Activity activity = requireActivity();
        new DeleteAccountManagerDataService(getContext()).deleteAccountManagerData(userId, adminId, new DeleteAccountManagerDataService.DeleteAccountManagerDataCallback() {
            @Override
            public void onAccountManagerData() {
                // Success and error are both handed to the host; this dialog shows no result
                // itself.
                callback.onRemovedAccountManager();
            }

            @Override
            public void onDeleteAccountManagerDataError(String message) {
                callback.onNotRemovedAccountManager(message);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(activity);
            }
        });
    }
}
