/*
 * Android screen where a signed-in user registers a facility by equipment number, display
 * password, name and address, then goes back to the facility list. On create it loads the
 * countries into the spinner, and only after that load succeeds does it fetch the current user's
 * profile, so the inherit-owner-address checkbox can copy street, city, zip and country into the
 * form. Each edit to the six text fields and each toggle of that checkbox reruns isFormValid,
 * which enables or greys the register button. Registering sends the form to
 * RegisterFacilityService; on success it may run a customer-service update first, then onFinished
 * opens the phone or tablet facility list.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.CompoundButtonCompat;

import at.calbedor.connect.databinding.ActivityRegisterFacilityBinding;
import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.helper.UiHelper;
import at.calbedor.connect.model.Country;
import at.calbedor.connect.model.User;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetCountriesService;
import at.calbedor.connect.services.GetUserService;
import at.calbedor.connect.services.RegisterFacilityService;
import at.calbedor.connect.services.UpdateCustomerServiceDataService;
import at.calbedor.connect.tablet.FacilityListTabActivity;
import at.calbedor.connect.utils.CommonUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

public class RegisterFacilityActivity extends AppCompatActivity {

    TextInputLayout tlEquipmentNumber;
    TextInputEditText etEquipmentNumber, etDisplayPassword, etFacilityName, etStreet, etCity, etZip;
    AppCompatCheckBox cbInheritOwnerAddress, cbAccessOnlyFactoryCustomerService;
    Button btRegister;
    Spinner spCountry;

    /**
     * Stays null until the user request succeeds; the inherit checkbox then copies nothing, though
     * it still locks the address fields.
     */
    private User userInfo;
    /**
     * Kept in the same order as the spinner's labels, so a spinner position indexes straight into
     * this list; null until countries arrive, which getCountry and selectCountry both check.
     */
    private List<Country> countryList;

    private ActivityRegisterFacilityBinding binding;

    private String TAG = RegisterFacilityActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterFacilityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // pad the app bar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        CommonUtils.adjustFontScale(this);

        spCountry = binding.spCountry;
        cbInheritOwnerAddress = binding.cbInheritOwnerAddress;
        cbAccessOnlyFactoryCustomerService = binding.cbAccessOnlyFactoryCustomerService;
        etEquipmentNumber = binding.etEquipmentNumber;
        etDisplayPassword = binding.etDisplayPassword;
        etFacilityName = binding.etFacilityName;
        etStreet = binding.etStreet;
        etCity = binding.etCity;
        etZip = binding.etZip;
        btRegister = binding.btRegister;
        tlEquipmentNumber = binding.tlEquipmentNumber;

        binding.btCancel.setOnClickListener(view -> cancelRegistration());
        binding.btRegister.setOnClickListener(view -> registerFacility());

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FACILITY___DASHBOARD___NEW_FACILITY_REGISTRATION);

        // Order matters: initCountrySpinner starts the async country load and chains the user
        // fetch from its success callback.
        initCountrySpinner();
        initOwnerAddressCheckbox();
        initListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen the same way Cancel does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initCountrySpinner() {

        GetCountriesService service = new GetCountriesService(this);

        GetCountriesService.GetCountriesCallback call = new GetCountriesService.GetCountriesCallback() {
            @Override
            public void onCountriesLoaded(List<Country> countries) {

                // The labels below are built in this same order, which keeps spinner positions and
                // list indices aligned.
                countryList = countries;

                List<String> countryLabel = new ArrayList<>();
                for (Country country : countries) {
                    countryLabel.add(country.getLabel());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(RegisterFacilityActivity.this, android.R.layout.simple_spinner_item, countryLabel);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spCountry.setAdapter(adapter);

                // Fetching the user only after countries load means selectCountry can find the
                // owner's country code; if the country call fails, userInfo stays null.
                initUserAddress();

            }

            @Override
            public void onCountriesLoadedError(String message) {
                Log.e(TAG, message);
                // Falls back to the generic error text when the service gives no message.
                Toast.makeText(RegisterFacilityActivity.this, message != null ? message : getString(R.string.COMMON___ERROR), Toast.LENGTH_SHORT).show();
            }
        };

        service.getCountries(call);
    }

    private void initUserAddress() {

        // Reads the id of the logged-in user from stored preferences and assumes that user data is
        // present.
        int userId = UserDataManager.getInstance(this).getUserData().getId();
        GetUserService service = new GetUserService(this);

        GetUserService.GetUserCallback callback = new GetUserService.GetUserCallback() {
            @Override
            public void onUserDataRetrieved(User user) {
                userInfo = user;
            }

            @Override
            public void onUserDataRetrievedError(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                // Rejected credentials send the user to the login screen.
                ActivityExtensionsKt.startLoginActivity(RegisterFacilityActivity.this);
            }
        };

        service.getUser(userId, callback);
    }

    private void initOwnerAddressCheckbox() {
        // Both states use the same colour, so the checkbox tint does not change when it is
        // disabled.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{
                        ContextCompat.getColor(this, R.color.colorText), // disabled
                        ContextCompat.getColor(this, R.color.colorText)  // enabled
                }
        );
        CompoundButtonCompat.setButtonTintList(cbInheritOwnerAddress, colorStateList);

        cbInheritOwnerAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only copies when checked and a profile with an address has loaded; the setText
                // calls fire the text watchers, which revalidate as well.
                if (isChecked) {
                    if (userInfo != null) {
                        if (userInfo.getUserData() != null) {
                            if (userInfo.getUserData().getAddress() != null) {

                                User.UserData.Address address = userInfo.getUserData().getAddress();
                                etStreet.setText(address.getStreet());
                                etCity.setText(address.getCity());
                                etZip.setText(address.getZip());

                                String code = address.getCountry();
                                selectCountry(code);
                            }
                        }
                    }
                }
                // Unchecking makes the address fields required again, so both ways revalidate.
                setAcceptButton(isFormValid());

                // While inheriting, the address fields are locked so the copied values can't be
                // edited; unchecking unlocks them with whatever text they still hold.
                etStreet.setEnabled(!isChecked);
                etCity.setEnabled(!isChecked);
                etZip.setEnabled(!isChecked);
                spCountry.setEnabled(!isChecked);

            }
        });
    }

    /**
     * Matches by country code and selects the first match; an unknown code or an unloaded list
     * leaves the current selection unchanged.
     */
    private void selectCountry(String code) {
        if (countryList != null) {

            for (Country c : countryList) {
                if(c.getCode().equals(code)){
                    spCountry.setSelection(countryList.indexOf(c));
                    break;
                }
            }

        }

    }

    public void cancelRegistration() {
        finish();
    }

    public void registerFacility() {

        // Same logged-in user id as in initUserAddress, read again at submit time.
        final int userId = UserDataManager.getInstance(this).getUserData().getId();

        RegisterFacilityService service = new RegisterFacilityService(this);

        RegisterFacilityService.RegisterFacilityCallback callback = new RegisterFacilityService.RegisterFacilityCallback() {
            @Override
            public void onFacilityRegistered(Integer facilityId) {

                // The checkbox is read when the server answers, not when Register was pressed.
                if (cbAccessOnlyFactoryCustomerService.isChecked()) {

                    UpdateCustomerServiceDataService updateCustomerServiceDataService = new UpdateCustomerServiceDataService(RegisterFacilityActivity.this);

                    // Each of the three outcomes ends in onFinished, so a failed update is only
                    // logged and the already registered facility is kept.
                    UpdateCustomerServiceDataService.UpdateCustomerServiceDataCallback updateCustomerServiceDataCallback = new UpdateCustomerServiceDataService.UpdateCustomerServiceDataCallback() {
                        @Override
                        public void onUpdateCustomerServiceData(String customerId) {
                            Timber.tag(TAG).d("Customer Service Data updated");
                            onFinished();
                        }

                        @Override
                        public void onUpdateCustomerServiceDataError(String message) {
                            Timber.tag(TAG).e("Error updating Customer Service Data");
                            onFinished();
                        }

                        @Override
                        public void onInvalidCredentials() {
                            Timber.tag(TAG).e("Invalid Credentials");
                            onFinished();
                        }
                    };

                    // Uses the new facility id returned by registration; the flag is passed as the
                    // string "true".
                    updateCustomerServiceDataService.updateCustomerServiceData(userId, facilityId, "true", updateCustomerServiceDataCallback);


                } else {
                    onFinished();
                }

            }

            @Override
            public void onFacilityRegisteredError(String message) {
                // On error the form stays open so the user can correct it and submit again.
                UiHelper.showErrorDialog(RegisterFacilityActivity.this, message);
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(RegisterFacilityActivity.this);
            }
        };

        // Address fields are always sent, holding either the copied owner address or what was
        // typed, together with the inherit flag and the selected country code.
        service.registerFacility(userId, etEquipmentNumber.getText().toString(), etDisplayPassword.getText().toString(), etFacilityName.getText().toString(), cbInheritOwnerAddress.isChecked(), etCity.getText().toString(), getCountry(), etStreet.getText().toString(), etZip.getText().toString(), callback);

    }

    private void onFinished() {

        Intent intent;
        // The isTablet boolean resource decides which list activity to open.
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(this, FacilityListTabActivity.class);
        } else {
            intent = new Intent(this, FacilityListActivity.class);
        }
        // CLEAR_TOP removes activities above an existing list instance, so Back does not return to
        // this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Returns an empty string when countries never loaded or the selected position is past the end
     * of the list.
     */
    private String getCountry() {
        if (countryList == null)
            return "";

        int position = spCountry.getSelectedItemPosition();
        if (position < countryList.size()) {
            return countryList.get(position).getCode();
        }

        return "";
    }

    private void setAcceptButton(boolean isEnabled) {

        btRegister.setEnabled(isEnabled);
        // Primary colour when enabled, gray when disabled; setBackgroundColor replaces the
        // button's background.
        btRegister.setBackgroundColor(ContextCompat.getColor(this, (isEnabled) ? R.color.colorPrimary : R.color.colorGray));

    }

    private boolean isFormValid() {

        // Inheriting drops the street, city and zip requirement; the country is never checked in
        // either branch.
        if (cbInheritOwnerAddress.isChecked()) {
            return isValidEquipmentNumber() && (etDisplayPassword.getText().length() > 0)
                    && (etFacilityName.getText().length() > 0);
        } else {
            return isValidEquipmentNumber() && (etDisplayPassword.getText().length() > 0)
                    && (etFacilityName.getText().length() > 0)
                    && (etStreet.getText().length() > 0)
                    && (etCity.getText().length() > 0)
                    && (etZip.getText().length() > 0);
        }
    }

    private boolean isValidEquipmentNumber() {
        // An empty field fails at once without building the pattern.
        if (etEquipmentNumber.getText().length() == 0)
            return false;

        String value = etEquipmentNumber.getText().toString();
        // Exactly nine digits starting with 1: "123456789" passes, while "023456789" (wrong first
        // digit) and "1234567890" (ten digits) fail.
        Pattern pattern = Pattern.compile("^1[0-9]{8}$");
        return pattern.matcher(value).matches();
    }

    /**
     * Each field gets its own watcher instance, but every instance revalidates the whole form.
     */
    private void initListeners() {
        etEquipmentNumber.addTextChangedListener(new EditTextWatcher());
        etDisplayPassword.addTextChangedListener(new EditTextWatcher());
        etFacilityName.addTextChangedListener(new EditTextWatcher());
        etStreet.addTextChangedListener(new EditTextWatcher());
        etCity.addTextChangedListener(new EditTextWatcher());
        etZip.addTextChangedListener(new EditTextWatcher());
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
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
            // The error text tracks only the equipment number. For example, a valid number with an
            // empty facility name disables the button but clears the error.
            boolean isValid = isFormValid();
            if (!isValid) {
                if (!isValidEquipmentNumber())
                    tlEquipmentNumber.setError(getString(R.string.invalid_equipment_number));
                else {
                    tlEquipmentNumber.setErrorEnabled(false);
                }
            } else {
                tlEquipmentNumber.setErrorEnabled(false);
            }

            setAcceptButton(isValid);
        }
    }

}
