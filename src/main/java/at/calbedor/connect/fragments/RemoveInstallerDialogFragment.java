/*
 * Confirms and performs removal of an installer's (technician's) access to a facility. newInstance
 * puts the facility id, the installer's user id and the username into the arguments.
 * onCreateDialog reads them, fills the description with the username and captures the signed-in
 * user's id for the delete button. deleteInstallerData sends the three ids through a new
 * DeleteInstallerDataService. It passes success or an error to the host callback and starts login
 * on invalid credentials.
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
import at.calbedor.connect.services.DeleteInstallerDataService;

public class RemoveInstallerDialogFragment extends DialogFragment {

    private static final String TAG = "RemoveInstallerDialogFragment";
    /**
     * Argument keys, written in newInstance and read in onCreateDialog.
     */
    private static final String PARAM_INSTALLER_USERNAME = "installerusername";
    private static final String PARAM_FACILITY_ID = "facilityid";
    private static final String PARAM_INSTALLER_USER_ID = "installeruserid";

    /**
     * Host reference cast in onAttach; installer removal results are reported to it.
     */
    private RemoveInstallerDialogCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_remove_installer, null);

        TextView tvRemoveInstaller=view.findViewById(R.id.tv_remove_installer_text);

        // Id of the signed-in user making the request, captured by the button listener together
        // with the two argument values.
        final int userId= UserDataManager.getInstance(getContext()).getUserData().getId();
        final int facilityId=getArguments().getInt(PARAM_FACILITY_ID);
        final int installerUserId= getArguments().getInt(PARAM_INSTALLER_USER_ID);

        String installerUsername=getArguments().getString(PARAM_INSTALLER_USERNAME);
        // The username replaces the format specifier in the technician description text; a missing
        // username is printed as "null".
        String strText=String.format(getResources().getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___TECHNICIAN___DESCRIPTION_REMOVE),installerUsername);
        tvRemoveInstaller.setText(strText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___TECHNICIAN___TITLE_REMOVE)
                .setView(view)
                .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___BUTTON_DELETE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs after the user confirms; AlertDialog closes itself after the click.
                        deleteInstallerData(userId,facilityId,installerUserId);
                    }
                }).setNegativeButton(R.string.COMMON___CANCEL, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement RemoveInstallerDialogCallback makes this cast fail,
            // and the exception is rethrown with a message naming the context.
            callback = (RemoveInstallerDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RemoveInstallerDialogCallback");
        }
    }

    /**
     * The userId parameter is the installer's id and is stored under PARAM_INSTALLER_USER_ID; the
     * signed-in user's id comes from UserDataManager at dialog time.
     */
    public static RemoveInstallerDialogFragment newInstance(int facilityId, int userId, String installerUserName) {
        RemoveInstallerDialogFragment fragment = new RemoveInstallerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putInt(PARAM_INSTALLER_USER_ID, userId);
        args.putString(PARAM_INSTALLER_USERNAME, installerUserName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The first userId is the acting user and installerUserId is the installer being removed; both
     * are sent along with the facility id.
     */
    private void deleteInstallerData(int userId, int facilityId, int installerUserId) {

        // The answer comes after the dialog has closed, so login is started from the host activity.
        final Activity activity = requireActivity();
        // A fresh service is built for each deletion from the fragment's current context.
        DeleteInstallerDataService service = new DeleteInstallerDataService(getContext());
        service.deleteInstallerData(userId, facilityId, installerUserId, new DeleteInstallerDataService.DeleteInstallerDataCallback() {
            @Override
            public void onDeleteInstallerData() {
                // Results go to the callback reference held since onAttach, because they arrive
                // after the dialog has closed.
                callback.onRemovedInstaller();
            }

            @Override
            public void onDeleteInstallerDataError(String errorMsg) {
                callback.onNotRemovedInstaller(errorMsg);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(activity);
            }
        });
    }


    /**
     * Implemented by the host; onNotRemovedInstaller receives the service's error text.
     */
    public interface RemoveInstallerDialogCallback {
        void onRemovedInstaller();

        void onNotRemovedInstaller(String error);
    }

}
