/*
 * Binds the splash screen layout. inflate builds R.layout.activity_splash_screen, and bind
 * resolves the progress bar, two inner RelativeLayouts and two TextViews by id under a
 * RelativeLayout root. Lookups run in a fixed order and each must succeed, so the first missing
 * view ends binding with a NullPointerException naming it. splashScreenContainer is not looked up:
 * it is the root itself, so it and getRoot return the same object.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlLogoContainer;

  /**
   * Alias of rootView, filled in by bind from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout splashScreenContainer;

  @NonNull
  public final TextView tvCalbedorConnect;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar progress, @NonNull RelativeLayout rlBottomContainer,
      @NonNull RelativeLayout rlLogoContainer, @NonNull RelativeLayout splashScreenContainer,
      @NonNull TextView tvCalbedorConnect, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlBottomContainer = rlBottomContainer;
    this.rlLogoContainer = rlLogoContainer;
    this.splashScreenContainer = splashScreenContainer;
    this.tvCalbedorConnect = tvCalbedorConnect;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added by hand when requested; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, so a layout missing both progress and tv_version reports progress.
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_logo_container;
      RelativeLayout rlLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoContainer == null) {
        break missingId;
      }

      // No id is stored for this step, so no missing-view error can ever name it. A root that is
      // not a RelativeLayout throws ClassCastException here, before tv_calbedor_connect and
      // tv_version are checked.
      RelativeLayout splashScreenContainer = (RelativeLayout) rootView;

      id = R.id.tv_calbedor_connect;
      TextView tvCalbedorConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvCalbedorConnect == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts rootView a second time for the rootView field; both casts yield the same object.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, progress, rlBottomContainer,
          rlLogoContainer, splashScreenContainer, tvCalbedorConnect, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
