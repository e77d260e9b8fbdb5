/*
 * Holds the views of a number value layout through plain view binding, with no observers or
 * rebinding. inflate builds the layout and may attach it to a parent. bind then looks up each of
 * the four child views by id, in a fixed order. The first id that is not found ends the lookup
 * with a NullPointerException that names that id's resource.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

/**
 * Binds layout_number_value_view: label, value and the minus / plus buttons of a number value item.
 */
public final class LayoutNumberValueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoilerTempDownHeating;

  @NonNull
  public final ImageView ivBoilerTempUpHeating;

  @NonNull
  public final TextView tvDesiredBoilerTemperatureHeating;

  @NonNull
  public final TextView tvDesiredTemperatureHeating;

  private LayoutNumberValueViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoilerTempDownHeating, @NonNull ImageView ivBoilerTempUpHeating, @NonNull TextView tvDesiredBoilerTemperatureHeating, @NonNull TextView tvDesiredTemperatureHeating) {
    this.rootView = rootView;
    this.ivBoilerTempDownHeating = ivBoilerTempDownHeating;
    this.ivBoilerTempUpHeating = ivBoilerTempUpHeating;
    this.tvDesiredBoilerTemperatureHeating = tvDesiredBoilerTemperatureHeating;
    this.tvDesiredTemperatureHeating = tvDesiredTemperatureHeating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent supplies only layout params. Adding the
    // view by hand means bind gets this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_number_value_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberValueViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id holding the first
    // missing view's id, and the code after the block reports it.
    missingId: {
      id = R.id.iv_boiler_temp_down_heating;
      ImageView ivBoilerTempDownHeating = ViewBindings.findChildViewById(rootView, id);
      if (ivBoilerTempDownHeating == null) {
        break missingId;
      }

      id = R.id.iv_boiler_temp_up_heating;
      ImageView ivBoilerTempUpHeating = ViewBindings.findChildViewById(rootView, id);
      if (ivBoilerTempUpHeating == null) {
        break missingId;
      }

      id = R.id.tv_desired_boiler_temperature_heating;
      TextView tvDesiredBoilerTemperatureHeating = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredBoilerTemperatureHeating == null) {
        break missingId;
      }

      id = R.id.tv_desired_temperature_heating;
      TextView tvDesiredTemperatureHeating = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredTemperatureHeating == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutNumberValueViewBinding((LinearLayout) rootView, ivBoilerTempDownHeating, ivBoilerTempUpHeating, tvDesiredBoilerTemperatureHeating, tvDesiredTemperatureHeating);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
