/*
 * Gives the facility list filter layout's views to callers as typed final fields, so they need no
 * id lookups of their own. Either inflate overload creates the layout and hands its root to bind,
 * and callers that already hold an inflated root can call bind directly. bind resolves fifteen
 * child views by id in a fixed order and passes them with the root to the private constructor, or
 * throws as soon as one is absent. The object keeps no state beyond these view references.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class FragmentFacilityListFilterBinding implements ViewBinding {
  /**
   * The layout root, private and reachable only through getRoot; bind fills it by casting the
   * given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image, relative layout and text fields come in sets named for the all and favorites
   * filters and for the name and status sorts; they are direct references into the view tree, so
   * changes made through them show in the layout itself.
   */
  @NonNull
  public final ImageView ivFilterAll;

  @NonNull
  public final ImageView ivFilterFavorites;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final ImageView ivSortStatus;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RelativeLayout rlFilterAll;

  @NonNull
  public final RelativeLayout rlFilterFavorites;

  @NonNull
  public final RelativeLayout rlSortName;

  @NonNull
  public final RelativeLayout rlSortStatus;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final TextView tvFilterFavorites;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortStatus;

  /**
   * Private so that bind is the only way in: bind calls this only after every lookup has
   * succeeded, so each field is filled from a view that was found.
   */
  private FragmentFacilityListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterAll, @NonNull ImageView ivFilterFavorites,
      @NonNull ImageView ivSortName, @NonNull ImageView ivSortStatus,
      @NonNull LinearLayout llShow, @NonNull RelativeLayout rlFilterAll,
      @NonNull RelativeLayout rlFilterFavorites, @NonNull RelativeLayout rlSortName,
      @NonNull RelativeLayout rlSortStatus, @NonNull TextView tvDisplay,
      @NonNull TextView tvFilterAll, @NonNull TextView tvFilterFavorites, @NonNull TextView tvSort,
      @NonNull TextView tvSortName, @NonNull TextView tvSortStatus) {
    this.rootView = rootView;
    this.ivFilterAll = ivFilterAll;
    this.ivFilterFavorites = ivFilterFavorites;
    this.ivSortName = ivSortName;
    this.ivSortStatus = ivSortStatus;
    this.llShow = llShow;
    this.rlFilterAll = rlFilterAll;
    this.rlFilterFavorites = rlFilterFavorites;
    this.rlSortName = rlSortName;
    this.rlSortStatus = rlSortStatus;
    this.tvDisplay = tvDisplay;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterFavorites = tvFilterFavorites;
    this.tvSort = tvSort;
    this.tvSortName = tvSortName;
    this.tvSortStatus = tvSortStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentFacilityListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacilityListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate so the root's layout attributes are resolved against it, while
    // attaching is left to addView below; with attachToParent true the parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_facility_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout without one of the required ids fails with the
    // same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentFacilityListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step stores the id before its lookup so the break leaves that id in place for the
    // message below; the step order therefore decides which id is named, e.g. with both tv_sort
    // and tv_sort_name absent, tv_sort is reported.
    missingId: {
      id = R.id.iv_filter_all;
      ImageView ivFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAll == null) {
        break missingId;
      }

      id = R.id.iv_filter_favorites;
      ImageView ivFilterFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterFavorites == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.iv_sort_status;
      ImageView ivSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSortStatus == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rl_filter_all;
      RelativeLayout rlFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAll == null) {
        break missingId;
      }

      id = R.id.rl_filter_favorites;
      RelativeLayout rlFilterFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterFavorites == null) {
        break missingId;
      }

      id = R.id.rl_sort_name;
      RelativeLayout rlSortName = ViewBindings.findChildViewById(rootView, id);
      if (rlSortName == null) {
        break missingId;
      }

      id = R.id.rl_sort_status;
      RelativeLayout rlSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSortStatus == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_filter_all;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_favorites;
      TextView tvFilterFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterFavorites == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_sort_status;
      TextView tvSortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSortStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; a root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      return new FragmentFacilityListFilterBinding((LinearLayout) rootView, ivFilterAll,
          ivFilterFavorites, ivSortName, ivSortStatus, llShow, rlFilterAll, rlFilterFavorites,
          rlSortName, rlSortStatus, tvDisplay, tvFilterAll, tvFilterFavorites, tvSort, tvSortName,
          tvSortStatus);
    }
    // Turns the numeric id into its package:type/entry name, such as
    // at.calbedor.connect:id/iv_sort_name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
