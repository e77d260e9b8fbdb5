/*
 * Confirms and performs removal of a facility manager's access to a facility. newInstance stores
 * the facility id, the manager's user id and the manager's username as arguments. onCreateDialog
 * reads these values, shows the username in the description and captures the signed-in user's id
 * for the delete button. deleteFacilityManagerData sends all three ids through a new
 * DeleteFacilityManagerDataService. It reports success or an error message to the host callback
 * and opens login on invalid credentials.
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
import at.calbedor.connect.services.DeleteFacilityManagerDataService;

public class RemoveFacilityManagerDialogFragment extends DialogFragment {

    private static final String TAG = "RemoveFacilityManagerDialogFragment";
    /**
     * Argument keys; all three are written in newInstance and read in onCreateDialog.
     */
    private static final String PARAM_FACILTIY_MANAGER_USERNAME = "facilitymanagerusername";
    private static final String PARAM_FACILITY_ID = "facilityid";
    private static final String PARAM_FACILITY_MANAGER_USER_ID = "facilitymanageruserid";

    /**
     * Set in onAttach to the host, which must implement RemoveFacilityManagerDialogCallback.
     */
    private RemoveFacilityManagerDialogCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_remove_facility_manager, null);

        TextView text = view.findViewById(R.id.tv_remove_facility_manager_text);

        // The signed-in user's id, read once here and captured by the click listener; it is
        // separate from facilityManagerUserId, the user being removed.
        final int userId = UserDataManager.getInstance(getContext()).getUserData().getId();
        final int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
        final int facilityManagerUserId = getArguments().getInt(PARAM_FACILITY_MANAGER_USER_ID);

        // Without a username in the arguments this is null, and String.format then prints "null"
        // in the description.
        String facilityManagerUsername = getArguments().getString(PARAM_FACILTIY_MANAGER_USERNAME);
        String messageText = String.format(getResources().getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___FACILITY_MANAGER___DESCRIPTION_REMOVE), facilityManagerUsername);
        text.setText(messageText);

        // Dismissal on either button is done by AlertDialog itself; the positive listener only
        // starts the request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_ACCESS___DIALOGS___FACILITY_MANAGER___TITLE_REMOVE)
                .setView(view)
                .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___BUTTON_DELETE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the values captured when the dialog was built, not fresh reads of
                        // the arguments.
                        deleteFacilityManagerData(userId, facilityId, facilityManagerUserId);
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
            // A host that does not implement the callback fails here, and the exception message
            // names the context.
            callback = (RemoveFacilityManagerDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RemoveFacilityManagerDialogCallback");
        }
    }

    /**
     * The manager's id and username go into the arguments Bundle, which the fragment manager
     * restores on recreation; the acting user's id is not passed and is read from UserDataManager
     * instead.
     */
    public static RemoveFacilityManagerDialogFragment newInstance(int facilityId, int facilityManagerUserId, String facilityManagerUsername) {
        RemoveFacilityManagerDialogFragment fragment = new RemoveFacilityManagerDialogFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putInt(PARAM_FACILITY_MANAGER_USER_ID, facilityManagerUserId);
        args.putString(PARAM_FACILTIY_MANAGER_USERNAME, facilityManagerUsername);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sends the delete request with three outcomes: success and error go to the host callback, and
     * invalid credentials open login.
     */
    private void deleteFacilityManagerData(int userId, int facilityId, int facilityManagerUserId) {

        // A new service is created for every deletion, using the fragment's current context.
        // The answer comes after the dialog has closed, so login is started from the host activity.
        final Activity activity = requireActivity();
        DeleteFacilityManagerDataService service = new DeleteFacilityManagerDataService(getContext());
        service.deleteFacilityManagerData(userId, facilityId, facilityManagerUserId, new DeleteFacilityManagerDataService.DeleteFacilityManagerDataCallback() {
            @Override
            public void onDeleteFacilityManagerData() {
                // Reported through the callback reference held since onAttach, without checking
                // whether the fragment is still added.
                callback.onRemovedFacilityManager();
            }

            @Override
            public void onDeleteFacilityManagerDataError(String errorMsg) {
                // The service's error text is passed to the host unchanged.
                callback.onNotRemovedFacilityManager(errorMsg);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(activity);
            }
        });
    }


    /**
     * Implemented by the host; onNotRemovedFacilityManager receives the service's error text.
     */
    public interface RemoveFacilityManagerDialogCallback {
        void onRemovedFacilityManager();

        void onNotRemovedFacilityManager(String error);
    }
}
