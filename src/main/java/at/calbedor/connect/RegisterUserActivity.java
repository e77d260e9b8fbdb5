/*
 * Shows a registration form whose Register button is enabled only while every required field
 * passes local checks, then submits the values to RegisterUserService and opens a confirmation
 * screen on success. onCreate binds the views and loads countries from the server into a spinner
 * whose first row is a hint. It fills the salutation spinner the same way, builds the terms
 * sentence with clickable links and wires the buttons. Every text change, checkbox toggle and
 * spinner selection recomputes isFormValid and the inline field errors. onPause cancels pending
 * REST requests, and onResume reloads the countries if they had not arrived yet.
 */
package at.calbedor.connect;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import at.calbedor.connect.model.Country;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.services.GetCountriesService;
import at.calbedor.connect.services.RegisterUserService;
import at.calbedor.connect.tablet.ConfirmationUserTabActivity;
import at.calbedor.connect.tablet.PrivacyTabActivity;
import at.calbedor.connect.tablet.TermsUseTabActivity;
import at.calbedor.connect.utils.ClientNumberUtils;
import at.calbedor.connect.utils.CommonUtils;
import at.calbedor.connect.utils.LanguageUtils;
import at.calbedor.connect.utils.PasswordUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class that show register user form
 */
public class RegisterUserActivity extends AppCompatActivity {

    private static final String API_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";

    //region Binded variables
    @BindView(R.id.et_user_name)
    TextInputEditText etUsername;
    @BindView(R.id.et_client_number)
    TextInputEditText etClientNumber;
    @BindView(R.id.sp_salutation)
    Spinner spSalutation;
    @BindView(R.id.et_title)
    TextInputEditText etTitle;
    @BindView(R.id.et_first_name)
    TextInputEditText etFirstName;
    @BindView(R.id.et_last_name)
    TextInputEditText etLastName;
    @BindView(R.id.et_street)
    TextInputEditText etStreet;
    @BindView(R.id.et_city)
    TextInputEditText etCity;
    @BindView(R.id.et_post_code)
    TextInputEditText etPostCode;
    @BindView(R.id.sp_country)
    Spinner spCountry;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.et_password_repeat)
    TextInputEditText etPasswordRepeat;
    @BindView(R.id.cb_tos)
    AppCompatCheckBox cbTos;
    @BindView(R.id.tv_tos)
    TextView tvTos;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.tl_password)
    TextInputLayout tlPassword;
    @BindView(R.id.tl_password_repeat)
    TextInputLayout tlPasswordRepeat;
    @BindView(R.id.tl_client_number)
    TextInputLayout tlClientNumber;
    @BindView(R.id.tl_user_name)
    TextInputLayout tlUsername;
    @BindView(R.id.tv_salutation)
    TextView tvSalutation;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    //endregion

    //region Private variables
    private String TAG = "RegisterUserActivity";
    /**
     * Set only when the server returns countries. Its order matches spinner rows 1..n, since row 0
     * is the hint, so getCountry reads it with an offset of one. Stays null until a load succeeds.
     */
    private List<Country> countryList;
    /**
     * Set in onPause when countryList is still null, because cancelling all requests there also
     * drops an unfinished country load; onResume then starts the load again and clears the flag.
     */
    private boolean countriesReloadNeeded;
    //endregion

    //region Activity methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_user);

        // Must run right after setContentView and before the init calls below, since they all use
        // the bound view fields.
        ButterKnife.bind(this);

        CommonUtils.adjustFontScale(this);

        // The country request is asynchronous, so spCountry has no adapter until the callback
        // runs; until then no position above 0 can be selected and isValidCountry stays false.
        initCountrySpinner();
        initSaluation();
        initTos();
        initButtons();

        // Listeners are attached last, after the spinners, terms text and buttons are set up.
        initListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels every pending request of the shared client, not only the ones started by this
        // screen.
        EvoRestClient.cancelAllRequests();
        // Example: leaving the screen before the list arrives leaves countryList null, so the flag
        // becomes true and the next onResume reloads; after a successful load it becomes false.
        countriesReloadNeeded = countryList == null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the reload; a later pause sets it again if this load has not
        // finished either.
        if (countriesReloadNeeded) {
            countriesReloadNeeded = false;
            initCountrySpinner();
        }
    }
    //endregion

    //region Private methods

    /**
     * Init all the listeners
     */
    private void initListeners() {
        // Each field gets its own watcher instance, but every watcher re-checks the whole form, so
        // one edit refreshes all field errors and the button.
        etUsername.addTextChangedListener(new EditTextWatcher());

        etClientNumber.addTextChangedListener(new EditTextWatcher());

        etFirstName.addTextChangedListener(new EditTextWatcher());

        etLastName.addTextChangedListener(new EditTextWatcher());

        etStreet.addTextChangedListener(new EditTextWatcher());

        etCity.addTextChangedListener(new EditTextWatcher());

        etPostCode.addTextChangedListener(new EditTextWatcher());

        etPassword.addTextChangedListener(new EditTextWatcher());

        etPasswordRepeat.addTextChangedListener(new EditTextWatcher());

        // The checkbox has no text watcher, so toggling it triggers the same form check directly.
        cbTos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAcceptButton(isFormValid());
            }
        });
    }

    /**
     * Enabled or disabled the button
     *
     * @param enable indicate if enable or disable it
     */
    private void setAcceptButton(boolean enable) {
        btRegister.setEnabled(enable);

        // Enabled state and colour always change together, so the button looks grey whenever it
        // cannot be pressed.
        btRegister.setBackgroundColor(ContextCompat.getColor(this, enable ? R.color.colorPrimary : R.color.colorGray));
    }

    /**
     * Check if all the fields are valid
     *
     * @return boolean value indicating if form is valid or invalid
     */
    private boolean isFormValid() {
        // Checks run left to right and stop at the first failure. The client number is optional
        // (empty passes) and the title is not checked at all. Both passwords need at least 8
        // characters, must be equal and must pass PasswordUtils. Example: with a valid email, a
        // salutation and country picked, all address fields filled and the box ticked, "Abcdefg1"
        // twice gives true if PasswordUtils accepts it, while a repeat of "Abcdefg2" gives false
        // at the equals check.
        return etUsername.getText().length() > 0 && isValidEmail() &&
                isValidClientNumber() &&
                isValidSalutation() &&
                isValidCountry() &&
                etFirstName.getText().length() > 0 &&
                etLastName.getText().length() > 0 &&
                etStreet.getText().length() > 0 &&
                etCity.getText().length() > 0 &&
                etPostCode.getText().length() > 0 &&
                etPassword.getText().length() >= 8 &&
                etPasswordRepeat.getText().length() >= 8 &&
                etPassword.getText().toString().equals(etPasswordRepeat.getText().toString()) && PasswordUtils.isValidPassword(etPassword.getText().toString()) &&
                cbTos.isChecked();
    }

    /**
     * Indicate if the password is correct
     *
     * @return true if the password is valid
     */
    private boolean isValidPassword() {
        // An empty password is reported invalid here without calling PasswordUtils; the watcher
        // still shows no error for it, because it also requires non-empty text.
        if (etPassword.getText().length() == 0) {
            return false;
        }

        return PasswordUtils.isValidPassword(etPassword.getText().toString());
    }

    /**
     * Indicate if both passwords are equals
     *
     * @return true if both passwords are equals
     */
    private boolean equalPasswords() {
        // Returns false for an empty repeat even when the first password is empty too.
        if (etPasswordRepeat.getText().length() == 0) {
            return false;
        }

        return etPassword.getText().toString().equals(etPasswordRepeat.getText().toString());
    }

    /**
     * Indicate if salutation is selected
     *
     * @return true if a salutation is selected
     */
    private boolean isValidSalutation() {
        // Row 0 is the hint entry of the salutation array, so any other row counts as a choice.
        return spSalutation.getSelectedItemPosition() != 0;
    }

    /**
     * Indicate if country is selected
     *
     * @return true if a country is selected
     */
    private boolean isValidCountry() {
        // Row 0 is the hint; without an adapter the position is not above 0 either, so the check
        // fails until the countries load and one is picked.
        return spCountry.getSelectedItemPosition() > 0;
    }

    /**
     * Indicate if the username is a valid email
     *
     * @return true if the username is a valid email
     */
    private boolean isValidEmail() {
        // The username doubles as the email address and is matched against the platform's email
        // pattern.
        return Patterns.EMAIL_ADDRESS.matcher(etUsername.getText().toString()).matches();
    }

    /**
     * Indicate if the customer id is valid or not
     *
     * @return true if the client id is valid
     */
    private boolean isValidClientNumber() {
        // The client number is optional: empty text is valid, and only non-empty text goes to
        // ClientNumberUtils.
        if (etClientNumber.getText().length() == 0) {
            return true;
        }

        return ClientNumberUtils.isValidClientNumber(etClientNumber.getText().toString());
    }

    /**
     * Call the service to register a new user
     */
    private void registerUser() {
        // A new service object is made for each submission; the callback passed below handles the
        // three possible results.
        RegisterUserService registerUserService = new RegisterUserService(this);

        // Values are read from the views at click time; salutation and country are mapped to
        // service values by getSalutation and getCountry instead of sending the shown labels.
        registerUserService.registerUser(etUsername.getText().toString(),
                etClientNumber.getText().toString(),
                getSalutation(),
                etTitle.getText().toString(),
                etFirstName.getText().toString(),
                etLastName.getText().toString(),
                etStreet.getText().toString(),
                etCity.getText().toString(),
                etPostCode.getText().toString(),
                getCountry(),
                etPassword.getText().toString(),
                etPasswordRepeat.getText().toString(),
                cbTos.isChecked(),
                new RegisterUserService.RegisterUserCallback() {
                    @Override
                    public void onRegisteredUser() {
                        Intent intent;
                        // The isTablet resource chooses between the tablet and phone confirmation
                        // screens.
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            intent = new Intent(RegisterUserActivity.this, ConfirmationUserTabActivity.class);
                        } else {
                            intent = new Intent(RegisterUserActivity.this, ConfirmationUserActivity.class);
                        }
                        // The confirmation screen receives the email, with resendPincode false
                        // because the account was just created.
                        intent.putExtra("email", etUsername.getText().toString());
                        intent.putExtra("resendPincode", false);
                        startActivity(intent);
                        // Finishing removes the form, so Back from the confirmation screen does
                        // not return to it.
                        finish();
                    }

                    @Override
                    public void onRegisteredUserNotActivated() {
                        Intent intent;
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            intent = new Intent(RegisterUserActivity.this, ConfirmationUserTabActivity.class);
                        } else {
                            intent = new Intent(RegisterUserActivity.this, ConfirmationUserActivity.class);
                        }
                        intent.putExtra("email", etUsername.getText().toString());
                        // Same navigation as a new registration, but resendPincode is true for an
                        // account that exists and is not yet activated.
                        intent.putExtra("resendPincode", true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onRegisteredUserError(String errorMessage) {
                        // The form stays open with its input, so the user can correct it and press
                        // Register again.
                        Toast.makeText(RegisterUserActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Set the buttons listeners
     */
    private void initButtons() {
        btCancel.setOnClickListener(view -> finish());

        btRegister.setOnClickListener(view -> registerUser());

        // Register starts disabled; only setAcceptButton enables it, after isFormValid passes.
        btRegister.setEnabled(false);
    }

    /**
     * Load the countries from server and fill the spinner with the resulta
     */
    private void initCountrySpinner() {
        // Runs from onCreate, and again from onResume when an earlier load was cancelled by
        // onPause.
        GetCountriesService getCountriesService = new GetCountriesService(this);

        getCountriesService.getCountries(new GetCountriesService.GetCountriesCallback() {
            @Override
            public void onCountriesLoaded(List<Country> countries) {
                countryList = countries;

                List<String> countryListNames = new ArrayList<>();
                // Row 0 is a hint label, which puts each country one row below its index in
                // countryList.
                countryListNames.add(getString(R.string.country_name));
                for (Country country : countries) {
                    countryListNames.add(country.getLabel());
                }

                // Each successful load installs a new adapter and listener, replacing any earlier
                // ones.
                SpinnerAdapter languageAdapter = new SpinnerAdapter(RegisterUserActivity.this, android.R.layout.simple_spinner_item, countryListNames);
                languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spCountry.setAdapter(languageAdapter);

                spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The label above the spinner is shown once a real country is picked and
                        // is not hidden again here.
                        if (i > 0) {
                            tvCountry.setVisibility(View.VISIBLE);
                        }

                        // Country selection takes part in form validity, so the button is
                        // re-checked on each selection.
                        setAcceptButton(isFormValid());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            @Override
            public void onCountriesLoadedError(String message) {
                // A failure is logged and shown, and spCountry is left without an adapter until
                // the next resume requests the countries again.
                Log.e(TAG, message);
                Toast.makeText(RegisterUserActivity.this, message != null ? message : getString(R.string.COMMON___ERROR), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Init the tos
     */
    private void initTos() {
        // Both the disabled and enabled states map to the same colour, so the checkbox keeps its
        // normal look when disabled.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled}, // enabled
        };

        int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.colorText),
                ContextCompat.getColor(this, R.color.colorText)
        };

        ColorStateList myList = new ColorStateList(states, colors);

        CompoundButtonCompat.setButtonTintList(cbTos, myList);

        // The link labels are separate strings that are expected to appear inside the full terms
        // sentence.
        String tos = getString(R.string.accept_tos);
        String tosLink = getString(R.string.LINKS___INFO___LINK_TERMS_OF_USE);
        String privacyLink = getString(R.string.LINKS___INFO___LINK_PRIVACY);

        SpannableStringBuilder spanTxt = new SpannableStringBuilder(tos);

        // Only a label found after the first character of the sentence gets a span; a label that
        // is absent (-1) or at index 0 stays plain text.
        int tosPosition = tos.indexOf(tosLink);
        if (tosPosition > 0) {
            spanTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        intent = new Intent(RegisterUserActivity.this, TermsUseTabActivity.class);
                    } else {
                        intent = new Intent(RegisterUserActivity.this, TermsUseActivity.class);
                    }
                    // The terms page gets the current language code, or "en" when that code is not
                    // in the supported_languages array.
                    String languageCode = LanguageUtils.getCurrentLanguage();

                    intent.putExtra("langCode", !isSupportedLanguage(languageCode) ? "en" : languageCode);

                    startActivity(intent);
                }
            }, tosPosition, tosPosition + tosLink.length(), 0);

            // Colours the same range as the clickable span so the link stands out from the rest of
            // the sentence.
            spanTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), tosPosition, tosPosition + tosLink.length(), 0);
        }

        // The privacy label is located and linked the same way as the terms label, with the same
        // index rule.
        int privacyPosition = tos.indexOf(privacyLink);
        if (privacyPosition > 0) {
            spanTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        intent = new Intent(RegisterUserActivity.this, PrivacyTabActivity.class);
                    } else {
                        intent = new Intent(RegisterUserActivity.this, PrivacyActivity.class);
                    }
                    // The privacy page gets the same language fallback to "en" as the terms page.
                    String languageCode = LanguageUtils.getCurrentLanguage();

                    intent.putExtra("langCode", !isSupportedLanguage(languageCode) ? "en" : languageCode);

                    startActivity(intent);
                }
            }, privacyPosition, privacyPosition + privacyLink.length(), 0);

            spanTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), privacyPosition, privacyPosition + privacyLink.length(), 0);
        }

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        tvTos.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Init all the saluations
     */
    private void initSaluation() {
        // The first array entry is the hint row; the remaining entries line up, in order, with
        // salutations_service.
        List<String> salutationNames = Arrays.asList(getResources().getStringArray(R.array.saluations));
        SpinnerAdapter countryAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, salutationNames);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSalutation.setAdapter(countryAdapter);

        spSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The salutation label is shown once a real choice is made and is not hidden again
                // here.
                if (i > 0) {
                    tvSalutation.setVisibility(View.VISIBLE);
                }

                setAcceptButton(isFormValid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Get the value of salutation field
     *
     * @return Salutation field
     */
    private String getSalutation() {
        int salutationPos = spSalutation.getSelectedItemPosition();

        if (salutationPos > 0) {
            // Example: spinner row 2 maps to salutations_service[1], the service value for the
            // second real salutation.
            return getResources().getStringArray(R.array.salutations_service)[salutationPos - 1];
        }

        // An empty string is sent when only the hint row is selected.
        return "";
    }

    /**
     * Get the value of country field
     *
     * @return Address country code
     */
    private String getCountry() {
        int countryPos = spCountry.getSelectedItemPosition();

        if (countryPos > 0) {
            // Example: spinner row 3 maps to countryList.get(2) and sends that country's code;
            // this relies on countryList being the list that filled the current adapter.
            return countryList.get(countryPos - 1).getCode();
        }

        // An empty string is sent when no country is picked.
        return "";
    }

    /**
     * Lauch a url in a default browser
     *
     * @param url Url to launch on browser
     */
    private void launchBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Check if current language is supported
     *
     * @param currentLanguage Language to check
     * @return Boolean value indicating if the currentlanguage is supported
     */
    private boolean isSupportedLanguage(String currentLanguage) {
        // Exact, case-sensitive match against each entry of supported_languages.
        for (String language : getResources().getStringArray(R.array.supported_languages)) {
            if (language.equals(currentLanguage)) {
                return true;
            }
        }

        return false;
    }
    //endregion

    //region Private classes
    private class SpinnerAdapter extends ArrayAdapter<String> {
        public SpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            // The drop-down row layout used by both spinners is a single text view, so the cast
            // holds for them.
            TextView tv = (TextView) view;
            if (position == 0) {
                tv.setTextColor(Color.GRAY);
            } else {
                tv.setTextColor(Color.BLACK);
            }
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling row 0 keeps the hint from being picked from the list, though it remains
            // the initial selection.
            return position != 0;
        }
    }

    /**
     * Runs every field check after each edit of any watched field. Each error appears only while
     * its field has text, so untouched fields show no error.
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
            if (!isValidPassword() && etPassword.getText().length() > 0) {
                tlPassword.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR));
            } else {
                tlPassword.setErrorEnabled(false);
            }

            if (!equalPasswords() && etPasswordRepeat.getText().length() > 0) {
                tlPasswordRepeat.setError(getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH));
            } else {
                tlPasswordRepeat.setErrorEnabled(false);
            }

            if (!isValidEmail() && etUsername.getText().length() > 0) {
                tlUsername.setError(getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID));
            } else {
                tlUsername.setErrorEnabled(false);
            }

            if (!isValidClientNumber() && etClientNumber.getText().length() > 0) {
                etClientNumber.setError(getString(R.string.COMMON___INVALID_CUSTOMER_ID));
            } else {
                tlClientNumber.setErrorEnabled(false);
            }

            // The button state is recomputed last, after the error messages have been updated.
            setAcceptButton(isFormValid());
        }
    }
    //endregion
}
