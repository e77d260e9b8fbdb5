/*
 * Shows a form for editing the signed-in user's profile and sends the edited values to
 * EditUserProfileService. onCreate binds the views and loads the country list first, and only
 * after that succeeds does it fetch the user, because both country spinner setups read
 * countryList. Both spinners start with a grey, non-selectable placeholder at position 0, so
 * spinner position i maps to backing array index i-1 when values are read back. Text watchers and
 * the salutation listener re-check the whole form after each change and enable or grey out the
 * save button. A save finishes the activity on success, shows a toast on error and opens login on
 * invalid credentials.
 */
package at.calbedor.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.Country;
import at.calbedor.connect.model.User;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.EditUserProfileService;
import at.calbedor.connect.services.GetCountriesService;
import at.calbedor.connect.services.GetUserService;
import at.calbedor.connect.utils.ClientNumberUtils;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditUserProfileActivity extends AppCompatActivity {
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
  @BindView(R.id.et_zip)
  TextInputEditText etZip;
  @BindView(R.id.et_city)
  TextInputEditText etCity;
  @BindView(R.id.sp_country)
  Spinner spCountry;
  @BindView(R.id.bt_save)
  Button btSave;
  @BindView(R.id.tl_client_number)
  TextInputLayout tlClientNumber;

  /**
   * Null until the countries call succeeds; spCountry position i shows entry i-1 of this list
   * because position 0 is the placeholder.
   */
  private List<Country> countryList;
  /**
   * Stays null when the fetched user has no data, in which case getEmail sends an empty string.
   */
  private User.UserData userData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_user_profile);

    // Adds the status bar height as top padding of the app bar while keeping its other paddings,
    // and returns the insets unconsumed so other views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
      // apply the insets as padding to the view here
      Insets inset = insets.getInsets(WindowInsetsCompat.Type.statusBars());
      v.setPadding(v.getPaddingLeft(), inset.top, v.getPaddingRight(), v.getPaddingBottom());
      return insets;
    });

    // Must come after setContentView, because the binding searches the window's views, and before
    // loadCountries and initListeners, which use the bound fields.
    ButterKnife.bind(this);

    CommonUtils.adjustFontScale(this);

    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    getSupportActionBar().setTitle(R.string.DIALOGS___UPDATE_USER___TITLE);

    // loadUserProfile is started from this call's success callback, not here, so countries are
    // always in place before the user's country is looked up.
    loadCountries();

    initListeners();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Only the up arrow is handled; it finishes the activity and still falls through to the
    // superclass.
    switch (id) {
      case android.R.id.home:
        finish();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.bt_cancel)
  public void cancel() {
    finish();
  }

  @OnClick(R.id.bt_save)
  public void saveUserProfile() {
    // The id comes from the locally stored user data, not from the userData fetched for the form.
    int userId = UserDataManager.getInstance(this).getUserData().getId();

    EditUserProfileService service = new EditUserProfileService((this));
    service.updateUser(userId,
        etClientNumber.getText().toString(),
        getEmail(),
        getSalutation(),
        etFirstName.getText().toString(),
        etLastName.getText().toString(),
        etTitle.getText().toString(),
        etCity.getText().toString(),
        getCountry(),
        etStreet.getText().toString(),
        etZip.getText().toString(),
        new EditUserProfileService.EditUserProfileCallback() {
          @Override
          public void onUserSaveSuccess() {
            finish();
          }

          @Override
          public void onUserSaveError(String errorMessage) {
            // On error the activity stays open with the entered values so the user can try again.
            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
          }

          @Override
          public void onInvalidCredentials() {
            ActivityExtensionsKt.startLoginActivity(EditUserProfileActivity.this);
          }
        });
  }

  private String getEmail() {
    if (userData != null) {
      return userData.getEmail();
    }

    return "";
  }

  /**
   * Display position 0 is the placeholder, so position 2 returns salutations_service[1]. The
   * placeholder, or no selection at all (position -1), yields an empty string.
   */
  private String getSalutation() {
    int index = spSalutation.getSelectedItemPosition();

    if (index > 0) {
      String[] salutations = getResources().getStringArray(R.array.salutations_service);

      return salutations[index - 1];
    }

    return "";
  }

  /**
   * Same offset as salutations: position 3 returns the code of countryList.get(2). No selection or
   * the placeholder gives an empty string, and countryList is never read in that case.
   */
  private String getCountry() {
    int index = spCountry.getSelectedItemPosition();

    if (index > 0) {
      return countryList.get(index - 1).getCode();
    }

    return "";
  }

  /**
   * Each watched field gets its own watcher instance; the title field has none, so title edits do
   * not re-check the form.
   */
  private void initListeners() {
    etClientNumber.addTextChangedListener(new EditTextWatcher());
    etLastName.addTextChangedListener(new EditTextWatcher());
    etFirstName.addTextChangedListener(new EditTextWatcher());
    etStreet.addTextChangedListener(new EditTextWatcher());
    etCity.addTextChangedListener(new EditTextWatcher());
    etZip.addTextChangedListener(new EditTextWatcher());
  }

  private void loadCountries() {
    GetCountriesService service = new GetCountriesService(this);
    service.getCountries(new GetCountriesService.GetCountriesCallback() {
      @Override
      public void onCountriesLoaded(List<Country> countries) {
        countryList = countries;
        loadUserProfile();
      }

      @Override
      public void onCountriesLoadedError(String errorMessage) {
        // When countries fail, the user profile is never loaded and the form stays unfilled.
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
      }
    });
  }

  private void loadUserProfile() {
    int userId = UserDataManager.getInstance(this).getUserData().getId();
    GetUserService getUserService = new GetUserService(this);
    getUserService.getUser(userId, new GetUserService.GetUserCallback() {
      @Override
      public void onUserDataRetrieved(User user) {
        initUserProfile(user);
      }

      @Override
      public void onUserDataRetrievedError(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
      }

      @Override
      public void onInvalidCredentials() {
        ActivityExtensionsKt.startLoginActivity(EditUserProfileActivity.this);
      }
    });
  }

  private void initUserProfile(User user) {
    // Without user data nothing is filled in and neither spinner receives an adapter.
    if (user.getUserData() != null) {
      userData = user.getUserData();

      etClientNumber.setText(userData.getCustomerId());
      etTitle.setText(userData.getTitle());
      etFirstName.setText(userData.getFirstname());
      etLastName.setText(userData.getSurname());

      initSaluation(userData.getSalutation());

      // With no address the country spinner falls back to preselecting the first country.
      if (userData.getAddress() != null) {
        User.UserData.Address address = userData.getAddress();
        etCity.setText(address.getCity());
        etZip.setText(address.getZip());
        etStreet.setText(address.getStreet());

        initCountrySpinner(address.getCountry());
      } else {
        initCountrySpinner();
      }
    }
  }

  /**
   * Labels come from R.array.saluations, while the stored value is matched against
   * R.array.salutations_service. Service index i is shown at spinner position i+1, so a saved
   * value equal to salutations_service[0] selects position 1. With no match the placeholder stays
   * selected and isValidSalutation fails.
   */
  private void initSaluation(String saluation) {
    final List<String> saluationsList = Arrays.asList(getResources().getStringArray(R.array.saluations));

    SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, saluationsList);

    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spSalutation.setAdapter(spinnerArrayAdapter);

    // Every selection change re-runs the form check and updates the save button.
    spSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setAcceptButton(isFormValid());
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    String[] saluations = getResources().getStringArray(R.array.salutations_service);

    for (int i = 0; i < saluations.length; i++) {
      if (saluations[i].equals(saluation)) {
        spSalutation.setSelection(i + 1);
        break;
      }
    }
  }

  /**
   * Builds the placeholder plus one label per country and preselects position 1, which is the
   * first entry of countryList.
   */
  private void initCountrySpinner() {
    List<String> countryLabelList = new ArrayList<>();
    countryLabelList.add(getString(R.string.DIALOGS___UPDATE_FACILITY___PLACEHOLDER_COUNTRY));

    for (Country country : countryList) {
      countryLabelList.add(country.getLabel());
    }

    SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, countryLabelList);

    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spCountry.setAdapter(spinnerArrayAdapter);
    spCountry.setSelection(1);
  }

  private void initCountrySpinner(String selectedCountry) {
    List<String> countryLabelList = new ArrayList<>();
    countryLabelList.add(getString(R.string.DIALOGS___UPDATE_FACILITY___PLACEHOLDER_COUNTRY));

    // Stays 0 when no code matches, so the fallback below selects the first country. If the code
    // matches countryList index 4, the spinner selects position 5. When several countries match,
    // the last one wins.
    int position = 0;
    for (Country country : countryList) {
      if (country.getCode().equals(selectedCountry)) {
        position = countryList.indexOf(country);
      }
      countryLabelList.add(country.getLabel());
    }

    SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, countryLabelList);

    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spCountry.setAdapter(spinnerArrayAdapter);
    spCountry.setSelection(position + 1);
  }

  /**
   * The client number may be empty and the title is not checked. Salutation and country must both
   * be past the placeholder.
   */
  private boolean isFormValid() {
    return isValidClientNumber() &&
        etFirstName.getText().length() > 0 &&
        etLastName.getText().length() > 0 &&
        etStreet.getText().length() > 0 &&
        etZip.getText().length() > 0 &&
        etCity.getText().length() > 0 &&
        isValidSalutation() &&
        isValidCountry();
  }

  private boolean isValidClientNumber() {
    // An empty client number counts as valid; any text must pass ClientNumberUtils.
    if (etClientNumber.getText().length() == 0) {
      return true;
    }

    return ClientNumberUtils.isValidClientNumber(etClientNumber.getText().toString());
  }

  private boolean isValidSalutation() {
    return spSalutation.getSelectedItemPosition() > 0;
  }

  private boolean isValidCountry() {
    return spCountry.getSelectedItemPosition() > 0;
  }

  /**
   * Sets the enabled state together with a matching background colour: primary when enabled, grey
   * otherwise.
   */
  private void setAcceptButton(boolean flag) {
    btSave.setEnabled(flag);
    btSave.setBackgroundColor(ContextCompat.getColor(this, flag ? R.color.colorPrimary : R.color.colorGray));
  }

  /**
   * Makes position 0 a disabled, grey dropdown entry so the placeholder can be seen but not
   * picked; every other entry is black.
   */
  private class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, int resource, List<String> objects) {
      super(context, resource, objects);
    }

    @Override
    public boolean isEnabled(int position) {
      return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      View mView = super.getDropDownView(position, convertView, parent);
      // The cast holds because the framework dropdown layout set on both adapters has a TextView
      // as its root.
      TextView mTextView = (TextView) mView;

      if (position == 0) {
        mTextView.setTextColor(android.graphics.Color.GRAY);
      } else {
        mTextView.setTextColor(android.graphics.Color.BLACK);
      }

      return mView;
    }
  }

  private class EditTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // The error text is set only for a non-empty invalid client number; otherwise the layout's
      // error display is switched off.
      if (!isValidClientNumber() && etClientNumber.getText().length() > 0) {
        etClientNumber.setError(getString(R.string.COMMON___INVALID_CUSTOMER_ID));
      } else {
        tlClientNumber.setErrorEnabled(false);
      }

      // Runs after every edit of any watched field, so the button always reflects the full form
      // and not just the field that changed.
      setAcceptButton(isFormValid());
    }
  }
}
