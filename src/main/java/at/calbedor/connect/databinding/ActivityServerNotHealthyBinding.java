/*
 * Binds the views of the server-not-healthy layout. inflate builds
 * R.layout.activity_server_not_healthy and passes the root to bind. bind finds the retry button
 * and the CircleProgressBar by id and returns them together with the root. Both lookups are
 * required; the first one missing ends bind with a NullPointerException carrying its resource
 * name. The layout's root serves twice, as rootView and as serverNotHealthyContainer.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityServerNotHealthyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final CircleProgressBar retryProgress;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root instead of searching
   * for it by id.
   */
  @NonNull
  public final LinearLayout serverNotHealthyContainer;

  private ActivityServerNotHealthyBinding(@NonNull LinearLayout rootView,
      @NonNull Button retryButton, @NonNull CircleProgressBar retryProgress,
      @NonNull LinearLayout serverNotHealthyContainer) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryProgress = retryProgress;
    this.serverNotHealthyContainer = serverNotHealthyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerNotHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerNotHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so the parent can still provide layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_not_healthy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerNotHealthyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_progress;
      CircleProgressBar retryProgress = ViewBindings.findChildViewById(rootView, id);
      if (retryProgress == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root's own
      // view is taken by casting it. A root that is not a LinearLayout throws ClassCastException
      // here, after both lookups have passed.
      LinearLayout serverNotHealthyContainer = (LinearLayout) rootView;

      return new ActivityServerNotHealthyBinding((LinearLayout) rootView, retryButton,
          retryProgress, serverNotHealthyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
