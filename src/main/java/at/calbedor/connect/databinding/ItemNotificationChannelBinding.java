/*
 * Binds the item_notification_channel layout, a LinearLayout root holding a CheckBox, an ImageView
 * and a TextView. inflate creates the view tree and passes it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first absent id. Otherwise it
 * returns a holder whose fields are fixed once set.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemNotificationChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbActive;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemNotificationChannelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbActive, @NonNull ImageView ivType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbActive = cbActive;
    this.ivType = ivType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. With true, addView on null throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemNotificationChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_notification_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run cb_active, iv_type, tv_name. If cb_active is present but iv_type and tv_name are
    // not, the second lookup fails, id is R.id.iv_type, and tv_name is never searched.
    missingId: {
      id = R.id.cb_active;
      CheckBox cbActive = ViewBindings.findChildViewById(rootView, id);
      if (cbActive == null) {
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

      // All three found. The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemNotificationChannelBinding((LinearLayout) rootView, cbActive, ivType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
