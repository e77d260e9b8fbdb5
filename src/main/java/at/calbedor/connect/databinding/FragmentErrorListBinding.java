/*
 * Binds the error-list layout: a LinearLayout root with a list view and a swipe-refresh container
 * beneath it. Both inflate overloads hand their result to bind. bind requires each child,
 * reporting the first missing id through a NullPointerException. It then stores the root and both
 * children in final fields.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class FragmentErrorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentErrorListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.listview = listview;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so the inflated layout, not the parent, is what gets
    // bound; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // listview is looked up first, so when both views are missing the exception names listview and
    // never swiperefresh.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Succeeds only for a LinearLayout root; any other root class throws ClassCastException at
      // this cast.
      return new FragmentErrorListBinding((LinearLayout) rootView, listview, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
