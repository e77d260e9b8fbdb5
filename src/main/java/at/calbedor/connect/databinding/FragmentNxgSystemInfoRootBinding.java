/*
 * Wraps the system-info root layout: a FrameLayout root and the FragmentContainerView child found
 * by id. The inflate overloads inflate the layout and pass the view to bind, which stops with an
 * exception when that child is missing.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class FragmentNxgSystemInfoRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView nxgContainerNavHostFragment2;

  private FragmentNxgSystemInfoRootBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView nxgContainerNavHostFragment2) {
    this.rootView = rootView;
    this.nxgContainerNavHostFragment2 = nxgContainerNavHostFragment2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNxgSystemInfoRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxgSystemInfoRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_nxg_system_info_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNxgSystemInfoRootBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was searched for.
    missingId: {
      id = R.id.nxg_container_nav_host_fragment2;
      FragmentContainerView nxgContainerNavHostFragment2 = ViewBindings.findChildViewById(rootView, id);
      if (nxgContainerNavHostFragment2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind must receive the layout's root view.
      return new FragmentNxgSystemInfoRootBinding((FrameLayout) rootView,
          nxgContainerNavHostFragment2);
    }
    // Looking up the resource name makes the exception message name the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
