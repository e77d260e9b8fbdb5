/*
 * Shows a confirmation dialog for removing one facility, then sends the removal request and
 * reports its outcome to the host. onCreateDialog reads the facility id from the arguments set by
 * newInstance and starts an asynchronous facility info request. When that request answers, the
 * dialog's text is filled with the facility name. Pressing delete calls removeFacility, which
 * sends the id to the remove service and passes success or failure to the host. The host must
 * implement RemoveFacilityDialogCallback, which onAttach enforces before any of this runs.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.RemoveFacilityCallback;
import at.calbedor.connect.services.RemoveFacilityService;
import at.calbedor.connect.services.interfaces.FacilityInfoService;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link RemoveFacilityDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RemoveFacilityDialogFragment extends DialogFragment  {

    /**
     * Log tag, used when the facility info JSON cannot be parsed.
     */
    private static final String TAG = "RemoveFacilityDialogFragment";
    /**
     * Bundle key for the facility id; newInstance writes it, and both onCreateDialog and
     * removeFacility read it.
     */
    private static final String PARAM_FACILITY_ID = "facilityId";

    /**
     * Resolved from Koin as soon as the fragment object is constructed, while the info service
     * below is resolved only on its first getValue() call in getFacilityInfo.
     */
    private RemoveFacilityService removeFacilityService = KoinJavaComponent.get(RemoveFacilityService.class);
    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);


    /**
     * Host context cast in onAttach; removal results are forwarded to it.
     */
    private RemoveFacilityDialogCallback callback;
    private AlertDialog dialog;

    private TextView tvRemoveFacility;
    /**
     * JSON from the facility info response, stored by the success callback; it stays null until
     * that response arrives.
     */
    private JSONObject facility;

    public void setFacility(JSONObject facility) {
        this.facility = facility;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_remove_facility, null);

        // Kept in a field because the text is set later, from the asynchronous success callback
        // rather than here.
        tvRemoveFacility=view.findViewById(R.id.tv_remove_facility_text);

        UserDataManager.getInstance(getContext()).getUserData().getId();
        // Needs the arguments written by newInstance; without them getArguments() returns null and
        // this line throws.
        int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
        // The request starts before the dialog is built, so the dialog can appear before the
        // facility name is filled in.
        getFacilityInfo(facilityId);

        // AlertDialog dismisses itself after either button; only the positive button does any
        // work.
        dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___TITLE)
                .setView(view)
                .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___BUTTON_DELETE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeFacility();
                    }
                })
                .setNegativeButton(R.string.COMMON___CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();

        return dialog;
    }

    private void getFacilityInfo(int facilityId) {
        int userId = UserDataManager.getInstance(getContext()).getUserData().getId();
        // The callbacks may run after the dialog has been dismissed, so each one checks isAdded()
        // first.
        facilityInfoServiceLazy.getValue().getFacilityInfoData(userId, facilityId, new FacilityInfoService.FacilityInfoCallback<JSONObject>() {
            @Override
            public void onFacilityInfoSuccess(JSONObject facility) {
                // getString and getActivity need an attached fragment; a late response is dropped
                // instead.
                if (!isAdded()) {
                    return;
                }
                setFacility(facility);

                try {
                    // Throws JSONException if "facilityName" is missing; the text is then left
                    // unchanged and the error is only logged.
                    String facilityName = facility.getString("facilityName");
                    tvRemoveFacility.setText(getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___REMOVE_FACILITY___CONFIRMATION_TEXT, facilityName));
                } catch (JSONException e) {
                    Log.e(TAG, "Exception occured", e);
                }
            }

            @Override
            public void onFacilityInfoError(String error) {
                if (!isAdded()) {
                    return;
                }
                // Errors from the info request are only shown as a toast; the dialog stays usable
                // and removal is still possible.
                Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInvalidCredentials() {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, and the exception is
            // rethrown with the context's name in its message.
            callback = (RemoveFacilityDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RemoveFacilityDialogCallback");
        }
    }

    /**
     * The id travels in the arguments Bundle, which the fragment manager restores when it
     * recreates the fragment.
     */
    public static RemoveFacilityDialogFragment newInstance(int facilityId) {
        RemoveFacilityDialogFragment fragment = new RemoveFacilityDialogFragment();

        Bundle args = new Bundle();
        args.putInt(PARAM_FACILITY_ID, facilityId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * onRemovedFacility receives the service's success message; onNotRemovedFacility receives its
     * error text or "Invalid Credentials".
     */
    public interface RemoveFacilityDialogCallback {
        void onRemovedFacility(String message);
        void onNotRemovedFacility(String error);
    }


    private void removeFacility() {

        // requireArguments throws IllegalStateException when no arguments were set.
        final int facilityId = requireArguments().getInt(PARAM_FACILITY_ID);

        // The results go straight to the host reference taken in onAttach, with no isAdded()
        // check, because they arrive after the dialog has closed.
        removeFacilityService.removeFacility(facilityId, new RemoveFacilityCallback() {
            @Override
            public void onRemoveFacilitySuccess(String message) {
                callback.onRemovedFacility(message);
            }

            @Override
            public void onRemoveFacilityFailed(String error) {
                callback.onNotRemovedFacility(error);
            }

            @Override
            public void onInvalidCredentials() {
                // Invalid credentials are reported as an ordinary failure with fixed text, not by
                // opening a login screen.
                callback.onNotRemovedFacility("Invalid Credentials");
            }
        });
    }

}
