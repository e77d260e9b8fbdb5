/*
 * Binds the activity_confirmation_user layout, whose root must be a LinearLayout, to typed fields
 * for its confirm button, token input, two text views and an optional code container. Callers
 * either inflate through one of the two inflate methods or pass an already inflated tree to bind.
 * Each path resolves every view exactly once, so later access is a plain field read. A required
 * view that is absent stops binding with a NullPointerException that names its ID.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityConfirmationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextInputEditText etConfirmationToken;

  @Nullable
  public final LinearLayout llConfirmationCode;

  @NonNull
  public final TextView tvEmailConfirmation;

  @NonNull
  public final TextView tvResendCode;

  private ActivityConfirmationUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull TextInputEditText etConfirmationToken,
      @Nullable LinearLayout llConfirmationCode, @NonNull TextView tvEmailConfirmation,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etConfirmationToken = etConfirmationToken;
    this.llConfirmationCode = llConfirmationCode;
    this.tvEmailConfirmation = tvEmailConfirmation;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens separately and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirmation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing required view, so that view is
      // the one reported even if later ones are missing too.
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirmation_token;
      TextInputEditText etConfirmationToken = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmationToken == null) {
        break missingId;
      }

      // Optional view: its ID is not stored in id, and a missing container simply leaves
      // llConfirmationCode null.
      LinearLayout llConfirmationCode = ViewBindings.findChildViewById(rootView,
          R.id.ll_confirmation_code);

      id = R.id.tv_email_confirmation;
      TextView tvEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here. This is what lets getRoot return the typed root.
      return new ActivityConfirmationUserBinding((LinearLayout) rootView, btConfirm,
          etConfirmationToken, llConfirmationCode, tvEmailConfirmation, tvResendCode);
    }
    // getResourceName yields the full package:id/entry form, for example the tv_resend_code entry
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
