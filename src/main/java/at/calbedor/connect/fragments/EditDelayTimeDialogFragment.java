/*
 * Dialog in which the user edits a delay time as free text and hands it back to the host activity.
 * The menu type, parameter id and initial value travel in the arguments bundle. onAttach casts the
 * host to PotOnOffDialogFragment.PotOnOffCallback, and OK passes the menu type, parameter id and
 * typed text to its onSetPotStatus. Cancel only closes the dialog.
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

public class EditDelayTimeDialogFragment extends DialogFragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_MENU_TYPE = "menuType";

	private static final String PARAM_PARAM_ID = "paramId";

	private static final String PARAM_VALUE = "value";
	private static final String TAG = "EditDelayTimeDialogFragment";

	//~ Instance fields --------------------------------------------------------

	private PotOnOffDialogFragment.PotOnOffCallback callback;

	/**
	 * Set in onCreateDialog and read by the OK listener at click time, so the text is the one
	 * typed last.
	 */
	private EditText etDelayTime;

	//~ Methods ----------------------------------------------------------------

	public static EditDelayTimeDialogFragment newInstance(int intMenuType, int paramId, String value) {
		EditDelayTimeDialogFragment fragment = new EditDelayTimeDialogFragment();

		Bundle args = new Bundle();
		args.putInt(PARAM_PARAM_ID, paramId);
		args.putInt(PARAM_MENU_TYPE, intMenuType);
		args.putString(PARAM_VALUE, value);
		fragment.setArguments(args);

		return fragment;
	}

	public EditDelayTimeDialogFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_delay_time, null);

		etDelayTime = (EditText) view.findViewById(R.id.et_delay_time);
		String value = getArguments().getString(PARAM_VALUE);
		// The value is shown as given. The typed text is not checked, so any text, including an
		// empty one, reaches the callback.
		etDelayTime.setText(value);

		AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom).setView(view)
																							  .setPositiveButton(android.R.string.ok,
																												 new DialogInterface
																													 .OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
				// The delay is reported through the pot on/off callback as a string, so any
				// conversion to a number is left to the receiver.
				callback.onSetPotStatus(getArguments().getInt(PARAM_MENU_TYPE), getArguments().getInt(PARAM_PARAM_ID),
										etDelayTime.getText().toString());
			}
		}).setNegativeButton(android.R.string.cancel,

							 new DialogInterface.OnClickListener() {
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
			// onAttach runs before onCreateDialog, so callback is set by the time OK can be
			// clicked. The context is the activity, so a parent fragment implementing the
			// interface does not satisfy this cast.
			callback = (PotOnOffDialogFragment.PotOnOffCallback) context;
		} catch (ClassCastException e) {
			// The context doesn't implement the interface, throw exception
			throw new ClassCastException(context.toString() + " must implement PotOnOffCallback");
		}
	}
}
