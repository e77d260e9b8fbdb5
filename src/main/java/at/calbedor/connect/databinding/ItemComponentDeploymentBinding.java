/*
 * Binds the item_component_deployment layout. inflate creates the views and passes the root to
 * bind. bind resolves eight required children: a Button, two images, a RelativeLayout and four
 * text views. It returns a binding holding them, or throws a NullPointerException naming the first
 * absent one. Users reach the children through the public fields and the LinearLayout root through
 * getRoot.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemComponentDeploymentBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. It must be a LinearLayout, or the cast in bind throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btResetCounter;

  @NonNull
  public final ImageView ivDeployment;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlHeatingEdit;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeatingEdit;

  @NonNull
  public final TextView tvRemainingStorage;

  @NonNull
  public final TextView tvStorageValue;

  /**
   * Private, so every instance comes from bind with all eight references resolved. The argument
   * order must match the order in the bind call.
   */
  private ItemComponentDeploymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btResetCounter, @NonNull ImageView ivDeployment, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlHeatingEdit, @NonNull TextView tvDetails,
      @NonNull TextView tvHeatingEdit, @NonNull TextView tvRemainingStorage,
      @NonNull TextView tvStorageValue) {
    this.rootView = rootView;
    this.btResetCounter = btResetCounter;
    this.ivDeployment = ivDeployment;
    this.ivEdit = ivEdit;
    this.rlHeatingEdit = rlHeatingEdit;
    this.tvDetails = tvDetails;
    this.tvHeatingEdit = tvHeatingEdit;
    this.tvRemainingStorage = tvRemainingStorage;
    this.tvStorageValue = tvStorageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentDeploymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentDeploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_component_deployment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentDeploymentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The checks run top to bottom and break at the first null. If both iv_edit and
    // tv_storage_value are absent, only iv_edit is reported, since the block is left before the
    // later lookup runs.
    missingId: {
      id = R.id.bt_reset_counter;
      Button btResetCounter = ViewBindings.findChildViewById(rootView, id);
      if (btResetCounter == null) {
        break missingId;
      }

      id = R.id.iv_deployment;
      ImageView ivDeployment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeployment == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl_heating_edit;
      RelativeLayout rlHeatingEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlHeatingEdit == null) {
        break missingId;
      }

      // tv_details is an id shared with other item layouts. The search covers only rootView's
      // subtree, so it returns this layout's own view.
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_heating_edit;
      TextView tvHeatingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingEdit == null) {
        break missingId;
      }

      id = R.id.tv_remaining_storage;
      TextView tvRemainingStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_value;
      TextView tvStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageValue == null) {
        break missingId;
      }

      return new ItemComponentDeploymentBinding((LinearLayout) rootView, btResetCounter,
          ivDeployment, ivEdit, rlHeatingEdit, tvDetails, tvHeatingEdit, tvRemainingStorage,
          tvStorageValue);
    }
    // Resolves the stored id to a name such as package:id/iv_edit, so the exception says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
