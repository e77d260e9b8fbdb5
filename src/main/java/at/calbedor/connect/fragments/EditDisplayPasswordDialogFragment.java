/*
 * Dialog that loads a facility's display password from the server, lets the user change it and
 * saves it back. onCreateDialog builds the view, attaches the text watcher and starts
 * getFacilityInfo, which fills the field later when FacilityInfoService answers. The OK button is
 * enabled only while the field holds one to six digits; this is checked when the dialog is shown
 * and after every edit. On OK, saveFacilityInfo sends the text as a JSON object and reports the
 * outcome to the host activity through EditDisplayPasswordDialogCallback.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.interfaces.FacilityInfoService;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class EditDisplayPasswordDialogFragment extends DialogFragment {
	//~ Static fields/initializers ---------------------------------------------

	private static final String PARAM_FACILITY_ID = "facilityId";
	private static final String TAG = "EditDisplayPasswordDialogFragment";

	//~ Instance fields --------------------------------------------------------

	private AlertDialog dialog;
	private EditDisplayPasswordDialogCallback callback;
	private EditText etCurrentDisplayPassword;
	/**
	 * Holds the whole JSON object from the last successful load.
	 */
	private JSONObject facility;
	/**
	 * Koin resolves the service on the first getValue() call, not when the fragment is
	 * constructed.
	 */
	private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

	private TextInputLayout tlCurrentDisplayPassword;

	//~ Methods ----------------------------------------------------------------

	public EditDisplayPasswordDialogFragment() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.dialog_display_password, null);

		etCurrentDisplayPassword = view.findViewById(R.id.et_display_password);
		tlCurrentDisplayPassword = view.findViewById(R.id.tl_display_password);
		// The watcher is attached before the load starts, so the text filled in from the server
		// response is validated like typed text.
		initListeners();

		int facilityId = getArguments().getInt(PARAM_FACILITY_ID);
		// Asynchronous: the field stays empty until onFacilityInfoSuccess fills it, and an empty
		// field fails validation.
		getFacilityInfo(facilityId);

		UserDataManager userDataManager = UserDataManager.getInstance(getContext());
		int userId = userDataManager.getUserData().getId();

		dialog = new AlertDialog.Builder(getActivity(),
										 R.style.AlertDialogCustom).setTitle(R.string.DIALOGS___UPDATE_FACILITY___CHANGE_DISPLAY_PASSWORD_TITLE)
																   .setView(view)
																   .setPositiveButton(android.R.string.ok,
																					  new DialogInterface.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
				saveFacilityInfo();
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			//~ Methods ------------------------------------------------------------

			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();
		// The dialog's buttons are available only once it is shown, so the first enabled state is
		// set here rather than right after create().
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface shownDialog) {
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isValidEquipmentNumber());
			}
		});

		return dialog;
	}

	public void setFacility(JSONObject facility) {
		this.facility = facility;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			callback = (EditDisplayPasswordDialogCallback) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context + " must implement EditDisplayPasswordDialogCallback");
		}
	}

	public static EditDisplayPasswordDialogFragment newInstance(int facilityId) {
		EditDisplayPasswordDialogFragment fragment = new EditDisplayPasswordDialogFragment();

		Bundle args = new Bundle();
		args.putInt(PARAM_FACILITY_ID, facilityId);
		fragment.setArguments(args);

		return fragment;
	}

	private void getFacilityInfo(int facilityId) {
		UserDataManager userDataManager = UserDataManager.getInstance(getContext());
		int userId = userDataManager.getUserData().getId();

		facilityInfoServiceLazy.getValue().getFacilityInfoData(userId, facilityId, new FacilityInfoService.FacilityInfoCallback<JSONObject>() {
			@Override
			public void onFacilityInfoError(String message) {
				// The answer can arrive after the fragment is detached; getActivity() is then null
				// and no toast is shown.
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFacilityInfoSuccess(JSONObject result) {
				setFacility(result);

				try {
					// If the response has no "displayPassword" key, getString throws, the field
					// keeps its text and the error is only logged.
					etCurrentDisplayPassword.setText(result.getString("displayPassword"));
				} catch (JSONException e) {
					Log.e(TAG, "Exception occured", e);
				}
			}

			@Override
			public void onInvalidCredentials() {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity().getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Reads the field at click time. The dialog has closed by the time the server answers, so
	 * results go to the host callback, not to this dialog's views.
	 */
	private void saveFacilityInfo() {
		UserDataManager userDataManager = UserDataManager.getInstance(getContext());
		int userId = userDataManager.getUserData().getId();
		String displayPassword = etCurrentDisplayPassword.getText().toString();

		JSONObject param = new JSONObject();

		try {
			param = new JSONObject();
			param.put("displayPassword", displayPassword);
		} catch (JSONException e) {
			Log.e(TAG, "Exception occured", e);
		}

		// The facility id comes from the arguments, not from the loaded facility object.
		facilityInfoServiceLazy.getValue().saveDisplayPassword(userId, getArguments().getInt(PARAM_FACILITY_ID), param,
															   new FacilityInfoService.FacilityInfoCallback<String>() {
			//~ Methods ------------------------------------------------------------

			@Override
			public void onFacilityInfoError(String message) {
				callback.onDisplayPasswordNotChanged(message);
			}

			@Override
			public void onFacilityInfoSuccess(String result) {
				callback.onDisplayPasswordChanged(result);
			}

			@Override
			public void onInvalidCredentials() {
				callback.onDisplayPasswordNotChanged("Invalid Credentials");
			}
		});
	}

	private boolean isValidEquipmentNumber() {
		// Empty text returns early, before the pattern is compiled.
		if (etCurrentDisplayPassword.getText().length() == 0) {
			return false;
		}

		String eqNumb = etCurrentDisplayPassword.getText().toString();

		// Accepts one to six ASCII digits and nothing else: "0" and "123456" pass; "1234567",
		// "12a" and " 12" fail.
		Pattern pattern = Pattern.compile("^[0-9]{1,6}$");
		Matcher matcher = pattern.matcher(eqNumb);

		return matcher.matches();
	}

	private void initListeners() {
		etCurrentDisplayPassword.addTextChangedListener(new EditTextWatcher());
	}

	//~ Inner Classes ----------------------------------------------------------

	private class EditTextWatcher implements TextWatcher {
		//~ Methods ------------------------------------------------------------

		@Override
		public void afterTextChanged(Editable s) {
			// Invalid text shows the error message and disables OK. Valid text turns the error off
			// with setErrorEnabled(false), which also clears the shown message, and enables OK.
			if (!isValidEquipmentNumber()) {
				tlCurrentDisplayPassword.setError(getString(R.string.DIALOGS___UPDATE_FACILITY___ERROR_DISPLAY_PASSWORD));
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
			} else {
				tlCurrentDisplayPassword.setErrorEnabled(false);
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	//~ Inner Interfaces -------------------------------------------------------

	public interface EditDisplayPasswordDialogCallback {
		/**
		 * Receives the service's result text after a successful save.
		 */
		void onDisplayPasswordChanged(String message);

		/**
		 * Receives the service's error message, or the fixed text "Invalid Credentials" when the
		 * service reports bad credentials.
		 */
		void onDisplayPasswordNotChanged(String message);
	}
}
