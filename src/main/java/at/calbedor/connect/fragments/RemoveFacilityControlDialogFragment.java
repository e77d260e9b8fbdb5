/*
 * Asks the user to confirm removing a display from a facility, then sends the delete request and
 * reports the outcome to the host activity. newInstance stores the facility id, the display id and
 * an optional description. onCreateDialog reads them together with the signed-in user's id and
 * builds the confirmation text. The delete button passes the three ids to
 * DeleteFacilityControlDataService. Results go to the RemoveFacilityControlDialogCallback set in
 * onAttach, and rejected credentials open the login screen.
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
import at.calbedor.connect.services.DeleteFacilityControlDataService;

public class RemoveFacilityControlDialogFragment extends DialogFragment {


    public interface RemoveFacilityControlDialogCallback {
        void onRemovedFacilityControl();
        void onNotRemovedFacilityControl(String message);
    }

    private RemoveFacilityControlDialogCallback callback;

    private final static  String PARAM_FACILITY_ID = "facilityid";
    private final static  String PARAM_DISPLAY_ID = "displayId";
    private final static  String PARAM_DISPLAY_DESCRIPTION = "displayDescription";
    private static final String TAG = "RemoveFacilityControlDialogFragment";



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_remove_facility_control, null);
        TextView tvRemoveControlUser = (TextView) view.findViewById(R.id.tv_remove_facility_control_text);

        // Read when the dialog is built and captured by the delete button listener along with the
        // two argument ids.
        int userId = UserDataManager.getInstance(getContext()).getUserData().getId();
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
        int displayId = getArguments().getInt(PARAM_DISPLAY_ID);

        String message;

        String displayDescription = getArguments().getString(PARAM_DISPLAY_DESCRIPTION);

        // The description is optional; when present, String.format places it into the placeholder
        // of the text.
        if(displayDescription != null) {
            String text = getResources().getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE___DESCRIPTION_TEXT);
            message = String.format(text, displayDescription);
        }else{
            String text = getResources().getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE___DESCRIPTION_TEXT);

            // Without a description, the text is not passed to String.format. Each literal "%s" is
            // simply removed, so the sentence shows no name.
            message = text.replace("%s", "");
        }
        tvRemoveControlUser.setText(message);

        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                // Add action buttons
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE___TITLE)
                .setView(view)
                .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___DELETE_DEVICE___DELETE_BUTTON, new DialogInterface.OnClickListener() {
                    // Sends the user, facility and display ids in the order
                    // deleteFacilityControlData expects.
                    public void onClick(DialogInterface dialog, int id) {
                        deleteFacilityControlData(userId, facilityId,displayId);
                    }
                })
                .setNegativeButton(R.string.COMMON___CANCEL, new DialogInterface.OnClickListener() {
                    // Cancel sends nothing; the dialog closes itself after any button press.
                    public void onClick(DialogInterface dialog, int id) {
                        //Dismiss
                    }
                }) .create();
    }

    /**
     * Throws ClassCastException naming the context when the host lacks
     * RemoveFacilityControlDialogCallback, so the result callbacks have a target once the fragment
     * is attached.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (RemoveFacilityControlDialogCallback) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()  + " must implement RemoveFacilityControlDialogCallback");
        }
    }

    /**
     * displayDescription may be null, in which case onCreateDialog shows the text without it.
     */
    public static RemoveFacilityControlDialogFragment newInstance(int facilityId, int displayid, String displayDescription){
        RemoveFacilityControlDialogFragment frag = new RemoveFacilityControlDialogFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        args.putInt(PARAM_DISPLAY_ID, displayid);
        args.putString(PARAM_DISPLAY_DESCRIPTION, displayDescription);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Starts the request and returns; the outcome arrives through one of the three callback
     * methods below.
     */
    private void deleteFacilityControlData(int userId, int facilityId, int displayId) {

        // The answer comes after the dialog has closed, so login is started from the host activity.
        final Activity activity = requireActivity();
        new DeleteFacilityControlDataService(getContext()).deleteFacilityControlData(userId, facilityId, displayId, new DeleteFacilityControlDataService.DeleteFacilityControlDataCallback() {
            @Override
            public void onDeleteFacilityControlData() {
                // Success and failure both go to the host, which decides how to show them.
                callback.onRemovedFacilityControl();
            }

            @Override
            public void onDeleteFacilityControlDataError(String message) {
                callback.onNotRemovedFacilityControl(message);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(activity);
            }
        });
    }
}
