/*
 * Wraps the inflated facility detail layout, a RelativeLayout holding a fragment container, a
 * circular progress bar and a shadow view, and exposes those three views as final fields. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root to bind directly. The constructor is private and bind is its only
 * caller, and bind throws when any child is absent, so every returned instance has all three views
 * set.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityNxgFacilityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView nxgContainerNavHostFragment;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  private ActivityNxgFacilityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView nxgContainerNavHostFragment,
      @NonNull CircleProgressBar progress, @NonNull View shadowView) {
    this.rootView = rootView;
    this.nxgContainerNavHostFragment = nxgContainerNavHostFragment;
    this.progress = progress;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNxgFacilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNxgFacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. Inflating with attachment would return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_nxg_facility_detail, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNxgFacilityDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.nxg_container_nav_host_fragment;
      FragmentContainerView nxgContainerNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (nxgContainerNavHostFragment == null) {
        break missingId;
      }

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

      // The cast holds only if the layout's root element is a RelativeLayout; any other root makes
      // it throw ClassCastException.
      return new ActivityNxgFacilityDetailBinding((RelativeLayout) rootView,
          nxgContainerNavHostFragment, progress, shadowView);
    }
    // id still holds the last id tried, which is the missing one; for example, with no progress
    // view found it yields the name of R.id.progress in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
