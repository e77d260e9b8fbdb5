/*
 * Binds the item_error_list layout: a RelativeLayout root holding two ImageViews and two
 * TextViews, exposed as final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the four children in order, returns a binding when all are present, and
 * otherwise throws a NullPointerException naming the first missing ID.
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

public final class ItemErrorListBinding implements ViewBinding {
  /**
   * Holds the view bind was called with; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvErrorName;

  private ItemErrorListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivType, @NonNull TextView tvDate, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvErrorName = tvErrorName;
  }

  /**
   * Gives callers the RelativeLayout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment off makes inflate return the layout root itself, so bind searches the
    // right tree even when parent is given.
    View root = inflater.inflate(R.layout.item_error_list, parent, false);
    // When true, parent must be non-null because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Stops at the first missing child: if iv_indicator and iv_type are present but tv_date is
    // absent, id holds R.id.tv_date when the block is left.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      // All four views exist here; the cast needs rootView to be a RelativeLayout.
      return new ItemErrorListBinding((RelativeLayout) rootView, ivIndicator, ivType, tvDate,
          tvErrorName);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
