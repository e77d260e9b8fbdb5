/*
 * Looks up and holds the views of the fragment_nxg_heating_times_wrapper layout, whose root is a
 * RelativeLayout. The heating-times fragment container is the only child that must exist. The edit
 * fragment container, the CircleProgressBar and the shadow view may be absent and are then null.
 * inflate builds the layout and then calls bind, which throws when the required container is
 * missing.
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

public final class FragmentNxgHeatingTimesWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no editHeatingTimesFragment view; callers must check before
   * use.
   */
  @Nullable
  public final FragmentContainerView editHeatingTimesFragment;

  @NonNull
  public final FragmentContainerView heatingTimesFragment;

  @Nullable
  public final CircleProgressBar progress;

  /**
   * The same object as rootView, exposed under the root's own name.
   */
  @NonNull
  public final RelativeLayout relativeInNxgContainer;

  @Nullable
  public final View shadowView;

  private FragmentNxgHeatingTimesWrapperBinding(@NonNull RelativeLayout rootView,
      @Nullable FragmentContainerView editHeatingTimesFragment,
      @NonNull FragmentContainerView heatingTimesFragment, @Nullable CircleProgressBar progress,
      @NonNull RelativeLayout relativeInNxgContainer, @Nullable View shadowView) {
    this.rootView = rootView;
    this.editHeatingTimesFragment = editHeatingTimesFragment;
    this.heatingTimesFragment = heatingTimesFragment;
    this.progress = progress;
    this.relativeInNxgContainer = relativeInNxgContainer;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNxgHeatingTimesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxgHeatingTimesWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent; it
    // is added to the parent explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_nxg_heating_times_wrapper, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNxgHeatingTimesWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block with break skips the return, and id then holds the id that was missing.
    missingId: {
      id = R.id.editHeatingTimesFragment;
      // Not checked for null, because this view is optional.
      FragmentContainerView editHeatingTimesFragment = ViewBindings.findChildViewById(rootView, id);

      id = R.id.heatingTimesFragment;
      FragmentContainerView heatingTimesFragment = ViewBindings.findChildViewById(rootView, id);
      // The heating-times container is the only required child; without it the method throws
      // instead of returning.
      if (heatingTimesFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      RelativeLayout relativeInNxgContainer = (RelativeLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);

      return new FragmentNxgHeatingTimesWrapperBinding((RelativeLayout) rootView,
          editHeatingTimesFragment, heatingTimesFragment, progress, relativeInNxgContainer,
          shadowView);
    }
    // Turns the missing id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
