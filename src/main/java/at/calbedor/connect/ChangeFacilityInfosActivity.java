/*
 * Lets the user edit a facility's name and address, either typed in or taken over from the owner's
 * address. onCreate binds the views, starts loading the country list and the user record, and
 * wires up the text watchers and the checkbox. It then fetches the facility as JSON, using the id
 * passed in the intent. That JSON is kept in the facility field, fills the form, and is later
 * changed in place and sent back by saveFacilityInfo. The save button's enabled state follows
 * isFormValid after each edit, and a successful save returns the new name to the caller and closes
 * the screen.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.CompoundButtonCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.Country;
import at.calbedor.connect.model.User;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.GetCountriesService;
import at.calbedor.connect.services.GetUserService;
import at.calbedor.connect.services.interfaces.FacilityInfoService;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ChangeFacilityInfosActivity extends AppCompatActivity {
    @BindView(R.id.sp_country)
    Spinner spCountry;

    @BindView(R.id.cb_inherit_owner_address)
    AppCompatCheckBox cbInheritOwnerAddress;

    @BindView(R.id.et_equipment_number)
    TextInputEditText etEquipmentNumber;

    @BindView(R.id.et_facility_name)
    TextInputEditText etFacilityName;

    @BindView(R.id.et_street)
    TextInputEditText etStreet;

    @BindView(R.id.et_city)
    TextInputEditText etCity;

    @BindView(R.id.et_zip)
    TextInputEditText etZip;

    @BindView(R.id.bt_save)
    Button btSave;

    private String TAG = "RegisterFacilityActivity";
    private List<Country> countryList;
    private User userInfo;
    /**
     * Starts true and is set false only when a loaded facility with its own address has an owner
     * without an "address" key; from then on the inherit checkbox cannot stay checked.
     */
    private boolean ownerAdressAvailable = true;
    /**
     * Facility JSON from the last successful load, null until then. saveFacilityInfo edits this
     * same object, so a failed save leaves those edits in it for the next attempt.
     */
    private JSONObject facility;
    /**
     * Read from the "FACILITY_ID" intent extra, or 0 if the extra is absent; used for both the
     * load request and the save request.
     */
    private int facilityId;
    /**
     * Passed to setResult as the result code after a successful save.
     */
    private static final int REQUEST_CHANGE_FACILITYINFOS = 5;
    /**
     * Extra key under which the saved facility name is returned to the caller.
     */
    private static final String PARAM_NEW_FACILITYNAME = "newFacilityName";

    /**
     * Resolved through Koin on the first getValue call.
     */
    private final Lazy<FacilityInfoService> facilityInfoServiceLazy = KoinJavaComponent.inject(FacilityInfoService.class);

    /**
     * Called before the checkbox is set in the load callback, so the checkbox listener sees a
     * non-null facility.
     */
    public void setFacility(JSONObject facility) {
        this.facility = facility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_facility_infos);

        // TOPBAR
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());

            return insets;
        });

        // Must run before any of the init methods, since they all use the bound fields.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        // Construct TOPBAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.DIALOGS___UPDATE_FACILITY___TITLE_UPDATE);

        initCountrySpinner();
        initUserAddress();
        initListeners();
        initOwnerAddressCheckbox();

        // facilityId has to be set before getFacilityInfo, which sends it with the request.
        facilityId = getIntent().getIntExtra("FACILITY_ID", 0);
        getFacilityInfo();
    }

    /**
     * Closes this activity when the home button is pressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ChangeFacilityInfosActivity.this.finish();
                break;
            default:
                break;
        }

        // The home item finishes the activity but still falls through to the superclass, whose
        // return value is used.
        return super.onOptionsItemSelected(item);
    }

    private void initCountrySpinner() {
        GetCountriesService service = new GetCountriesService(this);
        service.getCountries(new GetCountriesService.GetCountriesCallback() {
            @Override
            public void onCountriesLoaded(List<Country> result) {
                // countryList keeps the same order as the adapter's labels, so a spinner position
                // indexes straight into it in getCountry and selectCountry.
                ChangeFacilityInfosActivity.this.countryList = result;
                List<String> strings = new ArrayList<>();

                for(Country country: result) {
                    strings.add(country.getLabel());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(ChangeFacilityInfosActivity.this, android.R.layout.simple_spinner_item, strings);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spCountry.setAdapter(adapter);
                // Requests the user record again once the countries have arrived.
                initUserAddress();
            }

            @Override
            public void onCountriesLoadedError(String errorMessage) {
                // On failure, countryList stays null and the spinner stays empty. getCountry then
                // yields "" and selectCountry does nothing. The failure is logged and shown.
                Log.e(TAG, errorMessage);
                Toast.makeText(ChangeFacilityInfosActivity.this, errorMessage != null ? errorMessage : getString(R.string.COMMON___ERROR), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initUserAddress() {
        // Uses the id of the locally stored user; the fetched User is kept in userInfo.
        int id = UserDataManager.getInstance(this).getUserData().getId();
        GetUserService getUserService = new GetUserService(this);
        getUserService.getUser(id, new GetUserService.GetUserCallback() {
            @Override
            public void onUserDataRetrieved(User result) {
                userInfo = result;
            }

            @Override
            public void onUserDataRetrievedError(String result) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(ChangeFacilityInfosActivity.this);
            }
        });
    }

    private void initOwnerAddressCheckbox() {
        // Both the enabled and disabled states use colorText, so the box tint does not change when
        // the box is disabled.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled }, // disabled
                new int[] {  android.R.attr.state_enabled }  // enabled
        };

        int[] colors = new int[] {
                ContextCompat.getColor(this, R.color.colorText),
                ContextCompat.getColor(this, R.color.colorText)
        };

        ColorStateList myColorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(cbInheritOwnerAddress, myColorStateList);

        cbInheritOwnerAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box before the facility has loaded is undone. The setChecked(false)
                // call re-enters this listener with isChecked false, which takes the last branch
                // and re-enables the address fields.
                if (isChecked && facility == null) {
                    cbInheritOwnerAddress.setChecked(false);
                } else if (!ownerAdressAvailable) {
                    cbInheritOwnerAddress.setChecked(false);
                    Toast.makeText(getApplicationContext(), R.string.DIALOGS___UPDATE_FACILITY___INHERIT_OWNER_ADDRESS_DISABLED, Toast.LENGTH_LONG).show();
                } else {
                    if (isChecked) {
                        try {
                            // Owner and address are read as strings and parsed again as JSON. A
                            // missing key throws JSONException, which is only logged and leaves
                            // the fields partly filled.
                            JSONObject ownerObject = new JSONObject(facility.getString("owner"));
                            JSONObject addressObject = new JSONObject(ownerObject.getString("address"));

                            etCity.setText(addressObject.getString("city"));
                            etStreet.setText(addressObject.getString("street"));
                            etZip.setText(addressObject.getString("zip"));
                            selectCountry(addressObject.getString("country"));

                            // The setText calls have already run the text watchers; this
                            // re-evaluates once all fields and the country are set, and it yields
                            // true because the box is checked.
                            setAcceptButton(isFormValid());
                        } catch (JSONException e) {
                            Log.e(TAG, "Exception occured", e);
                        }
                    }

                    // The address inputs are locked while the owner's address is used and unlocked
                    // when the box is cleared.
                    etStreet.setEnabled(!isChecked);
                    etCity.setEnabled(!isChecked);
                    etZip.setEnabled(!isChecked);
                    spCountry.setEnabled(!isChecked);
                }
            }
        });
    }

    /**
     * Selects the first country whose code equals countryCode; an unknown code or an unloaded list
     * leaves the selection unchanged.
     */
    private void selectCountry(String countryCode) {
        if(countryList != null) {
            for (Country country : countryList) {
                if (country.getCode().equals(countryCode)) {
                    spCountry.setSelection(countryList.indexOf(country));
                    break;
                }
            }
        }
    }

    @OnClick(R.id.bt_cancel)
    public void cancelChanges() {
        finish();
    }

    @OnClick(R.id.bt_save)
    public void saveChanges() {
        saveFacilityInfo();
    }

    private void getFacilityInfo() {
        int userId = UserDataManager.getInstance(this).getUserData().getId();

        facilityInfoServiceLazy.getValue().getFacilityInfoData(userId, facilityId, new FacilityInfoService.FacilityInfoCallback<JSONObject>() {
            @Override
            public void onFacilityInfoSuccess(JSONObject result) {
                // Stored first so that the checkbox listener below can read the owner address.
                setFacility(result);

                try {
                    JSONObject systemInfoObject = new JSONObject(result.getString("systemInfo"));
                    JSONObject equipmentNumberObject = new JSONObject(systemInfoObject.getString("equipmentNumber"));

                    etEquipmentNumber.setText(String.valueOf(equipmentNumberObject.getString("value")));
                    etFacilityName.setText(result.getString("facilityName"));

                    // The flag is compared as the string "true", the same form saveFacilityInfo
                    // writes.
                    if(result.getString("inheritOwnerAddress").contentEquals("true")) {
                        // using owner address
                        cbInheritOwnerAddress.setChecked(true);
                        // Checking the box above has already filled and locked the fields through
                        // its listener; these lines set the same values again.
                        JSONObject ownerObject = new JSONObject(result.getString("owner"));
                        JSONObject addressObject = new JSONObject(ownerObject.getString("address"));

                        etCity.setText(addressObject.getString("city"));
                        etStreet.setText(addressObject.getString("street"));
                        etZip.setText(addressObject.getString("zip"));
                        selectCountry(addressObject.getString("country"));
                    } else {
                        // using facility address
                        JSONObject addressObject = new JSONObject(result.getString("address"));

                        etCity.setText(addressObject.getString("city"));
                        etStreet.setText(addressObject.getString("street"));
                        etZip.setText(addressObject.getString("zip"));
                        selectCountry(addressObject.getString("country"));

                        JSONObject ownerObject = new JSONObject(result.getString("owner"));
                        // ownerAdressAvailable can become false only in this branch; when the
                        // facility already inherits, the owner address is taken as present.
                        if(!ownerObject.has("address")) {
                            ownerAdressAvailable = false;
                        }
                    }
                } catch (JSONException e) {
                    // A missing or malformed key stops the filling at that point, but the facility
                    // is already stored, so saving is still possible.
                    Log.e(TAG, "Exception occured", e);
                }
            }

            @Override
            public void onFacilityInfoError(String result) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInvalidCredentials() {
                Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveFacilityInfo() {
        // Nothing is saved until the facility has loaded.
        if (facility == null) {
            return;
        }

        // Disabled while the request runs so it cannot be sent twice; it is re-enabled only on an
        // error or invalid credentials.
        setAcceptButton(false);

        int userId = UserDataManager.getInstance(this).getUserData().getId();
        final String newFacilityName = etFacilityName.getText().toString();

        String city = etCity.getText().toString();
        String street = etStreet.getText().toString();
        String zip = etZip.getText().toString();
        String country = getCountry();

        if(cbInheritOwnerAddress.isChecked()) {
            try {
                facility.put("facilityName", newFacilityName);
                // Removing "address" leaves only the owner's address on record for the facility;
                // the inherit flag is written as a string.
                facility.remove("address");
                facility.put("inheritOwnerAddress", "true");
            } catch (JSONException e) {
                Log.e(TAG, "Exception occured", e);
            }
        } else {
            try {
                facility.put("facilityName", newFacilityName);
                facility.put("inheritOwnerAddress", "false");

                // A new address object replaces any previous one. Its country is the spinner's
                // code, for example "" when no countries were loaded.
                JSONObject addressObject = new JSONObject();
                addressObject.put("city", city);
                addressObject.put("street", street);
                addressObject.put("zip", zip);
                addressObject.put("country", country);
                facility.put("address", addressObject);
            } catch (JSONException e) {
                Log.e(TAG, "Exception occured", e);
            }
        }

        facilityInfoServiceLazy.getValue().saveFacilityInfoData(userId, facilityId, facility, new FacilityInfoService.FacilityInfoCallback<String>() {
            @Override
            public void onFacilityInfoSuccess(String result) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(PARAM_NEW_FACILITYNAME, newFacilityName);
                // The result code is REQUEST_CHANGE_FACILITYINFOS, and the name captured when the
                // save started is returned.
                setResult(REQUEST_CHANGE_FACILITYINFOS, returnIntent);
                finish();
            }

            @Override
            public void onFacilityInfoError(String result) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                setAcceptButton(true);
            }

            @Override
            public void onInvalidCredentials() {
                Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
                setAcceptButton(true);
            }
        });
    }

    /**
     * Returns the code at the spinner's position, or "" when the country list is null or the
     * position is not below its size.
     */
    private String getCountry() {
        if(countryList == null) return "";

        int selectedItemPosition = spCountry.getSelectedItemPosition();

        if(selectedItemPosition < countryList.size()) {
            return countryList.get(selectedItemPosition).getCode();
        }

        return "";
    }

    private void setAcceptButton(boolean enabled) {
        btSave.setEnabled(enabled);
        // The colour mirrors the state: colorPrimary when enabled, colorGray when not.
        btSave.setBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.colorPrimary : R.color.colorGray));
    }

    /**
     * With the inherit box checked, the form always counts as valid, even with an empty name.
     * Otherwise the name, street, city and zip must each hold at least one character; an empty zip
     * alone, for example, makes the form invalid.
     */
    private boolean isFormValid() {
        if(cbInheritOwnerAddress.isChecked()) {
            return true;
        } else {
            return etFacilityName.getText().length() > 0 && etStreet.getText().length() > 0 &&
                    etCity.getText().length() > 0 && etZip.getText().length() > 0;
        }
    }

    /**
     * Each of the four text fields gets its own watcher; the country spinner and the equipment
     * number are not watched.
     */
    private void initListeners() {
        etFacilityName.addTextChangedListener(new EditTextWatcher());

        etStreet.addTextChangedListener(new EditTextWatcher());

        etCity.addTextChangedListener(new EditTextWatcher());

        etZip.addTextChangedListener(new EditTextWatcher());
    }

    /**
     * Recomputes validity after every change, including the setText calls made while the form is
     * filled.
     */
    private class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean formValid = isFormValid();
            setAcceptButton(formValid);
        }
    }
}
