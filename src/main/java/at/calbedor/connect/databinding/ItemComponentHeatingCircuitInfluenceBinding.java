/*
 * Gives typed access to the views of the heating-circuit influence item, a LinearLayout root
 * holding five image views, two nested layouts and seven text views. inflate creates the views
 * from R.layout.item_component_heating_circuit_influence without attaching them, adds the root to
 * the parent only when asked, and then hands the root to bind. bind checks the fifteen required
 * IDs in a fixed order and stops at the first one it cannot find. The binding it returns is
 * immutable and exposes the root through getRoot.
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

public final class ItemComponentHeatingCircuitInfluenceBinding implements ViewBinding {
  /**
   * The layout root. bind fills it by casting the caller's view, so it must really be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeatingCircuit;

  @NonNull
  public final ImageView ivHeatingCircuitHeating;

  /**
   * Shares its ID name with a field of the heating-circuit binding. R.id values are per name, so
   * either binding's bind can find this view in the other's layout as long as that layout also
   * uses the name.
   */
  @NonNull
  public final ImageView ivHeatingCircuitMode;

  @NonNull
  public final ImageView ivHeatingCircuitTempDown;

  @NonNull
  public final ImageView ivHeatingCircuitTempUp;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final RelativeLayout rlHeatingTimes;

  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final TextView tvDesiredCircuitTemperature;

  @NonNull
  public final TextView tvDesiredTemperature;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeatingCircuitTemperature;

  @NonNull
  public final TextView tvHeatingEdit;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  /**
   * Reachable only through bind, which ensures that none of the fifteen arguments is null.
   */
  private ItemComponentHeatingCircuitInfluenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeatingCircuit, @NonNull ImageView ivHeatingCircuitHeating,
      @NonNull ImageView ivHeatingCircuitMode, @NonNull ImageView ivHeatingCircuitTempDown,
      @NonNull ImageView ivHeatingCircuitTempUp, @NonNull LinearLayout llOperatingMode,
      @NonNull RelativeLayout rlHeatingTimes, @NonNull RelativeLayout rlOperatingMode,
      @NonNull TextView tvDesiredCircuitTemperature, @NonNull TextView tvDesiredTemperature,
      @NonNull TextView tvDetails, @NonNull TextView tvHeatingCircuitTemperature,
      @NonNull TextView tvHeatingEdit, @NonNull TextView tvHeatingPhase,
      @NonNull TextView tvOperatingMode) {
    this.rootView = rootView;
    this.ivHeatingCircuit = ivHeatingCircuit;
    this.ivHeatingCircuitHeating = ivHeatingCircuitHeating;
    this.ivHeatingCircuitMode = ivHeatingCircuitMode;
    this.ivHeatingCircuitTempDown = ivHeatingCircuitTempDown;
    this.ivHeatingCircuitTempUp = ivHeatingCircuitTempUp;
    this.llOperatingMode = llOperatingMode;
    this.rlHeatingTimes = rlHeatingTimes;
    this.rlOperatingMode = rlOperatingMode;
    this.tvDesiredCircuitTemperature = tvDesiredCircuitTemperature;
    this.tvDesiredTemperature = tvDesiredTemperature;
    this.tvDetails = tvDetails;
    this.tvHeatingCircuitTemperature = tvHeatingCircuitTemperature;
    this.tvHeatingEdit = tvHeatingEdit;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. Without a parent, the root's layout_* attributes are
   * dropped at inflation.
   */
  @NonNull
  public static ItemComponentHeatingCircuitInfluenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentHeatingCircuitInfluenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the item root itself;
    // attaching during inflation would return the parent, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_component_heating_circuit_influence, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView instead of being
    // ignored.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentHeatingCircuitInfluenceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error message below reports exactly the ID that failed.
    int id;
    // Checks run from iv_heating_circuit down to tv_operating_mode. If several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.iv_heating_circuit;
      // Returns null instead of throwing when no descendant of rootView has the ID, which is what
      // the null checks below rely on.
      ImageView ivHeatingCircuit = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuit == null) {
        break missingId;
      }

      id = R.id.iv_heating_circuit_heating;
      ImageView ivHeatingCircuitHeating = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuitHeating == null) {
        break missingId;
      }

      id = R.id.iv_heating_circuit_mode;
      ImageView ivHeatingCircuitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuitMode == null) {
        break missingId;
      }

      id = R.id.iv_heating_circuit_temp_down;
      ImageView ivHeatingCircuitTempDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuitTempDown == null) {
        break missingId;
      }

      id = R.id.iv_heating_circuit_temp_up;
      ImageView ivHeatingCircuitTempUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuitTempUp == null) {
        break missingId;
      }

      id = R.id.ll_operating_mode;
      LinearLayout llOperatingMode = ViewBindings.findChildViewById(rootView, id);
      if (llOperatingMode == null) {
        break missingId;
      }

      id = R.id.rl_heating_times;
      RelativeLayout rlHeatingTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlHeatingTimes == null) {
        break missingId;
      }

      id = R.id.rl_operating_mode;
      RelativeLayout rlOperatingMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOperatingMode == null) {
        break missingId;
      }

      id = R.id.tv_desired_circuit_temperature;
      TextView tvDesiredCircuitTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredCircuitTemperature == null) {
        break missingId;
      }

      id = R.id.tv_desired_temperature;
      TextView tvDesiredTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredTemperature == null) {
        break missingId;
      }

      // Same ID name as tv_details in the heating-circuit binding, so code that handles both items
      // can look the view up by one ID.
      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_heating_circuit_temperature;
      TextView tvHeatingCircuitTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingCircuitTemperature == null) {
        break missingId;
      }

      id = R.id.tv_heating_edit;
      TextView tvHeatingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingEdit == null) {
        break missingId;
      }

      id = R.id.tv_heating_phase;
      TextView tvHeatingPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatingPhase == null) {
        break missingId;
      }

      id = R.id.tv_operating_mode;
      TextView tvOperatingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatingMode == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups succeeded. The cast of rootView ties this binding
      // to a layout whose root is a LinearLayout.
      return new ItemComponentHeatingCircuitInfluenceBinding((LinearLayout) rootView,
          ivHeatingCircuit, ivHeatingCircuitHeating, ivHeatingCircuitMode, ivHeatingCircuitTempDown,
          ivHeatingCircuitTempUp, llOperatingMode, rlHeatingTimes, rlOperatingMode,
          tvDesiredCircuitTemperature, tvDesiredTemperature, tvDetails, tvHeatingCircuitTemperature,
          tvHeatingEdit, tvHeatingPhase, tvOperatingMode);
    }
    // Resolves the numeric ID to its "package:id/name" resource name so the exception names the
    // view, for example ending in "id/rl_operating_mode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
