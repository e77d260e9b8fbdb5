/*
 * Asks the user to confirm removing one user's access to a display of a facility, then sends the
 * delete request and passes the outcome to the host activity. newInstance stores the facility,
 * display and display-user ids along with the username. onCreateDialog reads them together with
 * the signed-in user's id and puts the username into the confirmation text. The delete button
 * hands the four ids to DeleteControlUserDataService. Success and error reach the
 * RemoveControlUserDialogCallback taken from the host in onAttach, and rejected credentials open
 * the login screen.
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
import at.calbedor.connect.services.DeleteControlUserDataService;

public class RemoveControlUserDiaologFragment extends DialogFragment {

    public interface RemoveControlUserDialogCallback {
        void onRemovedControlUser();
        void onNotRemovedControlUser(String message);
    }

    private static final String TAG = "RemoveInstallerDialogFragment";
    private RemoveControlUserDialogCallback callback;

    private final static  String PARAM_FACILITY_ID = "facilityid";
    private final static  String PARAM_DISPLAY_ID = "displayid";
    private final static  String PARAM_DISPLAY_USER_ID = "displayuserid";
    private final static  String PARAM_DISPLAY_USER_USERNAME = "dipslayuserusername";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_remove_control_user, null);
        TextView tvRemoveControlUser = (TextView) view.findViewById(R.id.tv_remove_control_user_text);

        // Every id is read once, when the dialog is built, and the button listener below uses
        // these captured values rather than reading the arguments again. A missing int argument
        // reads as 0.
        int userId = UserDataManager.getInstance(getContext()).getUserData().getId();
        int facilityid = getArguments().getInt(PARAM_FACILITY_ID);
        int displayId = getArguments().getInt(PARAM_DISPLAY_ID);
        int displayUserId = getArguments().getInt(PARAM_DISPLAY_USER_ID);
        Object [] params = new Object[1];
        params[0] = getArguments().getString(PARAM_DISPLAY_USER_USERNAME);

        // The one-element argument array makes the username fill the first placeholder of the
        // resource text.
        String message = String.format(getResources().getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE_USER___DESCRIPTION_TEXT), params);

        tvRemoveControlUser.setText(message);

        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                // Add action buttons
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE_USER___TITLE)
                .setView(view)
                .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE_USER___DELETE_BUTTON, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The argument order is user, facility, display, display user, matching
                        // the parameters of deleteControlUserData.
                        deleteControlUserData(userId, facilityid,displayId, displayUserId);
                    }
                })
                .setNegativeButton(R.string.DIALOGS___CONFIRMATION___DEFAULT_BUTTON_CANCEL, new DialogInterface.OnClickListener() {
                    // No request is sent, and the dialog closes on its own after any button press.
                    public void onClick(DialogInterface dialog, int id) {
                        //Dismiss
                    }
                }) .create();
    }

    /**
     * A host that does not implement RemoveControlUserDialogCallback fails here with a
     * ClassCastException naming the context.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (RemoveControlUserDialogCallback) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()  + " must implement RemoveControlUserDialogCallback");
        }
    }

    /**
     * The ints are stored under separate keys and read back with getInt in onCreateDialog. The
     * username is only shown to the user, never sent.
     */
    public static RemoveControlUserDiaologFragment newInstance(int facilityId, int displayid, int displayuserid, String displayuserusername){
        RemoveControlUserDiaologFragment frag = new RemoveControlUserDiaologFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putInt(PARAM_DISPLAY_ID, displayid);
        args.putInt(PARAM_DISPLAY_USER_ID, displayuserid);
        args.putString(PARAM_DISPLAY_USER_USERNAME, displayuserusername);
        frag.setArguments(args);
        return frag;
    }

    private void deleteControlUserData(int userId, int facilityId, int displayId, int dislayUserId) {

        // The answer comes after the dialog has closed, so login is started from the host activity.
        final Activity activity = requireActivity();
        // The service result is routed to the host callback set in onAttach; the dialog itself
        // displays nothing.
        new DeleteControlUserDataService(getContext()).deleteControlUserData(userId, facilityId, displayId, dislayUserId, new DeleteControlUserDataService.DeleteControlUserDataCallback() {
            @Override
            public void onDeleteControlUserData() {
                callback.onRemovedControlUser();
            }

            @Override
            public void onDeleteControlUserDataError(String message) {
                callback.onNotRemovedControlUser(message);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(activity);
            }
        });
    }
}
