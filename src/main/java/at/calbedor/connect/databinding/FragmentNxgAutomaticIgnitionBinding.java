/*
 * Declares the typed view fields and the factory methods for the automatic-ignition layout, whose
 * bound views are driven by an NxgAutomaticIgnitionViewModel. The constructor fills every view
 * field once from views the implementing subclass maps, and they never change afterwards. The view
 * model sits in mViewModel and is changed only through the abstract setViewModel, which lets the
 * implementation mark its bindings dirty. Each inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout's resource id. The overloads without a component
 * argument substitute DataBindingUtil's default component.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.customViews.valueItems.NxgNumberValueView;
import at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public abstract class FragmentNxgAutomaticIgnitionBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final CheckBox cbAutomaticIgnition;

  @NonNull
  public final RelativeLayout ignitionDialogRelativeLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llIgniteWhen;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NxgNumberValueView nvHydraulicTemperature;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final View shadowView;

  @NonNull
  public final Spinner spIgnition;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIgniteWhen;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected so the implementing subclass can read it during a binding pass; it stays null until
   * setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected NxgAutomaticIgnitionViewModel mViewModel;

  /**
   * The first three parameters go straight to ViewDataBinding: the binding component, the root
   * view, and the number of observable fields the subclass tracks.
   */
  protected FragmentNxgAutomaticIgnitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btSave, CheckBox cbAutomaticIgnition,
      RelativeLayout ignitionDialogRelativeLayout, ImageView ivDate, ImageView ivTime,
      LinearLayout llDate, LinearLayout llIgniteWhen, LinearLayout llTime,
      NxgNumberValueView nvHydraulicTemperature, CircleProgressBar progress, View shadowView,
      Spinner spIgnition, TextView tvDate, TextView tvIgniteWhen, TextView tvLabelDate,
      TextView tvLabelTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.cbAutomaticIgnition = cbAutomaticIgnition;
    this.ignitionDialogRelativeLayout = ignitionDialogRelativeLayout;
    this.ivDate = ivDate;
    this.ivTime = ivTime;
    this.llDate = llDate;
    this.llIgniteWhen = llIgniteWhen;
    this.llTime = llTime;
    this.nvHydraulicTemperature = nvHydraulicTemperature;
    this.progress = progress;
    this.shadowView = shadowView;
    this.spIgnition = spIgnition;
    this.tvDate = tvDate;
    this.tvIgniteWhen = tvIgniteWhen;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelTime = tvLabelTime;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the model and request a rebind, so the views reflect the new model on
   * the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable NxgAutomaticIgnitionViewModel viewModel);

  @Nullable
  public NxgAutomaticIgnitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNxgAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; attachToRoot decides whether
    // root becomes the parent of the inflated tree or only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type to this abstract class; the library picks
    // the concrete binding class registered for the layout id.
    return ViewDataBinding.<FragmentNxgAutomaticIgnitionBinding>inflateInternal(inflater, R.layout.fragment_nxg_automatic_ignition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNxgAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNxgAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragmentNxgAutomaticIgnitionBinding>inflateInternal(inflater, R.layout.fragment_nxg_automatic_ignition, null, false, component);
  }

  @NonNull
  public static FragmentNxgAutomaticIgnitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNxgAutomaticIgnitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class for this layout id and creates it
    // over the given view; the result is then cast to this type.
    return (FragmentNxgAutomaticIgnitionBinding)bind(component, view, R.layout.fragment_nxg_automatic_ignition);
  }
}
