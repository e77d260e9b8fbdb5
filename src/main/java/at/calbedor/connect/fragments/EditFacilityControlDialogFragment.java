/*
 * Dialog that edits the description of one display entry of a facility and sends the new text
 * through UpdateFacilityControlDataService. newInstance puts the facility id, display id and
 * current description in the arguments bundle; the user id comes from UserDataManager when the
 * dialog is built. Save results and errors go to the host activity through
 * EditFacilityControlDialogCallback. An invalid-credentials answer opens the login screen from the
 * activity taken before the request.
 */
package at.calbedor.connect.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.UpdateFacilityControlDataService;

import com.google.android.material.textfield.TextInputLayout;

public class EditFacilityControlDialogFragment extends DialogFragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_DISPLAY_DESCRIPTION = "displayDescription";
	private static final String PARAM_DISPLAY_ID = "displayId";
	private static final String PARAM_FACILITY_ID = "facilityid";
	private static final String TAG = "EditFacilityControlDialogFragment";

	//~ Instance fields --------------------------------------------------------

	AlertDialog dialog;
	private EditFacilityControlDialogCallback callback;
	private EditText etControlFacilityDescirption;
	private TextInputLayout tlControlFacilityDescription;

	//~ Methods ----------------------------------------------------------------

	public EditFacilityControlDialogFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.dialog_edit_control_facility, null);
		etControlFacilityDescirption = view.findViewById(R.id.et_control_facility);
		tlControlFacilityDescription = view.findViewById(R.id.tl_control_facility);

		UserDataManager userDataManager = UserDataManager.getInstance(getContext());
		// Read once when the dialog is built and captured by the save listener, so the request
		// uses the user logged in at that time.
		final int userId = userDataManager.getUserData().getId();

		final int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
		final int displayId = getArguments().getInt(PARAM_DISPLAY_ID);
		String displayDescription = getArguments().getString(PARAM_DISPLAY_DESCRIPTION);

		// Pre-fills the field with the current description so the user edits it rather than
		// retyping it.
		etControlFacilityDescirption.setText(displayDescription);

		dialog = new AlertDialog.Builder(getActivity(),
										 R.style.AlertDialogCustom).setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___ADD_DEVICE___TITLE_UPDATE)
																   .setView(view)
																   .setPositiveButton(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___ADD_DEVICE___BUTTON_SAVE,
																					  new DialogInterface.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
				// The text is sent as typed; an empty description is sent as an empty string.
				updateFacilityControlData(userId, facilityId, displayId, etControlFacilityDescirption.getText().toString());
			}
		}).setNegativeButton(R.string.DIALOGS___CONFIRMATION___DEFAULT_BUTTON_CANCEL, new DialogInterface.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();

		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			callback = (EditFacilityControlDialogCallback) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement EditFacilityControlDialogCallback");
		}
	}

	public static EditFacilityControlDialogFragment newInstance(int facilityId, int displayId, String displayDescription) {
		EditFacilityControlDialogFragment fragment = new EditFacilityControlDialogFragment();

		Bundle args = new Bundle();
		args.putInt(PARAM_FACILITY_ID, facilityId);
		args.putInt(PARAM_DISPLAY_ID, displayId);
		args.putString(PARAM_DISPLAY_DESCRIPTION, displayDescription);
		fragment.setArguments(args);

		return fragment;
	}

	private void updateFacilityControlData(int userId, int facilityId, int displayId, String displayDescription) {
		// The answer comes after the dialog has closed, so login is started from the host activity.
		final Activity activity = requireActivity();
		new UpdateFacilityControlDataService(getContext()).updateDisplayAccessData(userId, facilityId, displayId, displayDescription,
																				   new UpdateFacilityControlDataService.UpdateFacilityControlDataCallback() {
																					   @Override
																					   public void onUpdateFacilityControlData(String result) {
																						   // callback is the host activity set in onAttach. The
																						   // result string is passed on unchanged.
																						   callback.onUpdatedFacilityControl(result);
																					   }

																					   @Override
																					   public void onUpdateFacilityControlDataError(String message) {
																						   // The service's error message is passed on
																						   // unchanged.
																						   callback.onNotUpdatedFacilityControl(message);
																					   }

																					   @Override
																					   public void onInvalidCredentials() {
																						   // This is the only outcome that does not go through
																						   // the host callback.
																						   ActivityExtensionsKt.startLoginActivity(activity);
																					   }
																				   });
	}

	/**
	 * True for any non-empty text, including text made only of spaces.
	 */
	private boolean isValidDescription() {
		if (etControlFacilityDescirption.getText().length() == 0) {
			return false;
		}

		return true;
	}

	private void initListeners() {
		// The watcher's methods have empty bodies, so attaching it does not change how the dialog
		// behaves.
		etControlFacilityDescirption.addTextChangedListener(new EditTextWatcher());
	}

	//~ Inner Classes ----------------------------------------------------------

	private class EditTextWatcher implements TextWatcher {
		//~ Methods ------------------------------------------------------------

		@Override
		public void afterTextChanged(Editable s) {
			// Not used
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	//~ Inner Interfaces -------------------------------------------------------

	public interface EditFacilityControlDialogCallback {
		/**
		 * Receives the service's error message when the update fails.
		 */
		void onNotUpdatedFacilityControl(String message);

		/**
		 * Receives the service's result text after a successful update.
		 */
		void onUpdatedFacilityControl(String message);
	}
}
