/*
 * Binds the notification-channel screen: a LinearLayout root holding an app bar, a toolbar, a list
 * view, two text labels and a progress indicator. All six child views are required. bind looks
 * them up one after another, each failure jumping out of the labelled block with id still naming
 * that view, and only a complete set reaches the constructor. inflate is the usual entry point;
 * bind serves callers that already hold the inflated tree.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityNotificationChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotificationChannel;

  @NonNull
  public final TextView tvNotificationChannelNotAllowed;

  @NonNull
  public final CircleProgressBar updateProgress;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, so every
   * public field is non-null afterwards.
   */
  private ActivityNotificationChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ListView listView, @NonNull Toolbar toolbar,
      @NonNull TextView tvNotificationChannel,
      @NonNull TextView tvNotificationChannelNotAllowed,
      @NonNull CircleProgressBar updateProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvNotificationChannel = tvNotificationChannel;
    this.tvNotificationChannelNotAllowed = tvNotificationChannelNotAllowed;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it;
    // the add below happens only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationChannelBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id the error names; e.g. if both listView and toolbar are
    // missing, the break fires at listView and the message names that id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notification_channel;
      TextView tvNotificationChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannel == null) {
        break missingId;
      }

      id = R.id.tv_notification_channel_not_allowed;
      TextView tvNotificationChannelNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannelNotAllowed == null) {
        break missingId;
      }

      id = R.id.update_progress;
      CircleProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes the cast throw
      // ClassCastException.
      return new ActivityNotificationChannelBinding((LinearLayout) rootView, appBar, listView,
          toolbar, tvNotificationChannel, tvNotificationChannelNotAllowed, updateProgress);
    }
    // id is always assigned before any break, so it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
