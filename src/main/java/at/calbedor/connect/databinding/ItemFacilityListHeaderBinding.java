/*
 * Holds the item_facility_list_header layout's LinearLayout root and its two children, a plain
 * View and a TextView. inflate builds the tree and hands it to bind. bind looks up both ids in
 * order and either returns the holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemFacilityListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horzSeperatorListview;

  @NonNull
  public final TextView tvLoadStatus;

  private ItemFacilityListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View horzSeperatorListview, @NonNull TextView tvLoadStatus) {
    this.rootView = rootView;
    this.horzSeperatorListview = horzSeperatorListview;
    this.tvLoadStatus = tvLoadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added by
    // addView, so a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_facility_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break skips the return and leaves id at the lookup that failed. For example, if
    // horz_seperator_listview is found but tv_load_status is not, id is R.id.tv_load_status when
    // the message is built.
    missingId: {
      id = R.id.horz_seperator_listview;
      View horzSeperatorListview = ViewBindings.findChildViewById(rootView, id);
      if (horzSeperatorListview == null) {
        break missingId;
      }

      id = R.id.tv_load_status;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemFacilityListHeaderBinding((LinearLayout) rootView, horzSeperatorListview,
          tvLoadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
