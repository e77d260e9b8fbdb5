/*
 * Gives the facility detail layout's views to callers as typed fields: a SwipeRefreshLayout root
 * holding a RecyclerView, a separator view and two FragmentContainerView hosts. Either inflate
 * overload creates the layout and routes it through bind, which finds the four children by id and
 * builds the instance only once all are present. The swiperefresh field is the root itself, so
 * getRoot and swiperefresh return one and the same object.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class FragmentNgxFacilityDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the container view only; any fragment placed inside it is not reached through this
   * class.
   */
  @NonNull
  public final FragmentContainerView componentListFragment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so a refresh listener or spinner state set through either reference
   * acts on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final View vertSeperator;

  @NonNull
  public final FragmentContainerView weatherInfoFragment;

  private FragmentNgxFacilityDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FragmentContainerView componentListFragment, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull View vertSeperator,
      @NonNull FragmentContainerView weatherInfoFragment) {
    this.rootView = rootView;
    this.componentListFragment = componentListFragment;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
    this.vertSeperator = vertSeperator;
    this.weatherInfoFragment = weatherInfoFragment;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNgxFacilityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNgxFacilityDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout attributes, then attached only through addView below.
    View root = inflater.inflate(R.layout.fragment_ngx_facility_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNgxFacilityDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When several ids are absent, the first in the order componentListFragment, recyclerView,
    // vert_seperator, weatherInfoFragment is reported.
    missingId: {
      id = R.id.componentListFragment;
      FragmentContainerView componentListFragment = ViewBindings.findChildViewById(rootView, id);
      if (componentListFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by casting the root, not by an id lookup, so this step never triggers the
      // missing-view error; a root of another type fails here with ClassCastException. id still
      // holds recyclerView's id at this point but is overwritten before the next break.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.vert_seperator;
      View vertSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vertSeperator == null) {
        break missingId;
      }

      id = R.id.weatherInfoFragment;
      FragmentContainerView weatherInfoFragment = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoFragment == null) {
        break missingId;
      }

      return new FragmentNgxFacilityDetailFragmentBinding((SwipeRefreshLayout) rootView,
          componentListFragment, recyclerView, swiperefresh, vertSeperator, weatherInfoFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
