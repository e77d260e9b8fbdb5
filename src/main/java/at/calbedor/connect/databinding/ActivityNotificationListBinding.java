/*
 * Binds the notification-list screen, which has a required frame for the list and an optional
 * detail frame. bind first looks up the optional frame without any check, then requires
 * notification_list and throws with its resource name if it is absent. The root is kept as a plain
 * View, so no cast is made and any root type is accepted.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the layout has no detail frame; callers check it before use.
   */
  @Nullable
  public final FrameLayout detailFrame;

  @NonNull
  public final FrameLayout notificationList;

  private ActivityNotificationListBinding(@NonNull View rootView,
      @Nullable FrameLayout detailFrame, @NonNull FrameLayout notificationList) {
    this.rootView = rootView;
    this.detailFrame = detailFrame;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes parent's layout params; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // detail_frame is optional and may stay null
    FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, R.id.detail_frame);
    // With a single required view, the check is written directly without a labelled block, so the
    // error names R.id.notification_list explicitly.
    FrameLayout notificationList = ViewBindings.findChildViewById(rootView, R.id.notification_list);
    if (notificationList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notification_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityNotificationListBinding(rootView, detailFrame, notificationList);
  }
}
