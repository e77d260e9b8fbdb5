/*
 * Binds the dialog_edit_heating_circuit layout and exposes fourteen of its views as non-null
 * fields: two buttons, four image buttons, a LineChart, a circular progress bar, three relative
 * layouts and three text views. Every inflate overload passes the built tree to bind. bind
 * resolves each id in a fixed order and either returns a binding holding all fourteen views or
 * throws, so callers can use any field without null checks. Beyond these references and the root,
 * the class keeps no state.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.github.mikephil.charting.charts.LineChart;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class DialogEditHeatingCircuitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnMinusAY;

  @NonNull
  public final ImageButton btnMinusBY;

  @NonNull
  public final ImageButton btnPlusAY;

  @NonNull
  public final ImageButton btnPlusBY;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LineChart chart;

  /**
   * Typed as CircleProgressBar, so the layout must declare that widget under this id. A different
   * view class with the same id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlMinusButtons;

  @NonNull
  public final RelativeLayout rlPlusButtons;

  @NonNull
  public final TextView tvInfoEditHeatingCurve;

  @NonNull
  public final TextView tvSetOutsideTemperature;

  @NonNull
  public final TextView tvTitleHeatingCurve;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private DialogEditHeatingCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageButton btnMinusAY,
      @NonNull ImageButton btnMinusBY, @NonNull ImageButton btnPlusAY,
      @NonNull ImageButton btnPlusBY, @NonNull Button btnSubmit, @NonNull LineChart chart,
      @NonNull CircleProgressBar progressBar, @NonNull RelativeLayout rlButtons,
      @NonNull RelativeLayout rlMinusButtons, @NonNull RelativeLayout rlPlusButtons,
      @NonNull TextView tvInfoEditHeatingCurve, @NonNull TextView tvSetOutsideTemperature,
      @NonNull TextView tvTitleHeatingCurve) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMinusAY = btnMinusAY;
    this.btnMinusBY = btnMinusBY;
    this.btnPlusAY = btnPlusAY;
    this.btnPlusBY = btnPlusBY;
    this.btnSubmit = btnSubmit;
    this.chart = chart;
    this.progressBar = progressBar;
    this.rlButtons = rlButtons;
    this.rlMinusButtons = rlMinusButtons;
    this.rlPlusButtons = rlPlusButtons;
    this.tvInfoEditHeatingCurve = tvInfoEditHeatingCurve;
    this.tvSetOutsideTemperature = tvSetOutsideTemperature;
    this.tvTitleHeatingCurve = tvTitleHeatingCurve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHeatingCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent shape the layout parameters without attaching. Attaching
    // happens only through the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_heating_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHeatingCircuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding the missing view's id. For example, if
    // btn_cancel through btn_submit resolve but chart does not, the error names chart. Views later
    // in the sequence are never checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // These lookups run in declaration order, so when several views are missing only the
      // earliest in this sequence is reported.
      id = R.id.btn_minus_aY;
      ImageButton btnMinusAY = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusAY == null) {
        break missingId;
      }

      id = R.id.btn_minus_bY;
      ImageButton btnMinusBY = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusBY == null) {
        break missingId;
      }

      id = R.id.btn_plus_aY;
      ImageButton btnPlusAY = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusAY == null) {
        break missingId;
      }

      id = R.id.btn_plus_bY;
      ImageButton btnPlusBY = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusBY == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rl_minus_buttons;
      RelativeLayout rlMinusButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlMinusButtons == null) {
        break missingId;
      }

      id = R.id.rl_plus_buttons;
      RelativeLayout rlPlusButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlPlusButtons == null) {
        break missingId;
      }

      id = R.id.tv_info_edit_heating_curve;
      TextView tvInfoEditHeatingCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEditHeatingCurve == null) {
        break missingId;
      }

      id = R.id.tv_set_outside_temperature;
      TextView tvSetOutsideTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSetOutsideTemperature == null) {
        break missingId;
      }

      id = R.id.tv_title_heating_curve;
      TextView tvTitleHeatingCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeatingCurve == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogEditHeatingCircuitBinding((LinearLayout) rootView, btnCancel, btnMinusAY,
          btnMinusBY, btnPlusAY, btnPlusBY, btnSubmit, chart, progressBar, rlButtons,
          rlMinusButtons, rlPlusButtons, tvInfoEditHeatingCurve, tvSetOutsideTemperature,
          tvTitleHeatingCurve);
    }
    // getResourceName turns the numeric id that broke out of the block into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
