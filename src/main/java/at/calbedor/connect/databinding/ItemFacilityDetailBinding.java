/*
 * Binds the item_facility_detail layout, whose root is a CheckableRelativeLayout, to final fields
 * for three ImageViews and two TextViews. Callers get a binding through either inflate overload or
 * by passing an existing root to bind. bind resolves each child in declaration order and throws a
 * NullPointerException naming the first one it cannot find. The root keeps its own
 * CheckableRelativeLayout type through getRoot.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CheckableRelativeLayout;

public final class ItemFacilityDetailBinding implements ViewBinding {
  /**
   * The view given to bind, stored with its CheckableRelativeLayout type so getRoot needs no cast.
   */
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemFacilityDetailBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivStatus, @NonNull ImageView ivType,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the CheckableRelativeLayout instead of the plain View the interface promises.
   */
  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout's root, not parent, which is what bind
    // expects; parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_facility_detail, parent, false);
    // This branch uses parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its own ID in id: with iv_indicator, iv_status and iv_type found
    // but tv_name missing, the exception names tv_name.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a CheckableRelativeLayout or
      // the cast throws ClassCastException.
      return new ItemFacilityDetailBinding((CheckableRelativeLayout) rootView, ivIndicator,
          ivStatus, ivType, tvName, tvStatus);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
