/*
 * Binds one item_account_manager row: a LinearLayout root with two ImageViews, one RelativeLayout
 * and three TextViews, all required. inflate builds the row and delegates to bind, which finds
 * each child by id in field order. bind throws a NullPointerException naming the first id it
 * cannot find. The iv_delete id is also used by the system info layout, but each lookup searches
 * only under the root it is given, so the two layouts do not interfere.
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

public final class ItemAccountManagerBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor. ivDelete and ivEnableMessages share a type, as do the three
   * TextViews, so the argument order at the call must match these positions exactly.
   */
  private ItemAccountManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnableMessages, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvEmail, @NonNull TextView tvEnableNotification,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnableMessages = ivEnableMessages;
    this.rlDelete = rlDelete;
    this.tvEmail = tvEmail;
    this.tvEnableNotification = tvEnableNotification;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the row comes back unattached even when parent is given; parent then
    // only supplies layout parameters. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error lines with id still set to the failed lookup. For example, a row
    // that has the three ids checked before tv_email but lacks tv_email reports tv_email.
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

      return new ItemAccountManagerBinding((LinearLayout) rootView, ivDelete, ivEnableMessages,
          rlDelete, tvEmail, tvEnableNotification, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
