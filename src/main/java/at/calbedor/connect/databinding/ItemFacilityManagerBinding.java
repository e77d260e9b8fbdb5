/*
 * Binds the item_facility_manager layout, a LinearLayout root with seven children: two ImageViews,
 * a RelativeLayout and four TextViews. inflate creates the tree and passes it to bind. bind
 * searches for each child in a fixed order and stops at the first absence with a
 * NullPointerException naming that id. On success, one immutable holder keeps every view for the
 * caller.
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

public final class ItemFacilityManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast to use layout-specific methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnableMessages;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnableNotification;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ItemFacilityManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnableMessages, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvEmail, @NonNull TextView tvEnableNotification,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnableMessages = ivEnableMessages;
    this.rlDelete = rlDelete;
    this.tvEmail = tvEmail;
    this.tvEnableNotification = tvEnableNotification;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Otherwise addView is called on null
   * and throws a NullPointerException.
   */
  @NonNull
  public static ItemFacilityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so it is added at most once, by the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_facility_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookup order decides which id is reported. If both tv_email and tv_phone are missing,
    // the fourth lookup fails first, so only tv_email is named and tv_phone is never searched for.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_enable_messages;
      ImageView ivEnableMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivEnableMessages == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_enable_notification;
      TextView tvEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNotification == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout, and that is checked only after the searches.
      return new ItemFacilityManagerBinding((LinearLayout) rootView, ivDelete, ivEnableMessages,
          rlDelete, tvEmail, tvEnableNotification, tvName, tvPhone);
    }
    // Names the first missing view, e.g. "at.calbedor.connect:id/rl_delete" when the two views
    // before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
