/*
 * Binds the item_edit_component_name layout: a RelativeLayout root holding one ImageView and two
 * TextViews, exposed as final fields. Both inflate overloads inflate the layout and hand its root
 * to bind, which looks up the three children in order and throws on the first one missing.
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

public final class ItemEditComponentNameBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as RelativeLayout so getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvComponentName;

  @NonNull
  public final TextView tvName;

  private ItemEditComponentNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvComponentName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvComponentName = tvComponentName;
    this.tvName = tvName;
  }

  /**
   * Returns the RelativeLayout itself rather than the generic View from ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditComponentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditComponentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so the returned view is this layout's root, not parent; parent is
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.item_edit_component_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditComponentNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // If tv_component_name is the first view not found, id equals R.id.tv_component_name at the
    // break and that name appears in the exception.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found; the cast requires rootView to be a RelativeLayout.
      return new ItemEditComponentNameBinding((RelativeLayout) rootView, ivIndicator,
          tvComponentName, tvName);
    }
    // Only reached by a break, so id always holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
