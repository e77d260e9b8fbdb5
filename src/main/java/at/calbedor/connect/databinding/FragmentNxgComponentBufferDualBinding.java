/*
 * Holds direct references to the root LinearLayout and seventeen child views of the
 * fragment_nxg_component_buffer_dual layout. Both inflate overloads create the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and either builds an instance with
 * all of them or throws an exception naming the first id it could not find. Nothing is observed or
 * updated afterwards; callers read the public fields and set the views themselves.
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
import at.calbedor.connect.views.NxgValueItemsView;

/**
 * Every public field is final and non-null, because bind constructs an instance only after finding
 * each view.
 */
public final class FragmentNxgComponentBufferDualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuffer2;

  @NonNull
  public final ImageView ivBuffer3;

  @NonNull
  public final ImageView ivBuffer4;

  @NonNull
  public final ImageView ivBufferOverlay;

  @NonNull
  public final NxgValueItemsView nxgValueItemsView;

  @NonNull
  public final RelativeLayout rlBufferSensor2;

  @NonNull
  public final RelativeLayout rlBufferSensor3;

  @NonNull
  public final RelativeLayout rlBufferSensor4;

  @NonNull
  public final TextView tvBufferTemperatureBottom2;

  @NonNull
  public final TextView tvBufferTemperatureBottom3;

  @NonNull
  public final TextView tvBufferTemperatureBottom4;

  @NonNull
  public final TextView tvBufferTemperatureMiddle3;

  @NonNull
  public final TextView tvBufferTemperatureSensor2;

  @NonNull
  public final TextView tvBufferTemperatureSensor3;

  @NonNull
  public final TextView tvBufferTemperatureTop2;

  @NonNull
  public final TextView tvBufferTemperatureTop3;

  @NonNull
  public final TextView tvBufferTemperatureTop4;

  /**
   * Private, so bind is the only way to build an instance; the constructor just stores the
   * references it is given.
   */
  private FragmentNxgComponentBufferDualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBuffer2, @NonNull ImageView ivBuffer3, @NonNull ImageView ivBuffer4,
      @NonNull ImageView ivBufferOverlay, @NonNull NxgValueItemsView nxgValueItemsView,
      @NonNull RelativeLayout rlBufferSensor2, @NonNull RelativeLayout rlBufferSensor3,
      @NonNull RelativeLayout rlBufferSensor4, @NonNull TextView tvBufferTemperatureBottom2,
      @NonNull TextView tvBufferTemperatureBottom3, @NonNull TextView tvBufferTemperatureBottom4,
      @NonNull TextView tvBufferTemperatureMiddle3, @NonNull TextView tvBufferTemperatureSensor2,
      @NonNull TextView tvBufferTemperatureSensor3, @NonNull TextView tvBufferTemperatureTop2,
      @NonNull TextView tvBufferTemperatureTop3, @NonNull TextView tvBufferTemperatureTop4) {
    this.rootView = rootView;
    this.ivBuffer2 = ivBuffer2;
    this.ivBuffer3 = ivBuffer3;
    this.ivBuffer4 = ivBuffer4;
    this.ivBufferOverlay = ivBufferOverlay;
    this.nxgValueItemsView = nxgValueItemsView;
    this.rlBufferSensor2 = rlBufferSensor2;
    this.rlBufferSensor3 = rlBufferSensor3;
    this.rlBufferSensor4 = rlBufferSensor4;
    this.tvBufferTemperatureBottom2 = tvBufferTemperatureBottom2;
    this.tvBufferTemperatureBottom3 = tvBufferTemperatureBottom3;
    this.tvBufferTemperatureBottom4 = tvBufferTemperatureBottom4;
    this.tvBufferTemperatureMiddle3 = tvBufferTemperatureMiddle3;
    this.tvBufferTemperatureSensor2 = tvBufferTemperatureSensor2;
    this.tvBufferTemperatureSensor3 = tvBufferTemperatureSensor3;
    this.tvBufferTemperatureTop2 = tvBufferTemperatureTop2;
    this.tvBufferTemperatureTop3 = tvBufferTemperatureTop3;
    this.tvBufferTemperatureTop4 = tvBufferTemperatureTop4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentNxgComponentBufferDualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxgComponentBufferDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and then adds the view by hand. With attachment on,
    // inflate would return the parent instead of the layout root, and bind needs the root. Passing
    // attachToParent true with a null parent fails at addView, so callers that pass true must
    // supply a parent.
    View root = inflater.inflate(R.layout.fragment_nxg_component_buffer_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNxgComponentBufferDualBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // In this labelled block the first null lookup breaks out to the exception below; reaching the
    // return means all seventeen views were found.
    missingId: {
      id = R.id.iv_buffer2;
      // findChildViewById searches the descendants of rootView. A view that has this id but a
      // different class fails the assignment with ClassCastException rather than yielding null.
      ImageView ivBuffer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffer2 == null) {
        break missingId;
      }

      id = R.id.iv_buffer3;
      ImageView ivBuffer3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffer3 == null) {
        break missingId;
      }

      id = R.id.iv_buffer4;
      ImageView ivBuffer4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffer4 == null) {
        break missingId;
      }

      id = R.id.iv_bufferOverlay;
      ImageView ivBufferOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBufferOverlay == null) {
        break missingId;
      }

      id = R.id.nxgValueItemsView;
      NxgValueItemsView nxgValueItemsView = ViewBindings.findChildViewById(rootView, id);
      if (nxgValueItemsView == null) {
        break missingId;
      }

      id = R.id.rl_buffer_sensor2;
      RelativeLayout rlBufferSensor2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBufferSensor2 == null) {
        break missingId;
      }

      id = R.id.rl_buffer_sensor3;
      RelativeLayout rlBufferSensor3 = ViewBindings.findChildViewById(rootView, id);
      if (rlBufferSensor3 == null) {
        break missingId;
      }

      id = R.id.rl_buffer_sensor4;
      RelativeLayout rlBufferSensor4 = ViewBindings.findChildViewById(rootView, id);
      if (rlBufferSensor4 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_bottom2;
      TextView tvBufferTemperatureBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_bottom3;
      TextView tvBufferTemperatureBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_bottom4;
      TextView tvBufferTemperatureBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureBottom4 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_middle3;
      TextView tvBufferTemperatureMiddle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureMiddle3 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_sensor2;
      TextView tvBufferTemperatureSensor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureSensor2 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_sensor3;
      TextView tvBufferTemperatureSensor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureSensor3 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_top2;
      TextView tvBufferTemperatureTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureTop2 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_top3;
      TextView tvBufferTemperatureTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureTop3 == null) {
        break missingId;
      }

      id = R.id.tv_buffer_temperature_top4;
      TextView tvBufferTemperatureTop4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferTemperatureTop4 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException here.
      return new FragmentNxgComponentBufferDualBinding((LinearLayout) rootView, ivBuffer2,
          ivBuffer3, ivBuffer4, ivBufferOverlay, nxgValueItemsView, rlBufferSensor2, rlBufferSensor3,
          rlBufferSensor4, tvBufferTemperatureBottom2, tvBufferTemperatureBottom3,
          tvBufferTemperatureBottom4, tvBufferTemperatureMiddle3, tvBufferTemperatureSensor2,
          tvBufferTemperatureSensor3, tvBufferTemperatureTop2, tvBufferTemperatureTop3,
          tvBufferTemperatureTop4);
    }
    // getResourceName returns the full package, type and entry name of the missing id, and that
    // name is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
