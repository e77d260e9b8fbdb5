/*
 * Binds the user registration form under a RelativeLayout root: cancel and register buttons, a
 * terms checkbox, ten text input fields, two spinners, six text input layouts and three text
 * views. Both inflate overloads inflate the layout and pass its root to bind, which is the private
 * constructor's only caller. bind resolves each of the twenty-four children by id and throws a
 * NullPointerException naming the first one it cannot find, so every public field of a returned
 * binding is non-null and callers can read the views without checks.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterUserBinding implements ViewBinding {
  /**
   * Kept with its concrete RelativeLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btRegister;

  /**
   * Non-null after bind; its checked state is not read anywhere in this class.
   */
  @NonNull
  public final AppCompatCheckBox cbTos;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etClientNumber;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordRepeat;

  @NonNull
  public final TextInputEditText etPostCode;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final Spinner spSalutation;

  @NonNull
  public final TextInputLayout tlClientNumber;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlPasswordRepeat;

  @NonNull
  public final TextInputLayout tlSalutation;

  @NonNull
  public final TextInputLayout tlUserName;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSalutation;

  @NonNull
  public final TextView tvTos;

  /**
   * Takes the root and all twenty-four views in the order bind looks them up; being private, it
   * only ever receives views that bind has checked for null.
   */
  private ActivityRegisterUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btRegister, @NonNull AppCompatCheckBox cbTos, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etClientNumber, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordRepeat, @NonNull TextInputEditText etPostCode,
      @NonNull TextInputEditText etStreet, @NonNull TextInputEditText etTitle,
      @NonNull TextInputEditText etUserName, @NonNull Spinner spCountry,
      @NonNull Spinner spSalutation, @NonNull TextInputLayout tlClientNumber,
      @NonNull TextInputLayout tlCountry, @NonNull TextInputLayout tlPassword,
      @NonNull TextInputLayout tlPasswordRepeat, @NonNull TextInputLayout tlSalutation,
      @NonNull TextInputLayout tlUserName, @NonNull TextView tvCountry,
      @NonNull TextView tvSalutation, @NonNull TextView tvTos) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRegister = btRegister;
    this.cbTos = cbTos;
    this.etCity = etCity;
    this.etClientNumber = etClientNumber;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etPostCode = etPostCode;
    this.etStreet = etStreet;
    this.etTitle = etTitle;
    this.etUserName = etUserName;
    this.spCountry = spCountry;
    this.spSalutation = spSalutation;
    this.tlClientNumber = tlClientNumber;
    this.tlCountry = tlCountry;
    this.tlPassword = tlPassword;
    this.tlPasswordRepeat = tlPasswordRepeat;
    this.tlSalutation = tlSalutation;
    this.tlUserName = tlUserName;
    this.tvCountry = tvCountry;
    this.tvSalutation = tvSalutation;
    this.tvTos = tvTos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts; with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_register_user, parent, false);
    // Requires a non-null parent when true; the view is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, so with both the cancel and register buttons missing, the
      // message names bt_cancel.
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

      id = R.id.cb_tos;
      AppCompatCheckBox cbTos = ViewBindings.findChildViewById(rootView, id);
      if (cbTos == null) {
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

      // etPassword and etPasswordRepeat are bound independently; bind does not compare or relate
      // the two fields.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      TextInputEditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.et_post_code;
      TextInputEditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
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

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The two spinners come after all the text fields, so a layout missing both an edit text and
      // a spinner reports the edit text.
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

      // The six text input layouts are looked up by their own ids, not reached through their edit
      // texts, so each must carry its own id in the layout.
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

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tl_password_repeat;
      TextInputLayout tlPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tlPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.tl_salutation;
      TextInputLayout tlSalutation = ViewBindings.findChildViewById(rootView, id);
      if (tlSalutation == null) {
        break missingId;
      }

      id = R.id.tl_user_name;
      TextInputLayout tlUserName = ViewBindings.findChildViewById(rootView, id);
      if (tlUserName == null) {
        break missingId;
      }

      // The three text views close the chain; tv_tos comes last, so it is reported only when all
      // twenty-three earlier views were found.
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

      id = R.id.tv_tos;
      TextView tvTos = ViewBindings.findChildViewById(rootView, id);
      if (tvTos == null) {
        break missingId;
      }

      // Reached only after twenty-four non-null lookups; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException instead of the missing-view exception.
      return new ActivityRegisterUserBinding((RelativeLayout) rootView, btCancel, btRegister, cbTos,
          etCity, etClientNumber, etFirstName, etLastName, etPassword, etPasswordRepeat, etPostCode,
          etStreet, etTitle, etUserName, spCountry, spSalutation, tlClientNumber, tlCountry,
          tlPassword, tlPasswordRepeat, tlSalutation, tlUserName, tvCountry, tvSalutation, tvTos);
    }
    // id is overwritten before each lookup, so it holds the failing one; for instance, a missing
    // tv_salutation yields a message ending in :id/tv_salutation.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so code that
    // handles binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
