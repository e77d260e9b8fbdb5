/*
 * Binds the item_component_differential_control layout. inflate creates the view tree from it and
 * passes the root to bind. bind resolves sixteen required children (six images, one RelativeLayout
 * and nine text views) before creating the binding. If any is absent, bind throws a
 * NullPointerException naming the first one it missed. The binding exposes the children through
 * public final fields fixed at construction, and the LinearLayout root through getRoot. One
 * instance therefore belongs to exactly one inflated tree.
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

public final class ItemComponentDifferentialControlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All sixteen public view fields are assigned once in the constructor. None is null, because
   * bind constructs only after every lookup succeeds.
   */
  @NonNull
  public final ImageView ivDifferentialControlActive;

  @NonNull
  public final ImageView ivDifferentialControlMaxTempDown;

  @NonNull
  public final ImageView ivDifferentialControlMaxTempUp;

  @NonNull
  public final ImageView ivDifferentialControlMinTempDown;

  @NonNull
  public final ImageView ivDifferentialControlMinTempUp;

  @NonNull
  public final ImageView ivDifferentialControlPump;

  @NonNull
  public final RelativeLayout rlDifferentialControlEdit;

  @NonNull
  public final TextView tvDesiredMaxTemperature;

  @NonNull
  public final TextView tvDesiredMinTemperature;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDifferentialControlEdit;

  @NonNull
  public final TextView tvDifferentialControlFlow;

  /**
   * Filled from bind's local named tvDifferentialControlDesiredMaxTemperature, matched by argument
   * position rather than by name. The field below pairs with
   * tvDifferentialControlDesiredMinTemperature the same way.
   */
  @NonNull
  public final TextView tvDifferentialControlMaxDesiredTemperature;

  @NonNull
  public final TextView tvDifferentialControlMinDesiredTemperature;

  @NonNull
  public final TextView tvDifferentialControlTemperatureDown;

  @NonNull
  public final TextView tvDifferentialControlTemperatureUp;

  /**
   * Nine of the parameters are TextViews, so the compiler cannot catch two of them being swapped.
   * The order here must match the argument order in bind exactly, or views land in the wrong
   * fields.
   */
  private ItemComponentDifferentialControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDifferentialControlActive,
      @NonNull ImageView ivDifferentialControlMaxTempDown,
      @NonNull ImageView ivDifferentialControlMaxTempUp,
      @NonNull ImageView ivDifferentialControlMinTempDown,
      @NonNull ImageView ivDifferentialControlMinTempUp,
      @NonNull ImageView ivDifferentialControlPump,
      @NonNull RelativeLayout rlDifferentialControlEdit,
      @NonNull TextView tvDesiredMaxTemperature, @NonNull TextView tvDesiredMinTemperature,
      @NonNull TextView tvDetails, @NonNull TextView tvDifferentialControlEdit,
      @NonNull TextView tvDifferentialControlFlow,
      @NonNull TextView tvDifferentialControlMaxDesiredTemperature,
      @NonNull TextView tvDifferentialControlMinDesiredTemperature,
      @NonNull TextView tvDifferentialControlTemperatureDown,
      @NonNull TextView tvDifferentialControlTemperatureUp) {
    this.rootView = rootView;
    this.ivDifferentialControlActive = ivDifferentialControlActive;
    this.ivDifferentialControlMaxTempDown = ivDifferentialControlMaxTempDown;
    this.ivDifferentialControlMaxTempUp = ivDifferentialControlMaxTempUp;
    this.ivDifferentialControlMinTempDown = ivDifferentialControlMinTempDown;
    this.ivDifferentialControlMinTempUp = ivDifferentialControlMinTempUp;
    this.ivDifferentialControlPump = ivDifferentialControlPump;
    this.rlDifferentialControlEdit = rlDifferentialControlEdit;
    this.tvDesiredMaxTemperature = tvDesiredMaxTemperature;
    this.tvDesiredMinTemperature = tvDesiredMinTemperature;
    this.tvDetails = tvDetails;
    this.tvDifferentialControlEdit = tvDifferentialControlEdit;
    this.tvDifferentialControlFlow = tvDifferentialControlFlow;
    this.tvDifferentialControlMaxDesiredTemperature = tvDifferentialControlMaxDesiredTemperature;
    this.tvDifferentialControlMinDesiredTemperature = tvDifferentialControlMinDesiredTemperature;
    this.tvDifferentialControlTemperatureDown = tvDifferentialControlTemperatureDown;
    this.tvDifferentialControlTemperatureUp = tvDifferentialControlTemperatureUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentDifferentialControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentDifferentialControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater give the root layout
    // params built from the parent without adding it. The following addView attaches it when
    // asked. That path throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_component_differential_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentDifferentialControlBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Every step records its id before searching, so a break carries the id of the first view not
    // found. A tree missing only tv_differential_control_temperature_up runs all fifteen earlier
    // lookups and then breaks with that id.
    missingId: {
      id = R.id.iv_differential_control_active;
      ImageView ivDifferentialControlActive = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlActive == null) {
        break missingId;
      }

      id = R.id.iv_differential_control_max_temp_down;
      ImageView ivDifferentialControlMaxTempDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlMaxTempDown == null) {
        break missingId;
      }

      id = R.id.iv_differential_control_max_temp_up;
      ImageView ivDifferentialControlMaxTempUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlMaxTempUp == null) {
        break missingId;
      }

      id = R.id.iv_differential_control_min_temp_down;
      ImageView ivDifferentialControlMinTempDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlMinTempDown == null) {
        break missingId;
      }

      id = R.id.iv_differential_control_min_temp_up;
      ImageView ivDifferentialControlMinTempUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlMinTempUp == null) {
        break missingId;
      }

      id = R.id.iv_differential_control_pump;
      ImageView ivDifferentialControlPump = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferentialControlPump == null) {
        break missingId;
      }

      id = R.id.rl_differential_control_edit;
      RelativeLayout rlDifferentialControlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlDifferentialControlEdit == null) {
        break missingId;
      }

      id = R.id.tv_desired_max_temperature;
      TextView tvDesiredMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredMaxTemperature == null) {
        break missingId;
      }

      id = R.id.tv_desired_min_temperature;
      TextView tvDesiredMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredMinTemperature == null) {
        break missingId;
      }

      // tv_details is an id also used by other item layouts. The lookup is confined to rootView's
      // subtree, so the view found belongs to this tree.
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_differential_control_edit;
      TextView tvDifferentialControlEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlEdit == null) {
        break missingId;
      }

      id = R.id.tv_differential_control_flow;
      TextView tvDifferentialControlFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlFlow == null) {
        break missingId;
      }

      // The local's name swaps Max and Desired relative to the id and field. It is bound only by
      // its position in the constructor call below.
      id = R.id.tv_differential_control_max_desired_temperature;
      TextView tvDifferentialControlDesiredMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlDesiredMaxTemperature == null) {
        break missingId;
      }

      id = R.id.tv_differential_control_min_desired_temperature;
      TextView tvDifferentialControlDesiredMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlDesiredMinTemperature == null) {
        break missingId;
      }

      id = R.id.tv_differential_control_temperature_down;
      TextView tvDifferentialControlTemperatureDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlTemperatureDown == null) {
        break missingId;
      }

      id = R.id.tv_differential_control_temperature_up;
      TextView tvDifferentialControlTemperatureUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentialControlTemperatureUp == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list. This is what routes each
      // local, including the two differently named desired-temperature views, into its field.
      return new ItemComponentDifferentialControlBinding((LinearLayout) rootView,
          ivDifferentialControlActive, ivDifferentialControlMaxTempDown,
          ivDifferentialControlMaxTempUp, ivDifferentialControlMinTempDown,
          ivDifferentialControlMinTempUp, ivDifferentialControlPump, rlDifferentialControlEdit,
          tvDesiredMaxTemperature, tvDesiredMinTemperature, tvDetails, tvDifferentialControlEdit,
          tvDifferentialControlFlow, tvDifferentialControlDesiredMaxTemperature, tvDifferentialControlDesiredMinTemperature,
          tvDifferentialControlTemperatureDown, tvDifferentialControlTemperatureUp);
    }
    // Converts the remembered id to its resource name, of the form package:id/tv_details, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
