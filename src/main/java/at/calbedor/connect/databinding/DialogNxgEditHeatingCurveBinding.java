/*
 * Data-binding base for the dialog_nxg_edit_heating_curve layout: it exposes confirm and cancel
 * buttons, four image buttons, two relative layouts, a LineChart, a circular progress bar and two
 * text views as final fields. It also holds one bindable NxgEditHeatingCurveDialogViewModel
 * variable. The inflate and bind factories pass this layout id to ViewDataBinding's
 * inflateInternal and bind. The non-deprecated overloads supply DataBindingUtil's default
 * component. A subclass must implement setViewModel, and callers read the model back through
 * getViewModel.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public abstract class DialogNxgEditHeatingCurveBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageButton btnMinusAY;

  @NonNull
  public final ImageButton btnMinusBY;

  @NonNull
  public final ImageButton btnPlusAY;

  @NonNull
  public final ImageButton btnPlusBY;

  /**
   * The MPAndroidChart LineChart from the layout. Its type must match the view declared in the
   * layout for the binding to be built.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Typed as the materialloadingprogressbar CircleProgressBar, so the layout's view under this id
   * must be that class.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMinusButtons;

  @NonNull
  public final RelativeLayout rlPlusButtons;

  @NonNull
  public final TextView tvInfoEditHeatingCurve;

  @NonNull
  public final TextView tvSetOutsideTemperature;

  /**
   * Backing field for getViewModel. It stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected NxgEditHeatingCurveDialogViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding. Each view argument is stored as a final
   * field once the superclass has been initialised.
   */
  protected DialogNxgEditHeatingCurveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btConfirm, ImageButton btnMinusAY,
      ImageButton btnMinusBY, ImageButton btnPlusAY, ImageButton btnPlusBY, LineChart chart,
      CircleProgressBar progressBar, RelativeLayout rlMinusButtons, RelativeLayout rlPlusButtons,
      TextView tvInfoEditHeatingCurve, TextView tvSetOutsideTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btnMinusAY = btnMinusAY;
    this.btnMinusBY = btnMinusBY;
    this.btnPlusAY = btnPlusAY;
    this.btnPlusBY = btnPlusBY;
    this.chart = chart;
    this.progressBar = progressBar;
    this.rlMinusButtons = rlMinusButtons;
    this.rlPlusButtons = rlPlusButtons;
    this.tvInfoEditHeatingCurve = tvInfoEditHeatingCurve;
    this.tvSetOutsideTemperature = tvSetOutsideTemperature;
  }

  /**
   * Abstract because the store-and-rebind logic for the model lives in the concrete binding class.
   */
  public abstract void setViewModel(@Nullable NxgEditHeatingCurveDialogViewModel viewModel);

  @Nullable
  public NxgEditHeatingCurveDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNxgEditHeatingCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload, which
    // attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgEditHeatingCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.dialog_nxg_edit_heating_curve and returns the binding
    // typed as this class.
    return ViewDataBinding.<DialogNxgEditHeatingCurveBinding>inflateInternal(inflater, R.layout.dialog_nxg_edit_heating_curve, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogNxgEditHeatingCurveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgEditHeatingCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<DialogNxgEditHeatingCurveBinding>inflateInternal(inflater, R.layout.dialog_nxg_edit_heating_curve, null, false, bindingComponent);
  }

  @NonNull
  public static DialogNxgEditHeatingCurveBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNxgEditHeatingCurveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires view to be the root of dialog_nxg_edit_heating_curve, so the binding
    // returned by ViewDataBinding.bind is of this type.
    return (DialogNxgEditHeatingCurveBinding)bind(bindingComponent, view, R.layout.dialog_nxg_edit_heating_curve);
  }
}
