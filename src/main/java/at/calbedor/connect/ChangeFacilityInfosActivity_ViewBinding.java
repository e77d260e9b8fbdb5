/*
 * Connects the activity's annotated fields and click handlers to views in its layout, found by id
 * under a source view. A required view that is missing or of the wrong type fails with a message
 * naming the field or method. The save and cancel buttons get debouncing click listeners that call
 * saveChanges and cancelChanges, and unbind clears the fields and listeners once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class ChangeFacilityInfosActivity_ViewBinding implements Unbinder {
  private ChangeFacilityInfosActivity target;

  private View viewSave;

  private View viewCancel;

  public ChangeFacilityInfosActivity_ViewBinding(ChangeFacilityInfosActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeFacilityInfosActivity_ViewBinding(final ChangeFacilityInfosActivity target,
      View source) {
    this.target = target;

    View view;
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
    target.cbInheritOwnerAddress = Utils.findRequiredViewAsType(source, R.id.cb_inherit_owner_address, "field 'cbInheritOwnerAddress'", AppCompatCheckBox.class);
    target.etEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.et_equipment_number, "field 'etEquipmentNumber'", TextInputEditText.class);
    target.etFacilityName = Utils.findRequiredViewAsType(source, R.id.et_facility_name, "field 'etFacilityName'", TextInputEditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", TextInputEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.et_zip, "field 'etZip'", TextInputEditText.class);
    // bt_save is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveChanges'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'cancelChanges'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChanges();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeFacilityInfosActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCountry = null;
    target.cbInheritOwnerAddress = null;
    target.etEquipmentNumber = null;
    target.etFacilityName = null;
    target.etStreet = null;
    target.etCity = null;
    target.etZip = null;
    target.btSave = null;

    // Removing the listeners drops the views' references to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
