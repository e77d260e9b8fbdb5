/*
 * Binds a layout in which only the errors-list container is mandatory. The detail container,
 * progress indicator and shadow view are looked up but may be null, and the root itself serves as
 * the split wrapper. bind is the single place that decides which views are optional, and both
 * inflate overloads end there. Callers must null-check the three fields marked @Nullable before
 * using them.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class FragmentFacilityErrorsBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root class and needs no cast.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final FragmentContainerView facilityErrorsDetailFragment;

  /**
   * Always the same object as rootView, since bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final View facilityErrorsSplitWrapper;

  @NonNull
  public final FragmentContainerView fragmentErrorsListFragment;

  @Nullable
  public final CircleProgressBar progress;

  @Nullable
  public final View shadowView;

  private FragmentFacilityErrorsBinding(@NonNull View rootView,
      @Nullable FragmentContainerView facilityErrorsDetailFragment,
      @NonNull View facilityErrorsSplitWrapper,
      @NonNull FragmentContainerView fragmentErrorsListFragment, @Nullable CircleProgressBar progress,
      @Nullable View shadowView) {
    this.rootView = rootView;
    this.facilityErrorsDetailFragment = facilityErrorsDetailFragment;
    this.facilityErrorsSplitWrapper = facilityErrorsSplitWrapper;
    this.fragmentErrorsListFragment = fragmentErrorsListFragment;
    this.progress = progress;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacilityErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacilityErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facility_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacilityErrorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Only the list fragment is required; the other views exist in some layout variants only.
    int id;
    missingId: {
      id = R.id.facility_errors_detail_fragment;
      FragmentContainerView facilityErrorsDetailFragment = ViewBindings.findChildViewById(rootView, id);

      // No lookup here: the root is used directly, so this field can never be null.
      View facilityErrorsSplitWrapper = rootView;

      id = R.id.fragment_errors_list_fragment;
      FragmentContainerView fragmentErrorsListFragment = ViewBindings.findChildViewById(rootView, id);
      // The only null check in this method, so the exception can only ever name
      // fragment_errors_list_fragment; the later reassignments of id never reach the throw.
      if (fragmentErrorsListFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      // An absent view simply leaves null here; neither this lookup nor the shadow view lookup has
      // a break.
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);

      return new FragmentFacilityErrorsBinding(rootView, facilityErrorsDetailFragment, facilityErrorsSplitWrapper, fragmentErrorsListFragment, progress, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
