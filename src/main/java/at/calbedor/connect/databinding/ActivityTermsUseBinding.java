/*
 * Binds R.layout.activity_terms_use, whose content_frame and toolbar are both optional. bind looks
 * up both and keeps whatever it finds, and never throws for a missing view. Callers must
 * null-check contentFrame and toolbar before using them, while getRoot is always the LinearLayout
 * root.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ActivityTermsUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no content_frame view below the root.
   */
  @Nullable
  public final FrameLayout contentFrame;

  @Nullable
  public final Toolbar toolbar;

  private ActivityTermsUseBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout contentFrame, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_terms_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsUseBinding bind(@NonNull View rootView) {
    // Both views are optional here and may be null.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // No id check can fail here, but a root that is not a LinearLayout still throws
    // ClassCastException.
    return new ActivityTermsUseBinding((LinearLayout) rootView, contentFrame, toolbar);
  }
}
