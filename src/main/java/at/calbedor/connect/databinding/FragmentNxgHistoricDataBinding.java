/*
 * Binds the fragment_nxg_historic_data layout, a RelativeLayout root holding one required
 * ComposeView. inflate builds the layout and then calls bind, which looks up the ComposeView and
 * throws a NullPointerException naming the id if it is missing.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class FragmentNxgHistoricDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeInNxgContainer;

  private FragmentNxgHistoricDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView composeView, @NonNull RelativeLayout relativeInNxgContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.relativeInNxgContainer = relativeInNxgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNxgHistoricDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxgHistoricDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; the root is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_nxg_historic_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNxgHistoricDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      // The ComposeView is required; a missing view breaks out of the block, and id still holds
      // R.id.composeView for the error message.
      if (composeView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      RelativeLayout relativeInNxgContainer = (RelativeLayout) rootView;

      return new FragmentNxgHistoricDataBinding((RelativeLayout) rootView, composeView,
          relativeInNxgContainer);
    }
    // Reached only through the break; the exception message gives the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
