/*
 * Binds the item_installer layout and mirrors ItemFacilityManagerBinding field for field: a
 * LinearLayout root with two ImageViews, a RelativeLayout and four TextViews. inflate builds the
 * tree and passes it to bind. bind checks the seven children in a fixed order and builds the
 * holder, or throws a NullPointerException naming the first one missing.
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

public final class ItemInstallerBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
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
   * Private, so every instance has passed bind's seven null checks.
   */
  private ItemInstallerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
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

  /**
   * No parent is given, so the root is returned unattached and without parent-built layout
   * parameters. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so attaching happens only through the
    // explicit addView when attachToParent is true. A null parent in that case throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The seven ids are tried in the order iv_delete, iv_enable_messages, rl_delete, tv_email,
    // tv_enable_notification, tv_name, tv_phone. A failure stops the search, so views after it are
    // never looked up.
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

      // Reached only when all seven were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemInstallerBinding((LinearLayout) rootView, ivDelete, ivEnableMessages,
          rlDelete, tvEmail, tvEnableNotification, tvName, tvPhone);
    }
    // Example: a layout without tv_phone yields "Missing required view with ID:
    // at.calbedor.connect:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
