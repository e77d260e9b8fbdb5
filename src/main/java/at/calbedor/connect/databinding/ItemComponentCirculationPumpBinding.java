/*
 * Binds the item_component_circulation_pump layout. inflate creates the view tree and hands its
 * root to bind. bind resolves eleven required children (four images, one RelativeLayout and six
 * text views) and builds the binding only after all of them are found. If one is missing, bind
 * throws a NullPointerException naming it. The resulting object holds fixed references into that
 * one tree, reached through its public fields and getRoot.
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

public final class ItemComponentCirculationPumpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. It is never null, because bind
   * only constructs after all lookups succeed.
   */
  @NonNull
  public final ImageView ivCirculationPump;

  @NonNull
  public final ImageView ivCirculationPumpActive;

  @NonNull
  public final ImageView ivCirculationPumpTempDown;

  @NonNull
  public final ImageView ivCirculationPumpTempUp;

  @NonNull
  public final RelativeLayout rlCirculationPumpEdit;

  @NonNull
  public final TextView tvCirculationPumpDesiredTemperature;

  @NonNull
  public final TextView tvCirculationPumpEdit;

  @NonNull
  public final TextView tvCirculationPumpFlow;

  @NonNull
  public final TextView tvCirculationPumpTemperature;

  @NonNull
  public final TextView tvDesiredTemperature;

  @NonNull
  public final TextView tvDetails;

  /**
   * The arguments are positional, and six of them are TextViews. Swapping two of them would still
   * compile but would store the wrong view in a field, so the order must match the call in bind.
   */
  private ItemComponentCirculationPumpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCirculationPump, @NonNull ImageView ivCirculationPumpActive,
      @NonNull ImageView ivCirculationPumpTempDown, @NonNull ImageView ivCirculationPumpTempUp,
      @NonNull RelativeLayout rlCirculationPumpEdit,
      @NonNull TextView tvCirculationPumpDesiredTemperature,
      @NonNull TextView tvCirculationPumpEdit, @NonNull TextView tvCirculationPumpFlow,
      @NonNull TextView tvCirculationPumpTemperature,
      @NonNull TextView tvDesiredTemperature, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.ivCirculationPump = ivCirculationPump;
    this.ivCirculationPumpActive = ivCirculationPumpActive;
    this.ivCirculationPumpTempDown = ivCirculationPumpTempDown;
    this.ivCirculationPumpTempUp = ivCirculationPumpTempUp;
    this.rlCirculationPumpEdit = rlCirculationPumpEdit;
    this.tvCirculationPumpDesiredTemperature = tvCirculationPumpDesiredTemperature;
    this.tvCirculationPumpEdit = tvCirculationPumpEdit;
    this.tvCirculationPumpFlow = tvCirculationPumpFlow;
    this.tvCirculationPumpTemperature = tvCirculationPumpTemperature;
    this.tvDesiredTemperature = tvDesiredTemperature;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentCirculationPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentCirculationPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params derived from the parent
    // without adding it. The addView below does the attaching. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_component_circulation_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentCirculationPumpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each step first stores the id and then looks it up, so a break leaves the id of the first
    // missing view. For example, if only tv_circulation_pump_flow is absent, the first seven
    // lookups succeed and the eighth breaks with that id.
    missingId: {
      id = R.id.iv_circulation_pump;
      ImageView ivCirculationPump = ViewBindings.findChildViewById(rootView, id);
      if (ivCirculationPump == null) {
        break missingId;
      }

      id = R.id.iv_circulation_pump_active;
      ImageView ivCirculationPumpActive = ViewBindings.findChildViewById(rootView, id);
      if (ivCirculationPumpActive == null) {
        break missingId;
      }

      id = R.id.iv_circulation_pump_temp_down;
      ImageView ivCirculationPumpTempDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCirculationPumpTempDown == null) {
        break missingId;
      }

      id = R.id.iv_circulation_pump_temp_up;
      ImageView ivCirculationPumpTempUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCirculationPumpTempUp == null) {
        break missingId;
      }

      id = R.id.rl_circulation_pump_edit;
      RelativeLayout rlCirculationPumpEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlCirculationPumpEdit == null) {
        break missingId;
      }

      id = R.id.tv_circulation_pump_desired_temperature;
      TextView tvCirculationPumpDesiredTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculationPumpDesiredTemperature == null) {
        break missingId;
      }

      id = R.id.tv_circulation_pump_edit;
      TextView tvCirculationPumpEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculationPumpEdit == null) {
        break missingId;
      }

      id = R.id.tv_circulation_pump_flow;
      TextView tvCirculationPumpFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculationPumpFlow == null) {
        break missingId;
      }

      id = R.id.tv_circulation_pump_temperature;
      TextView tvCirculationPumpTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculationPumpTemperature == null) {
        break missingId;
      }

      id = R.id.tv_desired_temperature;
      TextView tvDesiredTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredTemperature == null) {
        break missingId;
      }

      // tv_details is an id that other item layouts also use. The lookup is confined to rootView's
      // subtree, so it finds this layout's own view.
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new ItemComponentCirculationPumpBinding((LinearLayout) rootView, ivCirculationPump,
          ivCirculationPumpActive, ivCirculationPumpTempDown, ivCirculationPumpTempUp,
          rlCirculationPumpEdit, tvCirculationPumpDesiredTemperature, tvCirculationPumpEdit,
          tvCirculationPumpFlow, tvCirculationPumpTemperature, tvDesiredTemperature, tvDetails);
    }
    // The id is converted to its resource name, of the form package:id/tv_details, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
