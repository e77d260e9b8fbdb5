/*
 * Holds typed references to the views of the fragment_nxg_container layout, so callers can use
 * them without repeated lookups. An instance comes either from one of the inflate methods, which
 * inflate the layout and end in bind, or from calling bind on a view that is already inflated.
 * bind resolves the ids in a fixed order and accepts three of the views as optional. It throws on
 * the first required view it cannot find, so a constructed instance has every non-null field set.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class FragmentNxgContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView componentDetailsFragment;

  /**
   * May be null, because bind stores whatever the lookup returns without checking it; callers must
   * test it before use.
   */
  @Nullable
  public final LinearLayout componentDetailsPhone;

  @NonNull
  public final FragmentContainerView componentListFragment;

  @NonNull
  public final FragmentContainerView componentWeatherFragment;

  /**
   * Optional like componentDetailsPhone: null when the inflated layout has no view with this id.
   */
  @Nullable
  public final LinearLayout facilityOverviewPhone;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout relativeInNxgContainer;

  /**
   * Optional, and typed only as View, so callers that need a more specific type must cast it.
   */
  @Nullable
  public final View shadowView;

  @NonNull
  public final CustomSwipeRefreshLayout swiperefresh;

  private FragmentNxgContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView componentDetailsFragment,
      @Nullable LinearLayout componentDetailsPhone,
      @NonNull FragmentContainerView componentListFragment,
      @NonNull FragmentContainerView componentWeatherFragment,
      @Nullable LinearLayout facilityOverviewPhone, @NonNull CircleProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeInNxgContainer,
      @Nullable View shadowView, @NonNull CustomSwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.componentDetailsFragment = componentDetailsFragment;
    this.componentDetailsPhone = componentDetailsPhone;
    this.componentListFragment = componentListFragment;
    this.componentWeatherFragment = componentWeatherFragment;
    this.facilityOverviewPhone = facilityOverviewPhone;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.relativeInNxgContainer = relativeInNxgContainer;
    this.shadowView = shadowView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNxgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_nxg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNxgContainerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed required lookup breaks out with id still holding the id that was
    // searched, and the code after the block turns that id into the error message. For example, if
    // R.id.progress is absent, the earlier lookups succeed, id is left at R.id.progress, and the
    // thrown message names that resource.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.componentDetailsFragment;
      FragmentContainerView componentDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (componentDetailsFragment == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.componentDetailsPhone;
      LinearLayout componentDetailsPhone = ViewBindings.findChildViewById(rootView, id);

      id = R.id.componentListFragment;
      FragmentContainerView componentListFragment = ViewBindings.findChildViewById(rootView, id);
      if (componentListFragment == null) {
        break missingId;
      }

      id = R.id.componentWeatherFragment;
      FragmentContainerView componentWeatherFragment = ViewBindings.findChildViewById(rootView, id);
      if (componentWeatherFragment == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.facilityOverviewPhone;
      LinearLayout facilityOverviewPhone = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root itself must be a RelativeLayout; any other root type makes this cast
      // throw ClassCastException instead of the missing-view error.
      RelativeLayout relativeInNxgContainer = (RelativeLayout) rootView;

      // Optional view, may be absent in some layout variants
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.swiperefresh;
      CustomSwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the optional views may still be
      // passed as null.
      return new FragmentNxgContainerBinding((RelativeLayout) rootView, bottomNavigation,
          componentDetailsFragment, componentDetailsPhone, componentListFragment,
          componentWeatherFragment, facilityOverviewPhone, progress, recyclerView,
          relativeInNxgContainer, shadowView, swiperefresh);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
