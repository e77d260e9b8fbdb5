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

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class DialogDualIgnitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPelletOff;

  @NonNull
  public final ImageView ivPelletOn;

  @NonNull
  public final LinearLayout llAutomaticIgnition;

  @NonNull
  public final LinearLayout llIgnition;

  /**
   * The generic lookup result is cast to CircleProgressBar when it is assigned in bind. A view of
   * another class under R.id.progress would therefore throw ClassCastException there instead of
   * reaching the null check.
   */
  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final RelativeLayout rlPelletUnitOff;

  @NonNull
  public final RelativeLayout rlPelletUnitOn;

  @NonNull
  public final TextView tvAutomaticIgnition;

  @NonNull
  public final TextView tvPelletOff;

  @NonNull
  public final TextView tvPelletOn;

  /**
   * Takes eleven views, all required. The private constructor is reached only from bind, once
   * every lookup has succeeded.
   */
  private DialogDualIgnitionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPelletOff,
      @NonNull ImageView ivPelletOn, @NonNull LinearLayout llAutomaticIgnition,
      @NonNull LinearLayout llIgnition, @NonNull CircleProgressBar progress,
      @NonNull RelativeLayout rlPelletUnitOff, @NonNull RelativeLayout rlPelletUnitOn,
      @NonNull TextView tvAutomaticIgnition, @NonNull TextView tvPelletOff,
      @NonNull TextView tvPelletOn) {
    this.rootView = rootView;
    this.ivPelletOff = ivPelletOff;
    this.ivPelletOn = ivPelletOn;
    this.llAutomaticIgnition = llAutomaticIgnition;
    this.llIgnition = llIgnition;
    this.progress = progress;
    this.rlPelletUnitOff = rlPelletUnitOff;
    this.rlPelletUnitOn = rlPelletUnitOn;
    this.tvAutomaticIgnition = tvAutomaticIgnition;
    this.tvPelletOff = tvPelletOff;
    this.tvPelletOn = tvPelletOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDualIgnitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: parent is null and attachToParent is false, so no container
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If given, parent only supplies layout params here; attaching waits for the next step.
    View root = inflater.inflate(R.layout.dialog_dual_ignition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualIgnitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the alphabetical order of the IDs, and the first null stops the scan. With
    // both iv_pellet_on and progress missing, the exception names iv_pellet_on, and progress is
    // never searched.
    missingId: {
      id = R.id.iv_pellet_off;
      ImageView ivPelletOff = ViewBindings.findChildViewById(rootView, id);
      if (ivPelletOff == null) {
        break missingId;
      }

      id = R.id.iv_pellet_on;
      ImageView ivPelletOn = ViewBindings.findChildViewById(rootView, id);
      if (ivPelletOn == null) {
        break missingId;
      }

      id = R.id.ll_automatic_ignition;
      LinearLayout llAutomaticIgnition = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticIgnition == null) {
        break missingId;
      }

      id = R.id.ll_ignition;
      LinearLayout llIgnition = ViewBindings.findChildViewById(rootView, id);
      if (llIgnition == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_pellet_unit_off;
      RelativeLayout rlPelletUnitOff = ViewBindings.findChildViewById(rootView, id);
      if (rlPelletUnitOff == null) {
        break missingId;
      }

      id = R.id.rl_pellet_unit_on;
      RelativeLayout rlPelletUnitOn = ViewBindings.findChildViewById(rootView, id);
      if (rlPelletUnitOn == null) {
        break missingId;
      }

      id = R.id.tv_automatic_ignition;
      TextView tvAutomaticIgnition = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticIgnition == null) {
        break missingId;
      }

      id = R.id.tv_pellet_off;
      TextView tvPelletOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOff == null) {
        break missingId;
      }

      id = R.id.tv_pellet_on;
      TextView tvPelletOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of a different class throws ClassCastException
      // rather than NullPointerException.
      return new DialogDualIgnitionBinding((RelativeLayout) rootView, ivPelletOff, ivPelletOn,
          llAutomaticIgnition, llIgnition, progress, rlPelletUnitOff, rlPelletUnitOn,
          tvAutomaticIgnition, tvPelletOff, tvPelletOn);
    }
    // Reached only by break, with id set to the failing lookup. The resource name makes the
    // message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
