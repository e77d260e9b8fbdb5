/*
 * Gives the user-profile edit screen typed access to its widgets: the app bar, the toolbar, save
 * and cancel buttons, seven text inputs, two spinners, two text views and three input layouts.
 * Each inflate overload inflates the layout and hands its root to bind, and bind can also be
 * called on a view that is already inflated. bind looks up all eighteen views by id in a fixed
 * order. It either builds an instance whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditUserProfileBinding implements ViewBinding {
  /**
   * Root view as given to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etClientNumber;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etZip;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spSalutation;

  @NonNull
  public final TextInputLayout tlClientNumber;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final TextInputLayout tlSalutation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSalutation;

  /**
   * Only bind calls this constructor, after confirming that every argument is non-null; the fields
   * are final and public so callers read views directly.
   */
  private ActivityEditUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btCancel, @NonNull Button btSave,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etClientNumber,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etStreet, @NonNull TextInputEditText etTitle,
      @NonNull TextInputEditText etZip, @NonNull Spinner spCountry, @NonNull Spinner spSalutation,
      @NonNull TextInputLayout tlClientNumber, @NonNull TextInputLayout tlCountry,
      @NonNull TextInputLayout tlSalutation, @NonNull Toolbar toolbar, @NonNull TextView tvCountry,
      @NonNull TextView tvSalutation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.etCity = etCity;
    this.etClientNumber = etClientNumber;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etStreet = etStreet;
    this.etTitle = etTitle;
    this.etZip = etZip;
    this.spCountry = spCountry;
    this.spSalutation = spSalutation;
    this.tlClientNumber = tlClientNumber;
    this.tlCountry = tlCountry;
    this.tlSalutation = tlSalutation;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvSalutation = tvSalutation;
  }

  /**
   * Returns the root with its LinearLayout type, so it can be passed where a view or layout is
   * needed without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root instead of
    // the parent, which bind needs; any parent given is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_edit_user_profile, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserProfileBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup into the error path, since the views themselves are
    // locals of the block.
    int id;
    // Each null result breaks out of this labeled block before the constructor. For example, if
    // the first six views are present but et_last_name is missing, id is R.id.et_last_name when
    // the break runs, and the message names it whatever follows.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById looks through the children of rootView and their descendants; a rootView
      // that is not a ViewGroup yields null here and so reports app_bar as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_client_number;
      TextInputEditText etClientNumber = ViewBindings.findChildViewById(rootView, id);
      if (etClientNumber == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_street;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.sp_salutation;
      Spinner spSalutation = ViewBindings.findChildViewById(rootView, id);
      if (spSalutation == null) {
        break missingId;
      }

      id = R.id.tl_client_number;
      TextInputLayout tlClientNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlClientNumber == null) {
        break missingId;
      }

      id = R.id.tl_country;
      TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
      if (tlCountry == null) {
        break missingId;
      }

      id = R.id.tl_salutation;
      TextInputLayout tlSalutation = ViewBindings.findChildViewById(rootView, id);
      if (tlSalutation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_salutation;
      TextView tvSalutation = ViewBindings.findChildViewById(rootView, id);
      if (tvSalutation == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityEditUserProfileBinding((LinearLayout) rootView, appBar, btCancel, btSave,
          etCity, etClientNumber, etFirstName, etLastName, etStreet, etTitle, etZip, spCountry,
          spSalutation, tlClientNumber, tlCountry, tlSalutation, toolbar, tvCountry, tvSalutation);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; if the
    // id cannot be resolved, Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
