/*
 * Binds the notification-filter layout, which keeps no child views here, so the binding holds only
 * its LinearLayout root. inflate produces that root and bind wraps it after a null check.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.calbedor.connect.R;

public final class ActivityNotificationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNotificationFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes parent's layout params; it is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationFilterBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, else the cast throws ClassCastException.
    return new ActivityNotificationFilterBinding((LinearLayout) rootView);
  }
}
