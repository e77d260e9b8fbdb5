/*
 * Binds the views of the registration-complete layout to typed fields. inflate builds the tree
 * from R.layout.activity_registration_complete_user and hands its root to bind. bind looks up the
 * button and the message text by id and wraps them, with the root, in one immutable object. bind
 * can also be called on its own, on a tree inflated elsewhere. Each lookup must succeed: the first
 * absent view stops binding with a NullPointerException naming its id, and a root that is not a
 * LinearLayout fails the cast with a ClassCastException.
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

public final class ActivityRegistrationCompleteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGotoLogin;

  @NonNull
  public final TextView tvRegistrationSuccessMessage;

  private ActivityRegistrationCompleteUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGotoLogin, @NonNull TextView tvRegistrationSuccessMessage) {
    this.rootView = rootView;
    this.btGotoLogin = btGotoLogin;
    this.tvRegistrationSuccessMessage = tvRegistrationSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationCompleteUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationCompleteUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params, and attaches afterwards through addView. parent must be non-null when attachToParent
    // is true, or the call on it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_registration_complete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationCompleteUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_goto_login;
      Button btGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btGotoLogin == null) {
        break missingId;
      }

      id = R.id.tv_registration_success_message;
      TextView tvRegistrationSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationSuccessMessage == null) {
        break missingId;
      }

      return new ActivityRegistrationCompleteUserBinding((LinearLayout) rootView, btGotoLogin,
          tvRegistrationSuccessMessage);
    }
    // getResourceName gives the full name, e.g. "at.calbedor.connect:id/bt_goto_login", so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
