/*
 * Binds the item_error_detail_header layout to typed fields: a LinearLayout root, a Button, an
 * ImageView and three TextViews. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. bind finds the five children in declaration order,
 * and the first one not found ends the search with a NullPointerException naming its resource.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemErrorDetailHeaderBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot hands it back as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button among the bound views; what it does is set by whoever holds the binding.
   */
  @NonNull
  public final Button btQuitError;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  private ItemErrorDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btQuitError, @NonNull ImageView ivType, @NonNull TextView tvDate,
      @NonNull TextView tvSubject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btQuitError = btQuitError;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override, so callers get a LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; with attachment off the inflater returns
    // the layout root, which bind needs to search from.
    View root = inflater.inflate(R.layout.item_error_detail_header, parent, false);
    // Adding the root here, after inflation, makes attachToParent true require a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Order matters for the message: with bt_quit_error and iv_type present but tv_date missing,
    // the break leaves id at R.id.tv_date.
    missingId: {
      id = R.id.bt_quit_error;
      Button btQuitError = ViewBindings.findChildViewById(rootView, id);
      if (btQuitError == null) {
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

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; rootView must be a LinearLayout for the cast.
      return new ItemErrorDetailHeaderBinding((LinearLayout) rootView, btQuitError, ivType, tvDate,
          tvSubject, tvTitle);
    }
    // Reports the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
