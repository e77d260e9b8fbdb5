/*
 * Binds the facility registration form under a LinearLayout root: two buttons, two checkboxes, six
 * text input fields, a country spinner, a text input layout, a toolbar and an optional app bar.
 * The inflate overloads build the view tree and pass it to bind, which resolves each child by id
 * and returns the binding only when every required one is present. The app bar is the only child
 * allowed to be missing, so it is the only field callers must null-check.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound layout has no view with this id; unlike every other field here, it is
   * never checked in bind.
   */
  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final AppCompatCheckBox cbAccessOnlyFactoryCustomerService;

  @NonNull
  public final AppCompatCheckBox cbInheritOwnerAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDisplayPassword;

  @NonNull
  public final TextInputEditText etEquipmentNumber;

  @NonNull
  public final TextInputEditText etFacilityName;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etZip;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final TextInputLayout tlEquipmentNumber;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRegisterFacilityBinding(@NonNull LinearLayout rootView,
      @Nullable AppBarLayout appBar, @NonNull Button btCancel, @NonNull Button btRegister,
      @NonNull AppCompatCheckBox cbAccessOnlyFactoryCustomerService,
      @NonNull AppCompatCheckBox cbInheritOwnerAddress, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDisplayPassword, @NonNull TextInputEditText etEquipmentNumber,
      @NonNull TextInputEditText etFacilityName, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etZip, @NonNull Spinner spCountry,
      @NonNull TextInputLayout tlEquipmentNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.btRegister = btRegister;
    this.cbAccessOnlyFactoryCustomerService = cbAccessOnlyFactoryCustomerService;
    this.cbInheritOwnerAddress = cbInheritOwnerAddress;
    this.etCity = etCity;
    this.etDisplayPassword = etDisplayPassword;
    this.etEquipmentNumber = etEquipmentNumber;
    this.etFacilityName = etFacilityName;
    this.etStreet = etStreet;
    this.etZip = etZip;
    this.spCountry = spCountry;
    this.tlEquipmentNumber = tlEquipmentNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params, while false keeps the returned view as
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_register_facility, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFacilityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    // The app bar is optional and is not checked.
    int id;
    missingId: {
      // Looked up before the checked views and without touching id, so a missing app bar never
      // changes which id a failure reports.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

      // Checks follow field order from here; if both buttons were missing, bt_cancel would be the
      // one reported.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.cb_access_only_factory_customer_service;
      AppCompatCheckBox cbAccessOnlyFactoryCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (cbAccessOnlyFactoryCustomerService == null) {
        break missingId;
      }

      id = R.id.cb_inherit_owner_address;
      AppCompatCheckBox cbInheritOwnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbInheritOwnerAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_display_password;
      TextInputEditText etDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayPassword == null) {
        break missingId;
      }

      id = R.id.et_equipment_number;
      TextInputEditText etEquipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEquipmentNumber == null) {
        break missingId;
      }

      id = R.id.et_facility_name;
      TextInputEditText etFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (etFacilityName == null) {
        break missingId;
      }

      id = R.id.et_street;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_zip;
      TextInputEditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      Spinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.tl_equipment_number;
      TextInputLayout tlEquipmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlEquipmentNumber == null) {
        break missingId;
      }

      // The toolbar is required even though the app bar is optional, so a layout with an app bar
      // but no toolbar fails binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen required lookups succeeded; the cast expects a LinearLayout
      // root and throws ClassCastException otherwise.
      return new ActivityRegisterFacilityBinding((LinearLayout) rootView, appBar, btCancel,
          btRegister, cbAccessOnlyFactoryCustomerService, cbInheritOwnerAddress, etCity,
          etDisplayPassword, etEquipmentNumber, etFacilityName, etStreet, etZip, spCountry,
          tlEquipmentNumber, toolbar);
    }
    // id holds the failed lookup's id, for example R.id.sp_country when only the spinner is
    // absent, and getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
