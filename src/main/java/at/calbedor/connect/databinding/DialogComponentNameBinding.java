package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogComponentNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are final and set once from the bind lookups, so they refer to the same views for
   * the life of the binding.
   */
  @NonNull
  public final EditText etComponentName;

  @NonNull
  public final TextView tvComponentName;

  private DialogComponentNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComponentName, @NonNull TextView tvComponentName) {
    this.rootView = rootView;
    this.etComponentName = etComponentName;
    this.tvComponentName = tvComponentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComponentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent: the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComponentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_component_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComponentNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_component_name;
      EditText etComponentName = ViewBindings.findChildViewById(rootView, id);
      if (etComponentName == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      return new DialogComponentNameBinding((LinearLayout) rootView, etComponentName,
          tvComponentName);
    }
    // Reached only via break. getResourceName turns the int ID into its resource name, for example
    // the name of tv_component_name when only the EditText was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
