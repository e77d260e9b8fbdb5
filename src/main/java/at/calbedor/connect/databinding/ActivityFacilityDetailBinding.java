/*
 * Binds the facility-detail layout: a RelativeLayout with a bottom navigation bar, a content
 * frame, a progress indicator and a shadow view, all of them required, plus an optional detail
 * frame. The inflate overloads inflate the layout and call bind. bind resolves the views in order
 * and throws a NullPointerException naming the first required id it cannot find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityFacilityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The only nullable field: null when the inflated layout has no fl_detail_content view, so
   * callers must check it.
   */
  @Nullable
  public final FrameLayout flDetailContent;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  private ActivityFacilityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout flContent,
      @Nullable FrameLayout flDetailContent, @NonNull CircleProgressBar progress,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.flContent = flContent;
    this.flDetailContent = flDetailContent;
    this.progress = progress;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is its own; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_facility_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilityDetailBinding bind(@NonNull View rootView) {
    // Tracks the required id under lookup; the optional lookup below does not assign it, so that
    // view can never be reported as missing.
    int id;
    // For example, if fl_content is found but progress is not, id is R.id.progress at the break,
    // and that name appears in the message.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Optional view; may be null.
      FrameLayout flDetailContent = ViewBindings.findChildViewById(rootView, R.id.fl_detail_content);

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Every required view was found at this point; flDetailContent may still be null, and the
      // cast fails if the root is not a RelativeLayout.
      return new ActivityFacilityDetailBinding((RelativeLayout) rootView, bottomNavigation,
          flContent, flDetailContent, progress, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
