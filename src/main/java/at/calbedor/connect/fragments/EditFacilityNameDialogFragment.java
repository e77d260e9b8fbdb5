/*
 * Dialog for renaming a facility. It pre-fills the field with the current name from the arguments,
 * and on OK hands the facility id and the entered text to the host activity's
 * EditFacilityNameDialogCallback. It does no saving itself. The click listener uses the callback
 * set in onAttach, which runs before the dialog can be shown.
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

public class EditFacilityNameDialogFragment extends DialogFragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_FACILITY_ID = "facilityId";

	private static final String PARAM_FACILITY_NAME = "facilityName";
	private static final String TAG = "EditFacilityNameDialogFragment";

	//~ Instance fields --------------------------------------------------------

	private EditFacilityNameDialogCallback callback;
	private EditText etFacilityName;

	//~ Methods ----------------------------------------------------------------

	public static EditFacilityNameDialogFragment newInstance(int facilityId, String facilityName) {
		EditFacilityNameDialogFragment fragment = new EditFacilityNameDialogFragment();

		Bundle args = new Bundle();
		args.putString(PARAM_FACILITY_NAME, facilityName);
		args.putInt(PARAM_FACILITY_ID, facilityId);
		fragment.setArguments(args);

		return fragment;
	}

	public EditFacilityNameDialogFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_facility_name, null);

		// Kept as a field because the OK listener reads its text at click time, not when the
		// dialog is built.
		etFacilityName = (EditText) view.findViewById(R.id.et_component_name);
		String value = getArguments().getString(PARAM_FACILITY_NAME);
		etFacilityName.setText(value);

		AlertDialog dialog = new AlertDialog.Builder(getActivity(),
													 R.style.AlertDialogCustom).setTitle(R.string.FACILITY___DASHBOARD___FACILITY_RENAME)
																			   .setView(view)
																			   .setPositiveButton(android.R.string.ok,
																								  new DialogInterface
																									  .OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
				// The text is passed untrimmed and may be empty; no check happens here.
				callback.onFacilityNameSet(getArguments().getInt(PARAM_FACILITY_ID), etFacilityName.getText().toString());
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}

		).create();

		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Verify that the host activity implements the callback interface
		try {
			// The context is the host activity, so a parent fragment implementing the interface
			// does not satisfy this cast.
			callback = (EditFacilityNameDialogCallback) context;
		} catch (ClassCastException e) {
			// The context doesn't implement the interface, throw exception
			throw new ClassCastException(context.toString() + " must implement EditFacilityNameDialogCallback");
		}
	}

	//~ Inner Interfaces -------------------------------------------------------

	public interface EditFacilityNameDialogCallback {
		/**
		 * facilityId is the value given to newInstance; facilityName is the text as typed.
		 */
		void onFacilityNameSet(int facilityId, String facilityName);
	}
}
