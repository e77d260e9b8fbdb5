/*
 * Gives the empty-notification layout, a RelativeLayout with no bound children, to callers through
 * getRoot. Either inflate overload creates the layout and passes it to bind, which only checks and
 * wraps the root.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.calbedor.connect.R;

public final class FragmentNoNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentNoNotificationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNotificationBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check is what turns a null root into a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails at this cast with ClassCastException.
    return new FragmentNoNotificationBinding((RelativeLayout) rootView);
  }
}
