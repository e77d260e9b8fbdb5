/*
 * Binds the item_notification_filter layout, a RelativeLayout root with an ImageView and a
 * TextView. inflate creates the view tree and passes it to bind. bind looks up both children in
 * order and either returns the holder or throws a NullPointerException naming the first id it
 * failed to find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemNotificationFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final TextView tvFacilityName;

  /**
   * Private, so both child fields are non-null in every instance: bind checks them first.
   */
  private ItemNotificationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActive, @NonNull TextView tvFacilityName) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.tvFacilityName = tvFacilityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the parent only a source of layout parameters. Attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_notification_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If iv_active is missing, the search stops at once and tv_facility_name is never looked up.
    missingId: {
      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemNotificationFilterBinding((RelativeLayout) rootView, ivActive, tvFacilityName);
    }
    // Example: "Missing required view with ID: at.calbedor.connect:id/iv_active".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
