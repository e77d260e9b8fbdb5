/*
 * Binds EditUserProfileActivity's annotated view fields from a view hierarchy and wires the save
 * and cancel buttons to the activity's saveUserProfile and cancel methods. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which suppresses repeated rapid clicks. Both button
 * views are kept so unbind can detach their listeners after nulling every field; unbind may run
 * only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
  private EditUserProfileActivity target;

  /**
   * Holds the save button so unbind can remove its click listener.
   */
  private View view2131361995;

  /**
   * Holds the cancel button, which has no activity field and is bound only for its click method.
   */
  private View view2131361986;

  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call into it.
   */
  public EditUserProfileActivity_ViewBinding(final EditUserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etClientNumber = Utils.findRequiredViewAsType(source, R.id.et_client_number, "field 'etClientNumber'", TextInputEditText.class);
    target.spSalutation = Utils.findRequiredViewAsType(source, R.id.sp_salutation, "field 'spSalutation'", Spinner.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextInputEditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TextInputEditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", TextInputEditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.et_zip, "field 'etZip'", TextInputEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
    // The save button is looked up once and then cast, so the same view serves as the field and as
    // the click source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveUserProfile'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveUserProfile();
      }
    });
    target.tlClientNumber = Utils.findRequiredViewAsType(source, R.id.tl_client_number, "field 'tlClientNumber'", TextInputLayout.class);
    // Looked up only as a click source; no field is assigned.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'cancel'");
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserProfileActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClientNumber = null;
    target.spSalutation = null;
    target.etTitle = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etStreet = null;
    target.etZip = null;
    target.etCity = null;
    target.spCountry = null;
    target.btSave = null;
    target.tlClientNumber = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
  }
}
