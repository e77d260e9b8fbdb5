/*
 * Binds the ten required views of the activity_add_control layout to typed fields: two
 * TextInputEditText and two TextInputLayout views, a seek bar, a spinner, two buttons, the app bar
 * and the toolbar. inflate builds the tree without attaching and hands it to bind. bind looks each
 * view up by id in a fixed order and returns an instance only when all are found; otherwise it
 * throws with the first missing id.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  /**
   * etDescription and etDisplayAddress are Material TextInputEditText views, while tlDescription
   * and tlDisplayAddress are TextInputLayout views. Each is a separate lookup, so each needs its
   * own id in the layout.
   */
  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDisplayAddress;

  @NonNull
  public final SeekBar sbDisplayAddress;

  @NonNull
  public final Spinner spDisplayType;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlDisplayAddress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind, so every field is non-null once an instance exists.
   */
  private ActivityAddControlBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btCancel, @NonNull Button btSave, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etDisplayAddress, @NonNull SeekBar sbDisplayAddress,
      @NonNull Spinner spDisplayType, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlDisplayAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.etDescription = etDescription;
    this.etDisplayAddress = etDisplayAddress;
    this.sbDisplayAddress = sbDisplayAddress;
    this.spDisplayType = spDisplayType;
    this.tlDescription = tlDescription;
    this.tlDisplayAddress = tlDisplayAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityAddControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout's own LinearLayout rather
    // than parent. Attaching happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Checks run in declaration order, so if bt_cancel and bt_save are both absent, only
      // bt_cancel is reported.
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

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_display_address;
      TextInputEditText etDisplayAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayAddress == null) {
        break missingId;
      }

      // The found view is cast to SeekBar on assignment. An element of another type at this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.sb_display_address;
      SeekBar sbDisplayAddress = ViewBindings.findChildViewById(rootView, id);
      if (sbDisplayAddress == null) {
        break missingId;
      }

      id = R.id.sp_display_type;
      Spinner spDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (spDisplayType == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tl_display_address;
      TextInputLayout tlDisplayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlDisplayAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups have passed; the LinearLayout cast of rootView happens only now.
      return new ActivityAddControlBinding((LinearLayout) rootView, appBar, btCancel, btSave,
          etDescription, etDisplayAddress, sbDisplayAddress, spDisplayType, tlDescription,
          tlDisplayAddress, toolbar);
    }
    // Reached only through break. For a missing spinner, the name ends in :id/sp_display_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
