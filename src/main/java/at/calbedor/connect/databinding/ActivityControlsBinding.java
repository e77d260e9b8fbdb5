/*
 * Binds the activity_controls layout, rooted at a LinearLayout, to its app bar, toolbar, controls
 * list, empty-state text, update progress indicator and an optional relative container. bind is
 * the single path that resolves views. Both inflate overloads feed it a freshly inflated tree, and
 * outside code can call it on a tree inflated elsewhere. Five views are required and checked in
 * order. The first one absent aborts with a NullPointerException carrying its resource name.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;
import at.calbedor.connect.utils.NonScrollListView;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NonScrollListView lvControls;

  @Nullable
  public final RelativeLayout rlControls;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyControls;

  @NonNull
  public final CircleProgressBar updateProgress;

  private ActivityControlsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NonScrollListView lvControls, @Nullable RelativeLayout rlControls,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyControls,
      @NonNull CircleProgressBar updateProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lvControls = lvControls;
    this.rlControls = rlControls;
    this.toolbar = toolbar;
    this.tvEmptyControls = tvEmptyControls;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching, if requested, is done by the
    // following addView.
    View root = inflater.inflate(R.layout.activity_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lv_controls;
      NonScrollListView lvControls = ViewBindings.findChildViewById(rootView, id);
      if (lvControls == null) {
        break missingId;
      }

      // rlControls is optional and skips the id bookkeeping, so its absence never causes an error
      // and leaves the field null.
      RelativeLayout rlControls = ViewBindings.findChildViewById(rootView, R.id.rl_controls);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_controls;
      TextView tvEmptyControls = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyControls == null) {
        break missingId;
      }

      // Last required lookup: if only update_progress is missing, id has just been set to it and
      // the message names update_progress.
      id = R.id.update_progress;
      CircleProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // Every required view was found, so the @NonNull fields hold real views. The cast requires
      // the layout root to be a LinearLayout.
      return new ActivityControlsBinding((LinearLayout) rootView, appBar, lvControls, rlControls,
          toolbar, tvEmptyControls, updateProgress);
    }
    // Resolves the numeric id back to its package:id/entry name so the exception reads as a layout
    // problem, not an anonymous null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
