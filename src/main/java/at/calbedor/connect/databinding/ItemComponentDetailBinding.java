/*
 * Binds the item_component_detail layout, whose root is a RelativeLayout. inflate creates the
 * views and passes the root to bind. bind looks up one image and two text views, builds the
 * binding only if all three exist, and otherwise throws a NullPointerException naming the first
 * missing id.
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

public final class ItemComponentDetailBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, the root here is a RelativeLayout. bind casts to that type, so
   * a different root fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemComponentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationState, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.notificationState = notificationState;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_component_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookups run in order notification_state, tv_name, tv_value. For example, a tree lacking
    // tv_name breaks out before tv_value is searched.
    missingId: {
      id = R.id.notification_state;
      ImageView notificationState = ViewBindings.findChildViewById(rootView, id);
      if (notificationState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemComponentDetailBinding((RelativeLayout) rootView, notificationState, tvName,
          tvValue);
    }
    // The error text uses the resource name, such as package:id/tv_name, rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
