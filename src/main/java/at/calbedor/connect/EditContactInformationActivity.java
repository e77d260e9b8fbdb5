/*
 * Drives a screen for creating a contact entry or editing an existing one (value, description,
 * visibility and contact type), and for sending test messages to it. onCreate reads the intent
 * flag and, when editing, a ContactData object sent as JSON. The init methods then fill the form
 * from that object, so initContactData must run before any method that reads contactData. The
 * spinner position indexes both the label array and the service type array; getContactType turns
 * that position into the type string that the save, test and message-tries requests send.
 * EditTextWatcher checks the value field and enables or disables the save button, and the service
 * callbacks re-enable buttons, close the screen or open login.
 */
package at.calbedor.connect;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.CompoundButtonCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.ContactData;
import at.calbedor.connect.model.TestMessageTry;
import at.calbedor.connect.model.UserData;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.CreateContactDataService;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.GetMessageTriesService;
import at.calbedor.connect.services.SendTestMessageService;
import at.calbedor.connect.services.UpdateContactDataService;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.PhonenumberUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class EditContactInformationActivity extends AppCompatActivity {
	private static final String TAG = "EditContactInformationActivity";

	/**
	 * These are spinner positions, not type strings: isFormValid and the watcher compare them with
	 * getSelectedItemPosition, so they only hold while the contact type arrays list phone first
	 * and email second.
	 */
	private static final int SMS = 0;
	private static final int EMAIL = 1;

	/**
	 * Intent extra keys: PARAM_CONTACT_DATA carries a Gson-serialized ContactData and
	 * PARAM_IS_CREATING a boolean that defaults to false, so a caller that omits the flag opens
	 * edit mode and must supply the contact data.
	 */
	public static final String PARAM_CONTACT_DATA = "contact_data";
	public static final String PARAM_IS_CREATING = "is_creating";

	@BindView(R.id.horz_seperator)
	View horzSeperator;
	@BindView(R.id.tv_contact_type)
	TextView tvContactType;
	@BindView(R.id.sp_contact_type)
	Spinner spContactType;
	@BindView(R.id.et_value)
	TextInputEditText etValue;
	@BindView(R.id.tl_value)
	TextInputLayout tlValue;
	@BindView(R.id.et_description)
	TextInputEditText etDescription;
	@BindView(R.id.cb_visible)
	CheckBox cbVisibility;
	@BindView(R.id.tv_message_tries)
	TextView tvMessageTries;
	@BindView(R.id.bt_test)
	Button btTest;
	@BindView(R.id.iv_test)
	ImageView ivTest;
	@BindView(R.id.tv_test_message_received)
	TextView tvTestMessageReceived;
	@BindView(R.id.bt_cancel)
	Button btCancel;
	@BindView(R.id.bt_save)
	Button btSave;

	/**
	 * While isCreating is true, contactData stays null; every read of contactData below checks
	 * !isCreating first, either in an enclosing if or by short-circuit.
	 */
	private boolean isCreating;
	private ContactData contactData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_contact_information);

		// Adds the status bar height as top padding on the app bar and keeps the other paddings;
		// the insets are returned so other views can still apply them.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());

			v.setPadding(
					v.getPaddingLeft(),
					systemBars.top,
					v.getPaddingRight(),
					v.getPaddingBottom()
			);
			return insets;
		});

		// Binding must come before the init calls, because they all read the bound view fields.
		ButterKnife.bind(this);
		CommonUtils.adjustFontScale(this);

		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.CONTACT_INFO___TOOLTIPS___BUTTON_EDIT);

		// Order matters: the watcher is attached before initContactValue calls setText, so the
		// prefilled value is validated at once, using the spinner selection that initContactType
		// has already set.
		initListeners();
		initContactData();
		initContactType();
		initContactValue();
		initContactDescription();
		initContactVisibility();
		loadMessageTries();

		// When creating, the save button is not set here; it stays as it is until typing or a
		// spinner change runs validation. TOKEN entries have their value field hidden, so they are
		// always saveable.
		if (!isCreating) {
			if (contactData.getType().equals("TOKEN")) {
				setAcceptButton(true);
			} else {
				setAcceptButton(isFormValid());
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow only closes the screen; the item is still passed to super.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.bt_save)
	public void buttonSaveClicked() {
		if (isCreating) {
			createContactData();
		} else {
			updateContactDetails();
		}
	}

	@OnClick(R.id.bt_cancel)
	public void buttonCancelClicked() {
		EvoRestClient.cancelAllRequests();
		finish();
	}

	@OnClick(R.id.bt_test)
	public void buttonTestClicked() {
		sendTestMessage();
	}

	/**
	 * Sends the current form values with the existing contact id. Success closes the screen, and
	 * an error re-enables save and shows the server message. On invalid credentials, login is
	 * opened and save stays disabled.
	 */
	private void updateContactDetails() {
		// avoid double clicking
		setAcceptButton(false);

		int userId = UserDataManager.getInstance(this).getUserData().getId();

		new UpdateContactDataService(EditContactInformationActivity.this)
				.updateContactData(userId, contactData.getId(), etDescription.getText().toString(), cbVisibility.isChecked(), getContactType(), etValue.getText().toString(),
						new UpdateContactDataService.UpdateContactDataCallback() {
							@Override
							public void onContactDataUpdated() {
								finish();
							}

							@Override
							public void onContactDataDataUpdateError(String errorMsg) {
								setAcceptButton(true);
								Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
							}

							@Override
							public void onInvalidCredentials() {
								ActivityExtensionsKt.startLoginActivity(EditContactInformationActivity.this);
							}
						});
	}

	/**
	 * Works like updateContactDetails, but no contact id is sent because the entry does not exist
	 * yet.
	 */
	private void createContactData() {
		// avoid double clicking
		setAcceptButton(false);

		int userId = UserDataManager.getInstance(this).getUserData().getId();

		new CreateContactDataService(EditContactInformationActivity.this)
				.createContactData(userId, etDescription.getText().toString(), cbVisibility.isChecked(), getContactType(), etValue.getText().toString(),
						new CreateContactDataService.CreateContactDataCallback() {
							@Override
							public void onContactDataCreated() {
								finish();
							}

							@Override
							public void onContactDataDataCreateError(String errorMsg) {
								setAcceptButton(true);
								Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
							}

							@Override
							public void onInvalidCredentials() {
								ActivityExtensionsKt.startLoginActivity(EditContactInformationActivity.this);
							}
						});
	}

	/**
	 * Tests the value as currently typed and the type currently selected, not the saved data. The
	 * test button stays disabled until a response arrives, and success reloads the remaining-tries
	 * count.
	 */
	private void sendTestMessage() {
		// avoid double clicking
		setTestButton(false);

		int userId = UserDataManager.getInstance(this).getUserData().getId();

		new SendTestMessageService(this)
				.sendTestMessage(userId, etValue.getText().toString(), getContactType(),
						new SendTestMessageService.SendTestMessageCallback() {
							@Override
							public void onTestMessageSent() {
								setTestButton(true);
								loadMessageTries();
							}

							@Override
							public void onTestMessageSentError(String errorMsg) {
								setTestButton(true);
								Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
							}

							@Override
							public void onInvalidCredentials() {
								ActivityExtensionsKt.startLoginActivity(EditContactInformationActivity.this);
							}
						});
	}

	/**
	 * Only edit mode parses the JSON extra, so editing requires PARAM_CONTACT_DATA to be present.
	 */
	private void initContactData() {
		isCreating = getIntent().getBooleanExtra(PARAM_IS_CREATING, false);

		if (!isCreating) {
			Gson gson = new Gson();
			contactData = gson.fromJson(getIntent().getStringExtra(PARAM_CONTACT_DATA), ContactData.class);
		}
	}

	/**
	 * Labels come from contact_type and the type strings sent to the service come from
	 * contact_type_service, so both arrays must have the same order and length.
	 */
	private void initContactType() {
		List<String> contactNameList = Arrays.asList(getResources().getStringArray(R.array.contact_type));

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, contactNameList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spContactType.setAdapter(dataAdapter);

		if (!isCreating) {
			// A TOKEN entry hides the type picker, the value field and the visibility box, which
			// leaves only the description editable.
			if (contactData.getType().equals("TOKEN")) {
				tvContactType.setVisibility(View.GONE);
				spContactType.setVisibility(View.GONE);
				horzSeperator.setVisibility(View.GONE);

				etValue.setVisibility(View.GONE);
				cbVisibility.setVisibility(View.GONE);
			}

			// Selects the index whose service string equals the stored type, for example stored
			// "EMAIL" at index 1 selects position 1; if nothing matches, the spinner keeps its
			// default position.
			String[] contactTypeValues = getResources().getStringArray(R.array.contact_type_service);

			for (int i = 0; i < contactTypeValues.length; i++) {
				// select already configured contact type
				if (contactData.getType().equals(contactTypeValues[i])) {
					spContactType.setSelection(i);
					break;
				}
			}
		}

		// Runs on each selection: it reloads the tries for the new type and revalidates the value.
		// While creating with an empty field, validation is skipped so that no error appears
		// before the user types.
		spContactType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				loadMessageTries();
				if (!isCreating || etValue.getText().length() > 0) {
					// A fresh watcher is used only to reuse its validation logic on the current
					// text.
					new EditTextWatcher().afterTextChanged(etValue.getText());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private void initContactValue() {
		if (!isCreating) {
			// The hint follows the stored type, not later spinner changes.
			if (contactData.getType().equals("EMAIL")) {
				etValue.setHint(R.string.NOTIFICATIONS___CHANNELS___EMAIL);
			} else if (contactData.getType().equals("PHONE")) {
				etValue.setHint(R.string.DIALOGS___UPDATE_CONTACT_INFO___PLACEHOLDER_MOBILE);
			}

			etValue.setText(contactData.getValue());
		}
	}

	private void initContactDescription() {
		if (!isCreating) {
			etDescription.setText(contactData.getDescription());
		}
	}

	private void initContactVisibility() {
		// Both states use colorPrimary, so the checkbox tint does not change when it is disabled.
		ColorStateList colorStateList = new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_enabled}, // disabled
						new int[]{android.R.attr.state_enabled} // enabled
				},
				new int[]{
						ContextCompat.getColor(this, R.color.colorPrimary), // disabled
						ContextCompat.getColor(this, R.color.colorPrimary) // enabled
				}
		);

		CompoundButtonCompat.setButtonTintList(cbVisibility, colorStateList);
		if (!isCreating) {
			cbVisibility.setChecked(contactData.isVisible());
		}
	}

	private String getContactType() {
		// An edited TOKEN returns its stored type because its spinner is hidden. Otherwise
		// position p maps to contactTypeValues[p], which assumes a valid selection exists.
		if (!isCreating && contactData.getType().equals("TOKEN")) {
			return contactData.getType();
		} else {
			int selectedContactType = spContactType.getSelectedItemPosition();

			String[] contactTypeValues = getResources().getStringArray(R.array.contact_type_service);
			return contactTypeValues[selectedContactType];
		}
	}

	/**
	 * Fetches the remaining test tries for the currently resolved type and hands the result to
	 * initMessageTries.
	 */
	private void loadMessageTries() {
		int userId = UserDataManager.getInstance(this).getUserData().getId();

		new GetMessageTriesService(EditContactInformationActivity.this)
				.getMessageTries(userId, getContactType(),
						new GetMessageTriesService.GetMessageTriesCallback() {
							@Override
							public void onMessageTriesRetrieved(TestMessageTry testMessageTry) {
								initMessageTries(testMessageTry);
							}

							@Override
							public void onMessageTriesRetrievedError() {
								// On error, a placeholder with delivery disabled hides the test
								// controls instead of leaving stale ones on screen.
								TestMessageTry messageTries = new TestMessageTry();
								messageTries.setMessageDeliveryEnabled(false);
								initMessageTries(messageTries);
							}

							@Override
							public void onInvalidCredentials() {
								ActivityExtensionsKt.startLoginActivity(EditContactInformationActivity.this);
							}
						});
	}

	private void initMessageTries(TestMessageTry messageTries) {
		UserData userData = UserDataManager.getInstance(this).getUserData();
		String contactType = getContactType();
		int count = messageTries.getCount();
		boolean isSms = contactType.equals("PHONE");

		// && binds tighter than ||, so the controls are hidden if delivery is off, or if the type
		// is PHONE and the user lacks SMS permission. Example: delivery enabled, PHONE, no
		// permission gives false || (true && true), so they are hidden.
		if (!messageTries.isMessageDeliveryEnabled() || isSms && !userData.hasSmsPermission()) {
			tvMessageTries.setVisibility(View.INVISIBLE);
			btTest.setVisibility(View.INVISIBLE);
			ivTest.setVisibility(View.INVISIBLE);
			tvTestMessageReceived.setVisibility(View.INVISIBLE);
		} else {
			tvMessageTries.setVisibility(View.VISIBLE);
			btTest.setVisibility(View.VISIBLE);
			ivTest.setVisibility(View.VISIBLE);
			tvTestMessageReceived.setVisibility(View.VISIBLE);

			tvMessageTries.setText(String.format(getString(R.string.number_tries_remaining), count));

			// hide message tries when email
			if (contactType.equals("EMAIL")) {
				tvMessageTries.setVisibility(View.GONE);
			} else {
				tvMessageTries.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only the EMAIL and SMS positions can pass validation; any other position returns false.
	 */
	private boolean isFormValid() {
		int selectedItemPosition = spContactType.getSelectedItemPosition();
		if (selectedItemPosition == EMAIL) {
			return isValidEmail();
		} else if (selectedItemPosition == SMS) {
			return isValidPhoneNumber();
		}
		return false;
	}

	private boolean isValidTokenDescription() {
		return etValue.getText().length() > 0;
	}

	private boolean isValidEmail() {
		return Patterns.EMAIL_ADDRESS.matcher(etValue.getText().toString()).matches();
	}

	private boolean isValidPhoneNumber() {
		return PhonenumberUtils.isValidPhoneNumber(etValue.getText().toString());
	}

	private void initListeners() {
		etValue.addTextChangedListener(new EditTextWatcher());
	}

	/**
	 * Changes both the enabled state and the background, so a disabled save button looks gray.
	 */
	private void setAcceptButton(boolean en) {
		btSave.setEnabled(en);
		btSave.setBackgroundColor(ContextCompat.getColor(this, en ? R.color.colorPrimary : R.color.colorGray));
	}

	/**
	 * The test button shows its state through its text color, not its background.
	 */
	private void setTestButton(boolean en) {
		btTest.setEnabled(en);
		btTest.setTextColor(ContextCompat.getColor(this, en ? R.color.colorPrimary : R.color.colorGray));
	}

	/**
	 * Only afterTextChanged does anything. The spinner listener also calls it directly with the
	 * current text.
	 */
	private class EditTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!isCreating && contactData.getType().equals("TOKEN")) {
				setAcceptButton(true);
			} else {
				int selectedItemPosition = spContactType.getSelectedItemPosition();
				// Email validity is computed for every type, but an error is shown only when the
				// EMAIL position is selected; the phone check is evaluated only when the email
				// branch is not taken.
				boolean emailValid = isValidEmail();
				if (!emailValid && selectedItemPosition == EMAIL) {
					tlValue.setError(getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID));
				} else if (!isValidPhoneNumber() && selectedItemPosition == SMS) {
					tlValue.setError(getString(R.string.error_invalid_phonenumber));
				} else {
					// Disabling the error clears any message left from an earlier invalid value.
					tlValue.setErrorEnabled(false);
				}
				// Whether save is enabled is recomputed apart from the error display, using the
				// same position-based rules as isFormValid.
				setAcceptButton(isFormValid());
			}
		}
	}
}
