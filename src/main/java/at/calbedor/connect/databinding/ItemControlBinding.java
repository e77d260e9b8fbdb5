/*
 * Wraps the item_control layout in an object whose final fields hold its root LinearLayout and
 * seven child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which finds each child by ID and either builds the binding or throws. The three-argument
 * inflate lets a parent supply layout parameters and can add the new root to it. The fields are
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from.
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
import at.calbedor.connect.utils.NonScrollListView;

public final class ItemControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final NonScrollListView lvUsers;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvComponents;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ItemControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivType, @NonNull NonScrollListView lvUsers,
      @NonNull RelativeLayout rlMenu, @NonNull TextView tvComponents,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivType = ivType;
    this.lvUsers = lvUsers;
    this.rlMenu = rlMenu;
    this.tvComponents = tvComponents;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets parent provide layout parameters while the call still
    // returns the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_control, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view: if iv_menu is found but
    // iv_type is not, id still holds R.id.iv_type when the break leaves the block, so the
    // exception names iv_type.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lv_users;
      NonScrollListView lvUsers = ViewBindings.findChildViewById(rootView, id);
      if (lvUsers == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tv_components;
      TextView tvComponents = ViewBindings.findChildViewById(rootView, id);
      if (tvComponents == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemControlBinding((LinearLayout) rootView, ivMenu, ivType, lvUsers, rlMenu,
          tvComponents, tvDescription, tvName);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
