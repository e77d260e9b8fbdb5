/*
 * Binds the dialog_edit_control_facility layout by looking up a text field and its surrounding
 * text input layout by id and exposing them as final fields. Both inflate overloads end in bind,
 * which either returns a binding with every view present or throws, so a returned instance never
 * holds a null view.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditControlFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etControlFacility;

  @NonNull
  public final TextInputLayout tlControlFacility;

  private DialogEditControlFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etControlFacility, @NonNull TextInputLayout tlControlFacility) {
    this.rootView = rootView;
    this.etControlFacility = etControlFacility;
    this.tlControlFacility = tlControlFacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditControlFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditControlFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, then
    // attaches through addView; attachToParent true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_control_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditControlFacilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, if
    // et_control_facility is found but tl_control_facility is not, the exception names
    // tl_control_facility.
    missingId: {
      id = R.id.et_control_facility;
      TextInputEditText etControlFacility = ViewBindings.findChildViewById(rootView, id);
      if (etControlFacility == null) {
        break missingId;
      }

      id = R.id.tl_control_facility;
      TextInputLayout tlControlFacility = ViewBindings.findChildViewById(rootView, id);
      if (tlControlFacility == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogEditControlFacilityBinding((LinearLayout) rootView, etControlFacility,
          tlControlFacility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
