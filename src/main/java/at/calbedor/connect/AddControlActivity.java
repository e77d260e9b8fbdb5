/*
 * Form screen that adds a room control unit to a facility. It collects a description, a display
 * address from 1 to 7 and a display type from a spinner whose first row is a hint. The address
 * text field and the seek bar mirror each other, and validity is rechecked whenever the address
 * text or the spinner selection changes. Save disables the button and sends the data through
 * CreateFacilityControlDataService, together with the user id from UserDataManager and the
 * facility id from the intent. The callback toasts and finishes on success, toasts and re-enables
 * save on error, or opens login when credentials are rejected.
 */
package at.calbedor.connect;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.services.CreateFacilityControlDataService;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AddControlActivity extends AppCompatActivity {

  /**
   * Intent extra key for the target facility; getIntExtra yields 0 when it is absent.
   */
  private final static String PARAM_FACILITY_ID = "facilityId";
  /**
   * Sent as a fixed sixth argument with every create request from this screen.
   */
  private final static String DISPLAY_TYPE_ROOM_CONTROL_UNIT = "ROOM_CONTROL_UNIT";

  @BindView(R.id.et_description)
  EditText etDescription;
  @BindView(R.id.tl_description)
  TextInputLayout tlDescription;
  @BindView(R.id.et_display_address)
  EditText etDisplayAddress;
  @BindView(R.id.tl_display_address)
  TextInputLayout tlDisplayAddress;
  @BindView(R.id.sp_display_type)
  Spinner spDisplayType;
  @BindView(R.id.sb_display_address)
  SeekBar sbDisplayAddress;
  @BindView(R.id.bt_cancel)
  Button btCancel;
  @BindView(R.id.bt_save)
  Button btSave;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_control);
    // Pads the app bar's top by the status bar height so the toolbar is not drawn under it. The
    // other paddings are kept, and the insets are returned unconsumed so other views still receive
    // them.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar), (v, insets) -> {
      Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
      v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), v.getPaddingBottom());
      return insets;
    });

    // Must come after setContentView, since binding looks the ids up in the window.
    ButterKnife.bind(this);
    CommonUtils.adjustFontScale(this);

    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___DIALOGS___ADD_DEVICE___TITLE);

    initListeners();
    initDisplayTypes();

    // Progress is zero-based and the address is one-based: progress 0 writes "1" and progress 6
    // writes "7". Writing the text fires the watcher, which sets the same progress back without
    // looping because the value is unchanged.
    sbDisplayAddress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        etDisplayAddress.setText(String.valueOf(progress + 1));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The toolbar's up arrow closes the screen just like cancel.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  private void setAcceptButton(boolean enabled) {
    btSave.setEnabled(enabled);
    btSave.setBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.colorPrimary : R.color.colorGray));
  }

  @OnClick(R.id.bt_cancel)
  public void cancel() {
    finish();
  }

  @OnClick(R.id.bt_save)
  public void save() {
    // Disabled first so a second tap cannot send a duplicate request while this one is pending.
    setAcceptButton(false);
    int userId = UserDataManager.getInstance(this).getUserData().getId();
    int facilityId = getIntent().getIntExtra(PARAM_FACILITY_ID, 0);
    String description = etDescription.getText().toString();
    // The text is one digit from 1 to 7 whenever the form is valid, so this yields 1 to 7.
    int displayAddress = Integer.parseInt(etDisplayAddress.getText().toString());
    String displayType = getDisplayType();
    // The callback runs on this activity, so the toasts use the application context and finish or
    // re-enable through AddControlActivity.this.
    new CreateFacilityControlDataService(this).createFacilityControlData(userId, facilityId, description, displayAddress, displayType, DISPLAY_TYPE_ROOM_CONTROL_UNIT, new CreateFacilityControlDataService.CreateFacilityControlDataCallback() {
      @Override
      public void onCreateFacilityControlData(String message) {
        Toast.makeText(AddControlActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        AddControlActivity.this.finish();
      }

      @Override
      public void onCreateFacilityControlDataError(String details) {
        Toast.makeText(AddControlActivity.this.getApplicationContext(), details, Toast.LENGTH_LONG).show();
        // Re-enabled only on error, so the user can retry with the same input.
        setAcceptButton(true);
      }

      @Override
      public void onInvalidCredentials() {
        // Leaves the save button disabled; the login screen takes over from here.
        ActivityExtensionsKt.startLoginActivity(AddControlActivity.this);
      }

    });
  }


  private boolean isFormValid() {
    // The description is not checked, so an empty description still allows saving.
    return isValidDisplayAddress() && isValidDisplayType();
  }


  private boolean isValidDisplayAddress() {
    if (etDisplayAddress.getText().length() == 0) {
      return false;
    }
    // Exactly one digit from 1 to 7: "7" passes, while "0", "8" and "12" all fail.
    Pattern p = Pattern.compile("[1-7]{1}");
    String displayAddress = etDisplayAddress.getText().toString();
    return p.matcher(displayAddress).matches();
  }

  private boolean isValidDisplayType() {
    // Position 0 is the gray hint row, so a real type must be chosen.
    return spDisplayType.getSelectedItemPosition() != 0;
  }

  private void initListeners() {
    etDisplayAddress.addTextChangedListener(new EditTextWatcher());
  }

  /**
   * The display list has a hint at index 0 that the service list lacks, so position 2 maps to
   * service entry 1. The hint position returns an empty string.
   */
  private String getDisplayType() {
    String result = "";
    int pos = spDisplayType.getSelectedItemPosition();
    if (pos > 0) {
      String[] displayTypesService = getResources().getStringArray(R.array.display_types_service);
      result = displayTypesService[pos - 1];
    }
    return result;
  }

  private void initDisplayTypes() {
    String[] displayTypes = getResources().getStringArray(R.array.display_types);
    final List<String> displayTypeList = Arrays.asList(displayTypes);

    // Uses the custom adapter so the hint row is greyed out and cannot be picked.
    ArrayAdapter<String> spinnerArrayAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, displayTypeList);
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
    spDisplayType.setAdapter(spinnerArrayAdapter);
    spDisplayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking a type rechecks the whole form, since the address may already be valid.
        setAcceptButton(isFormValid());
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int textViewResourceId,
                          List<String> objects) {
      super(context, textViewResourceId, objects);
    }

    @Override
    public boolean isEnabled(int position) {
      // The hint row cannot be tapped in the dropdown, so the selection can only return to it by
      // the spinner's initial state.
      if (position == 0) {
        // Disable the first item from Spinner
        // First item will be use for hint
        return false;
      }
      return true;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      View view = super.getDropDownView(position, convertView, parent);
      // The cast relies on the framework dropdown layout having a TextView as its root.
      TextView tv = (TextView) view;
      // Both branches set a colour because row views are recycled, and a reused hint view would
      // otherwise stay gray.
      if (position == 0) {
        // Set the hint text color gray
        tv.setTextColor(Color.GRAY);
      } else {
        tv.setTextColor(Color.BLACK);
      }
      return view;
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
      // Unlike the e-mail form, an empty address also shows the error here, because
      // isValidDisplayAddress rejects empty text.
      if (!isValidDisplayAddress()) {
        tlDisplayAddress.setError(getString(R.string.display_adderss_doesnt_comply_rules));
      } else {
        tlDisplayAddress.setErrorEnabled(false);
        // Syncs the seek bar to the typed value: "3" sets progress 2.
        sbDisplayAddress.setProgress(Integer.parseInt(etDisplayAddress.getText().toString()) - 1);
      }
      setAcceptButton(isFormValid());
    }
  }
}
