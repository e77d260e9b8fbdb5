/*
 * Binds the dialog_facility_name layout, whose only bound view is an EditText with the id
 * et_component_name. The inflate overloads build the view tree and pass it to bind, which returns
 * the binding or throws when that field is absent.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogFacilityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComponentName;

  private DialogFacilityNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComponentName) {
    this.rootView = rootView;
    this.etComponentName = etComponentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout parameters by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_facility_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityNameBinding bind(@NonNull View rootView) {
    // With a single required view, a plain null check is enough and no labeled block is needed.
    EditText etComponentName = ViewBindings.findChildViewById(rootView, R.id.et_component_name);
    if (etComponentName == null) {
      // The exception message carries the full resource name of et_component_name, not its numeric
      // id, to make a layout mismatch easy to find.
      String missingId = rootView.getResources().getResourceName(R.id.et_component_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting requires the layout root to be a LinearLayout.
    return new DialogFacilityNameBinding((LinearLayout) rootView, etComponentName);
  }
}
