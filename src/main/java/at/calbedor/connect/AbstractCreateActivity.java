/*
 * Base screen for creating an account entry. It holds an e-mail username field, a messages
 * checkbox and cancel and save buttons, and each subclass supplies only the toolbar title.
 * onCreate sets the layout, binds the views, checks the checkbox and installs the toolbar, then
 * attaches a text watcher. On every edit the watcher revalidates the e-mail, shows or clears the
 * inline error, and enables save only while the address is valid.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractCreateActivity extends AppCompatActivity {

  /**
   * Intent extra key for subclasses; nothing in this class reads it.
   */
  protected final static String PARAM_FACILITY_ID = "facilityId";

  @BindView(R.id.et_user_name)
  TextInputEditText etUsername;
  @BindView(R.id.tl_user_name)
  TextInputLayout tlUsername;
  @BindView(R.id.cb_enable_messages)
  CheckBox cbEnableMessages;
  @BindView(R.id.bt_cancel)
  Button btCancel;
  @BindView(R.id.bt_save)
  Button btSave;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_account_manager);
    // Must follow setContentView, because binding searches the window's view tree for the ids.
    ButterKnife.bind(this);
    CommonUtils.adjustFontScale(this);
    cbEnableMessages.setChecked(true);

    setSupportActionBar(findViewById(R.id.toolbar));
    // getSupportActionBar returns the toolbar installed on the line above, so the two calls must
    // stay in this order.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getTitleStringResource());

    initListeners();
  }

  /**
   * String resource id for the toolbar title; it is unboxed when passed to setTitle, so returning
   * null would throw.
   */
  protected abstract Integer getTitleStringResource();


  @OnClick(R.id.bt_cancel)
  public void cancel() {
    finish();
  }

  /**
   * Gives the lowercase literals "true" or "false", as used in text-based request values.
   */
  protected String getBooleanStringValue(boolean value) {
    return value ? "true" : "false";
  }


  private boolean isFormValid() {
    return isValidEmail();
  }


  private boolean isValidEmail() {
    // An empty field never matches, so a blank username leaves the form invalid.
    return Patterns.EMAIL_ADDRESS.matcher(etUsername.getText().toString()).matches();
  }


  private void initListeners() {
    etUsername.addTextChangedListener(new EditTextWatcher());
  }

  /**
   * Changes enabled state and colour together, so a disabled save button is always shown in gray.
   */
  protected void setAcceptButton(boolean enabled) {
    btSave.setEnabled(enabled);
    btSave.setBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.colorPrimary : R.color.colorGray));
  }

  protected class EditTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // The error appears only for non-empty invalid text: "name@" shows it, while an empty field
      // clears it but still leaves save disabled.
      if (!isValidEmail() && etUsername.getText().length() > 0) {
        tlUsername.setError(getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID));
      } else {
        tlUsername.setErrorEnabled(false);
      }
      setAcceptButton(isFormValid());
    }
  }
}
