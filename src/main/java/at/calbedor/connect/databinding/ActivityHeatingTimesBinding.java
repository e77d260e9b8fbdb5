/*
 * Binds the heating-times screen, whose root is a RelativeLayout. Only the progress bar and the
 * shadow view must exist; the app bar, two frame containers and the toolbar are looked up but may
 * be absent, so their fields are nullable and callers must check them before use. inflate feeds
 * the inflated root into bind, which collects the optional views first and then enforces the
 * required ones, throwing on the first that is missing.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityHeatingTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final FrameLayout contentFrame;

  @Nullable
  public final FrameLayout detailFrame;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  @Nullable
  public final Toolbar toolbar;

  private ActivityHeatingTimesBinding(@NonNull RelativeLayout rootView,
      @Nullable AppBarLayout appBar, @Nullable FrameLayout contentFrame,
      @Nullable FrameLayout detailFrame, @NonNull CircleProgressBar progress,
      @NonNull View shadowView, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.detailFrame = detailFrame;
    this.progress = progress;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets parent's layout params without being added; adding
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heating_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatingTimesBinding bind(@NonNull View rootView) {
    // app_bar, content_frame, detail_frame and toolbar are optional and may stay null
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, R.id.detail_frame);
    // id tracks only the required lookups; optional ones pass their R.id constants directly
    // because their absence never reaches the error path.
    int id;
    missingId: {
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

      // This lookup sits inside the block but has no null check, so a missing toolbar still yields
      // a binding whose toolbar field is null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // rootView must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityHeatingTimesBinding((RelativeLayout) rootView, appBar, contentFrame,
          detailFrame, progress, shadowView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
