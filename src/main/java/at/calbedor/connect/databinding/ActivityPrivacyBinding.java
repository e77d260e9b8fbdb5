/*
 * Binds the privacy layout, a LinearLayout root with a content frame and a toolbar that may each
 * be absent, so bind does not fail when either child is missing.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout contentFrame;

  /**
   * Also null when absent, so any toolbar setup must check it first.
   */
  @Nullable
  public final Toolbar toolbar;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root, not the parent, reaches bind; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Both views are optional in this layout, so no lookup is checked.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // The cast still requires a LinearLayout root, even though the child lookups cannot fail.
    return new ActivityPrivacyBinding((LinearLayout) rootView, contentFrame, toolbar);
  }
}
