/*
 * Binds the item_component_cascade layout. inflate builds the view tree and passes its root to
 * bind. bind looks up six required child views by id and stores them in a new binding, or throws
 * if any of them is absent. Callers then reach the views through the public final fields, and
 * reach the LinearLayout root through getRoot.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemComponentCascadeBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the given view to LinearLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCascade;

  @NonNull
  public final RelativeLayout rlEditPriorities;

  @NonNull
  public final TextView tvBufferTank;

  @NonNull
  public final TextView tvBufferTankValue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEditPriorities;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. This keeps all
   * six fields non-null.
   */
  private ItemComponentCascadeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCascade,
      @NonNull RelativeLayout rlEditPriorities, @NonNull TextView tvBufferTank,
      @NonNull TextView tvBufferTankValue, @NonNull TextView tvDetails,
      @NonNull TextView tvEditPriorities) {
    this.rootView = rootView;
    this.ivCascade = ivCascade;
    this.rlEditPriorities = rlEditPriorities;
    this.tvBufferTank = tvBufferTank;
    this.tvBufferTankValue = tvBufferTankValue;
    this.tvDetails = tvDetails;
    this.tvEditPriorities = tvEditPriorities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentCascadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentCascadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from the
    // parent without attaching it. Attaching happens on the next lines. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_component_cascade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentCascadeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If iv_cascade is found but
    // rl_edit_priorities is not, id still holds rl_edit_priorities when the block is left.
    missingId: {
      id = R.id.iv_cascade;
      ImageView ivCascade = ViewBindings.findChildViewById(rootView, id);
      if (ivCascade == null) {
        break missingId;
      }

      id = R.id.rl_edit_priorities;
      RelativeLayout rlEditPriorities = ViewBindings.findChildViewById(rootView, id);
      if (rlEditPriorities == null) {
        break missingId;
      }

      id = R.id.tv_buffer_tank;
      TextView tvBufferTank = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTank == null) {
        break missingId;
      }

      id = R.id.tv_buffer_tank_value;
      TextView tvBufferTankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTankValue == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_edit_priorities;
      TextView tvEditPriorities = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPriorities == null) {
        break missingId;
      }

      return new ItemComponentCascadeBinding((LinearLayout) rootView, ivCascade, rlEditPriorities,
          tvBufferTank, tvBufferTankValue, tvDetails, tvEditPriorities);
    }
    // Turns the leftover id into its full resource name, of the form package:id/tv_details, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
