/*
 * Holds the root, edit indicator and title views of a string list value layout through plain view
 * binding. inflate builds the layout and may attach it, and bind looks up the two children by id.
 * A missing child throws a NullPointerException that names the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

/**
 * Binds layout_string_list_value_view: the value item's text and its edit indicator.
 */
public final class LayoutStringListValueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNxgValueItem;

  @NonNull
  public final TextView tvNxgValueItemTitle;

  private LayoutStringListValueViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNxgValueItem, @NonNull TextView tvNxgValueItemTitle) {
    this.rootView = rootView;
    this.ivNxgValueItem = ivNxgValueItem;
    this.tvNxgValueItemTitle = tvNxgValueItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStringListValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStringListValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives only layout params here, so bind receives the layout's own root. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_string_list_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStringListValueViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. After a break, the code below names the first view
    // that was not found.
    missingId: {
      id = R.id.iv_nxg_value_item;
      ImageView ivNxgValueItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNxgValueItem == null) {
        break missingId;
      }

      id = R.id.tv_nxg_value_item_title;
      TextView tvNxgValueItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNxgValueItemTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutStringListValueViewBinding((LinearLayout) rootView, ivNxgValueItem, tvNxgValueItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
