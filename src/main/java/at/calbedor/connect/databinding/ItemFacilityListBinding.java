/*
 * Wraps the item_facility_list layout so callers reach its five child views through final fields
 * instead of repeated lookups. Both inflate methods build the view tree and pass it to bind. bind
 * finds each child by id, stops at the first one that is absent, and either builds the holder or
 * throws a NullPointerException naming that id. bind can also be called on a view inflated
 * elsewhere, as long as its root is a ConstraintLayout.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemFacilityListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the layout's
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGeneration;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * five children is null.
   */
  private ItemFacilityListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull TextView tvAddress,
      @NonNull TextView tvGeneration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvAddress = tvAddress;
    this.tvGeneration = tvGeneration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, and the root stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ItemFacilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root; attaching,
    // when asked, is done by addView below. With attachToParent true and a null parent, that
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_facility_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_generation;
      TextView tvGeneration = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and that is checked only now, after the searches.
      return new ItemFacilityListBinding((ConstraintLayout) rootView, ivStatus, llStatus, tvAddress,
          tvGeneration, tvName);
    }
    // Example message: "Missing required view with ID: at.calbedor.connect:id/iv_status". Only the
    // first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
