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

public final class DialogDisplayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material TextInputEditText, so callers reach its Material-specific API without a
   * cast.
   */
  @NonNull
  public final TextInputEditText etDisplayPassword;

  @NonNull
  public final TextInputLayout tlDisplayPassword;

  /**
   * Private: only bind calls this, after every argument has been checked for null.
   */
  private DialogDisplayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDisplayPassword, @NonNull TextInputLayout tlDisplayPassword) {
    this.rootView = rootView;
    this.etDisplayPassword = etDisplayPassword;
    this.tlDisplayPassword = tlDisplayPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_display_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below, with id still
    // holding the ID that failed. For example, id holds tl_display_password when only the edit
    // text was found.
    missingId: {
      id = R.id.et_display_password;
      TextInputEditText etDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayPassword == null) {
        break missingId;
      }

      id = R.id.tl_display_password;
      TextInputLayout tlDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlDisplayPassword == null) {
        break missingId;
      }

      return new DialogDisplayPasswordBinding((LinearLayout) rootView, etDisplayPassword,
          tlDisplayPassword);
    }
    // The message is built from the failing ID's resource name rather than its bare integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
