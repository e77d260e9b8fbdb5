/*
 * Holds typed references to the views of the heating-circuit item layout, whose root is a
 * LinearLayout holding a LineChart, image views, nested layouts and text views. Callers get an
 * instance either from inflate, which inflates R.layout.item_component_heating_circuit and passes
 * its root to bind, or by calling bind on a view they already have. bind looks up all thirteen
 * required children by ID in a fixed order. It either builds the instance with every reference
 * set, or throws a NullPointerException naming the first ID it could not find. All fields are
 * final, so an instance never changes after construction.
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

import com.github.mikephil.charting.charts.LineChart;

public final class ItemComponentHeatingCircuitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
   * type fails with a ClassCastException at that cast rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart view from the MPAndroidChart library, found under R.id.chart; it is the only child here
   * that is not a framework widget.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout heatingcurveLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHeatingActive;

  @NonNull
  public final ImageView ivHeatingCircuitMode;

  @NonNull
  public final LinearLayout llOperatingMode;

  @NonNull
  public final RelativeLayout rlHeatingCircuitMode;

  @NonNull
  public final RelativeLayout rlHeatingTimes;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeatingEdit;

  @NonNull
  public final TextView tvHeatingPhase;

  @NonNull
  public final TextView tvOperatingMode;

  @NonNull
  public final TextView tvTitleHeatingCurve;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null.
   */
  private ItemComponentHeatingCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull LinearLayout heatingcurveLayout, @NonNull ImageView ivEdit,
      @NonNull ImageView ivHeatingActive, @NonNull ImageView ivHeatingCircuitMode,
      @NonNull LinearLayout llOperatingMode, @NonNull RelativeLayout rlHeatingCircuitMode,
      @NonNull RelativeLayout rlHeatingTimes, @NonNull TextView tvDetails,
      @NonNull TextView tvHeatingEdit, @NonNull TextView tvHeatingPhase,
      @NonNull TextView tvOperatingMode, @NonNull TextView tvTitleHeatingCurve) {
    this.rootView = rootView;
    this.chart = chart;
    this.heatingcurveLayout = heatingcurveLayout;
    this.ivEdit = ivEdit;
    this.ivHeatingActive = ivHeatingActive;
    this.ivHeatingCircuitMode = ivHeatingCircuitMode;
    this.llOperatingMode = llOperatingMode;
    this.rlHeatingCircuitMode = rlHeatingCircuitMode;
    this.rlHeatingTimes = rlHeatingTimes;
    this.tvDetails = tvDetails;
    this.tvHeatingEdit = tvHeatingEdit;
    this.tvHeatingPhase = tvHeatingPhase;
    this.tvOperatingMode = tvOperatingMode;
    this.tvTitleHeatingCurve = tvTitleHeatingCurve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against and
   * the caller must set layout params when adding the view.
   */
  @NonNull
  public static ItemComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because inflate with attach
    // returns the parent rather than the item root, and bind needs the item root; the parent is
    // still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.item_component_heating_circuit, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentHeatingCircuitBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below; reaching
    // the return means all thirteen views were found.
    missingId: {
      id = R.id.chart;
      // Searches rootView's descendants for the ID and returns null when none has it.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.heatingcurve_layout;
      LinearLayout heatingcurveLayout = ViewBindings.findChildViewById(rootView, id);
      if (heatingcurveLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_heating_active;
      ImageView ivHeatingActive = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingActive == null) {
        break missingId;
      }

      id = R.id.iv_heating_circuit_mode;
      ImageView ivHeatingCircuitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatingCircuitMode == null) {
        break missingId;
      }

      id = R.id.ll_operating_mode;
      LinearLayout llOperatingMode = ViewBindings.findChildViewById(rootView, id);
      if (llOperatingMode == null) {
        break missingId;
      }

      id = R.id.rl_heating_circuit_mode;
      RelativeLayout rlHeatingCircuitMode = ViewBindings.findChildViewById(rootView, id);
      if (rlHeatingCircuitMode == null) {
        break missingId;
      }

      id = R.id.rl_heating_times;
      RelativeLayout rlHeatingTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlHeatingTimes == null) {
        break missingId;
      }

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

      id = R.id.tv_title_heating_curve;
      TextView tvTitleHeatingCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeatingCurve == null) {
        break missingId;
      }

      // Requires the bound view to be the LinearLayout root of this layout.
      return new ItemComponentHeatingCircuitBinding((LinearLayout) rootView, chart,
          heatingcurveLayout, ivEdit, ivHeatingActive, ivHeatingCircuitMode, llOperatingMode,
          rlHeatingCircuitMode, rlHeatingTimes, tvDetails, tvHeatingEdit, tvHeatingPhase,
          tvOperatingMode, tvTitleHeatingCurve);
    }
    // getResourceName turns the int ID into its "package:id/name" form, so a missing tv_details
    // gives a message ending in "id/tv_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
