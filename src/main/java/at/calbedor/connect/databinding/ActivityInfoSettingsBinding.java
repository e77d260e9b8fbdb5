/*
 * Binds the info-settings screen, whose root is a LinearLayout that may hold two frame containers.
 * bind never throws for a missing view: it stores whatever it finds and leaves a field null when
 * the layout lacks that frame. Callers must therefore null-check each frame before placing content
 * in it.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ActivityInfoSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final FrameLayout filterInfoSettings;

  @Nullable
  public final FrameLayout flContent;

  private ActivityInfoSettingsBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout filterInfoSettings, @Nullable FrameLayout flContent) {
    this.rootView = rootView;
    this.filterInfoSettings = filterInfoSettings;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the bare root; attaching, when requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoSettingsBinding bind(@NonNull View rootView) {
    // Both frames are optional and may stay null
    FrameLayout filterInfoSettings = ViewBindings.findChildViewById(rootView, R.id.filter_info_settings);
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);

    // The cast requires a LinearLayout root; any other type throws ClassCastException.
    return new ActivityInfoSettingsBinding((LinearLayout) rootView, filterInfoSettings,
        flContent);
  }
}
