/*
 * Binds the item_notification_detail_solution layout, a LinearLayout root with a single TextView
 * child. inflate creates the tree and hands it to bind. bind either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemNotificationDetailSolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSolution;

  private ItemNotificationDetailSolutionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSolution) {
    this.rootView = rootView;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDetailSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDetailSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. With attachToParent true, addView attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_detail_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDetailSolutionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With one lookup, the only id that can be reported is tv_solution, and the message reads
    // "Missing required view with ID: at.calbedor.connect:id/tv_solution".
    missingId: {
      id = R.id.tv_solution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though
      // tv_solution was found.
      return new ItemNotificationDetailSolutionBinding((LinearLayout) rootView, tvSolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
