/*
 * Holds typed references to the twelve views of the fragment_nxg_change_facility_infos layout
 * (buttons, a checkbox, text fields, a country spinner, a refresh layout and a toolbar) plus a
 * bindable NxgChangeFacilityInfosViewModel. The static inflate and bind factories create
 * instances: those without a component argument forward to their sibling with
 * DataBindingUtil.getDefaultComponent(), and all of them target the same layout id. The concrete
 * subclass must implement setViewModel, the writer of mViewModel.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNxgChangeFacilityInfosBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final AppCompatCheckBox cbInheritOwnerAddress;

  @NonNull
  public final TextInputEditText etCity;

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
  public final CustomSwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextInputLayout tlEquipmentNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel stores a view model; getViewModel hands it back unchanged.
   */
  @Bindable
  protected NxgChangeFacilityInfosViewModel mViewModel;

  protected FragmentNxgChangeFacilityInfosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btSave, AppCompatCheckBox cbInheritOwnerAddress,
      TextInputEditText etCity, TextInputEditText etEquipmentNumber,
      TextInputEditText etFacilityName, TextInputEditText etStreet, TextInputEditText etZip,
      Spinner spCountry, CustomSwipeRefreshLayout swiperefresh, TextInputLayout tlEquipmentNumber,
      Toolbar toolbar) {
    // Each view parameter is stored in a final field, so the references cannot be swapped after
    // construction; the parameter order must match the order in which the subclass passes the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.cbInheritOwnerAddress = cbInheritOwnerAddress;
    this.etCity = etCity;
    this.etEquipmentNumber = etEquipmentNumber;
    this.etFacilityName = etFacilityName;
    this.etStreet = etStreet;
    this.etZip = etZip;
    this.spCountry = spCountry;
    this.swiperefresh = swiperefresh;
    this.tlEquipmentNumber = tlEquipmentNumber;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NxgChangeFacilityInfosViewModel viewModel);

  @Nullable
  public NxgChangeFacilityInfosViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns its binding;
    // with attachToRoot false the caller adds the root view to its parent itself.
    return ViewDataBinding.<FragmentNxgChangeFacilityInfosBinding>inflateInternal(inflater, R.layout.fragment_nxg_change_facility_infos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so layout parameters from a parent are not applied and the
    // caller must attach the root view.
    return ViewDataBinding.<FragmentNxgChangeFacilityInfosBinding>inflateInternal(inflater, R.layout.fragment_nxg_change_facility_infos, null, false, component);
  }

  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNxgChangeFacilityInfosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_nxg_change_facility_infos;
    // bind is given that layout id to select the matching binding class.
    return (FragmentNxgChangeFacilityInfosBinding)bind(component, view, R.layout.fragment_nxg_change_facility_infos);
  }
}
