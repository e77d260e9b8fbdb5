/*
 * Connects EditHeatingCurveDialog's layout views to its fields and sends clicks on its six buttons
 * to the matching handler methods. The constructor looks up every view and attaches the listeners.
 * unbind undoes both and may run only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class EditHeatingCurveDialog_ViewBinding implements Unbinder {
  private EditHeatingCurveDialog target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view7f0a00ce;

  private View view7f0a00d3;

  private View view7f0a00d1;

  private View view7f0a00cf;

  private View view7f0a00d2;

  private View view7f0a00d0;

  public EditHeatingCurveDialog_ViewBinding(EditHeatingCurveDialog target) {
    // Uses the decor view of the dialog's window as the root for lookups. The content view must
    // therefore already be set, which the dialog's constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditHeatingCurveDialog_ViewBinding(final EditHeatingCurveDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted description appears in the error message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btCancel' and method 'cancelChanges'");
    target.btCancel = Utils.castView(view, R.id.btn_cancel, "field 'btCancel'", Button.class);
    view7f0a00ce = view;
    // The debouncing listener ignores further clicks that arrive before the current one is
    // handled, so a quick double tap runs cancelChanges once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChanges(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btSubmit' and method 'submitChanges'");
    target.btSubmit = Utils.castView(view, R.id.btn_submit, "field 'btSubmit'", Button.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitChanges(p0);
      }
    });
    // The four step buttons are wired in the same way, each to its own plus or minus method.
    view = Utils.findRequiredView(source, R.id.btn_plus_aY, "field 'btPlusAY' and method 'plusAY'");
    target.btPlusAY = Utils.castView(view, R.id.btn_plus_aY, "field 'btPlusAY'", ImageButton.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusAY(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_minus_aY, "field 'btMinusAY' and method 'minusAY'");
    target.btMinusAY = Utils.castView(view, R.id.btn_minus_aY, "field 'btMinusAY'", ImageButton.class);
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusAY(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plus_bY, "field 'btPlusBY' and method 'plusBY'");
    target.btPlusBY = Utils.castView(view, R.id.btn_plus_bY, "field 'btPlusBY'", ImageButton.class);
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusBY(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_minus_bY, "field 'btMinusBY' and method 'minusBY'");
    target.btMinusBY = Utils.castView(view, R.id.btn_minus_bY, "field 'btMinusBY'", ImageButton.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusBY(p0);
      }
    });
    // These two views get fields only, with no click handling.
    target.tvInfoEditHeatingCurve = Utils.findRequiredViewAsType(source, R.id.tv_info_edit_heating_curve, "field 'tvInfoEditHeatingCurve'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    EditHeatingCurveDialog target = this.target;
    // A second unbind fails here rather than working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.btCancel = null;
    target.btSubmit = null;
    target.btPlusAY = null;
    target.btMinusAY = null;
    target.btPlusBY = null;
    target.btMinusBY = null;
    target.tvInfoEditHeatingCurve = null;
    target.progressBar = null;

    // Removing the listeners means the views no longer reference the dialog through them.
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
  }
}
