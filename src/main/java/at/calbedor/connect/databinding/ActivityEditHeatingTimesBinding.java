/*
 * Binds the heating-times edit layout, whose RelativeLayout root holds a CircleProgressBar and a
 * view named shadowView. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves both views by id and throws a NullPointerException naming whichever is missing first.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityEditHeatingTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  private ActivityEditHeatingTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar progress, @NonNull View shadowView) {
    this.rootView = rootView;
    this.progress = progress;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned root is the layout itself;
    // attaching to the parent, when requested, is done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_heating_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHeatingTimesBinding bind(@NonNull View rootView) {
    int id;
    // progress is checked before shadow_view, so if both are missing only progress is named in the
    // exception.
    missingId: {
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind is given a different root
      // type.
      return new ActivityEditHeatingTimesBinding((RelativeLayout) rootView, progress, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
