/*
 * Binds the error-list layout and treats all three child views as optional: content_frame,
 * detail_frame and toolbar are each looked up, but none is required. Because nothing is required,
 * bind never throws for a missing view, and callers must null-check each field before use.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ActivityErrorListBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with id content_frame; the same holds for
   * detailFrame and toolbar with their ids.
   */
  @Nullable
  public final FrameLayout contentFrame;

  @Nullable
  public final FrameLayout detailFrame;

  @Nullable
  public final Toolbar toolbar;

  private ActivityErrorListBinding(@NonNull View rootView, @Nullable FrameLayout contentFrame,
      @Nullable FrameLayout detailFrame, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.detailFrame = detailFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent is added to manually, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorListBinding bind(@NonNull View rootView) {
    // All of these views are optional and may be null.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    FrameLayout detailFrame = ViewBindings.findChildViewById(rootView, R.id.detail_frame);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

    return new ActivityErrorListBinding(rootView, contentFrame, detailFrame, toolbar);
  }
}
