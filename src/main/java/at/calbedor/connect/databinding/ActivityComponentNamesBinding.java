/*
 * Wraps the activity_component_names layout: it inflates the layout or takes an existing view
 * tree, finds the child views by ID once, and keeps them in final fields. Both inflate overloads
 * end in bind, the only caller of the private constructor. So every instance has its required
 * views non-null. A missing required view fails at once with a NullPointerException naming its
 * resource ID, rather than later at first use.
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

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityComponentNamesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final FrameLayout contentFrame;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  @Nullable
  public final Toolbar toolbar;

  private ActivityComponentNamesBinding(@NonNull View rootView, @Nullable FrameLayout contentFrame,
      @NonNull CircleProgressBar progress, @NonNull View shadowView, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.progress = progress;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComponentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComponentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false holds off
    // attaching until attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_component_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComponentNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // contentFrame and toolbar are optional: they are looked up without updating id, so a
      // missing one just leaves its field null.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);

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

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      return new ActivityComponentNamesBinding(rootView, contentFrame, progress, shadowView,
          toolbar);
    }
    // id still holds the failed lookup's ID; a tree with progress but no shadow_view reports the
    // shadow_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
