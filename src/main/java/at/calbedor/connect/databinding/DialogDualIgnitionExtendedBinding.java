package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class DialogDualIgnitionExtendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are exposed as bare Button fields. The binding attaches no listeners, so any
   * click handling is set by the code holding the binding.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivAutoIgnition;

  @NonNull
  public final ImageView ivPelletOff;

  @NonNull
  public final ImageView ivPelletOn;

  @NonNull
  public final CircleProgressBar progress;

  /**
   * The three radio buttons are separate fields; nothing here groups them or tracks which one is
   * checked.
   */
  @NonNull
  public final RadioButton rbAutoignition;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final RelativeLayout rlPelletUnitOff;

  @NonNull
  public final RelativeLayout rlPelletUnitOn;

  @NonNull
  public final TextView tvAutoIgnition;

  @NonNull
  public final TextView tvAutoIgnitionChangeSettings;

  @NonNull
  public final TextView tvAutoIgnitionInfotext;

  @NonNull
  public final TextView tvPelletOff;

  @NonNull
  public final TextView tvPelletOffInfotext;

  @NonNull
  public final TextView tvPelletOn;

  @NonNull
  public final TextView tvPelletOnInfotext;

  /**
   * These four are typed as plain View, so only the base View API is available and no more
   * specific class is checked.
   */
  @NonNull
  public final View vDelimiter0;

  @NonNull
  public final View vDelimiter1;

  @NonNull
  public final View vDelimiter2;

  @NonNull
  public final View vDelimiter3;

  /**
   * Takes twenty-three parameters: the root, followed by the children in the same order bind looks
   * them up, which is also the order of the fields.
   */
  private DialogDualIgnitionExtendedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancel, @NonNull Button btSave, @NonNull ImageView ivAutoIgnition,
      @NonNull ImageView ivPelletOff, @NonNull ImageView ivPelletOn,
      @NonNull CircleProgressBar progress, @NonNull RadioButton rbAutoignition,
      @NonNull RadioButton rbOff, @NonNull RadioButton rbOn,
      @NonNull RelativeLayout rlPelletUnitOff, @NonNull RelativeLayout rlPelletUnitOn,
      @NonNull TextView tvAutoIgnition, @NonNull TextView tvAutoIgnitionChangeSettings,
      @NonNull TextView tvAutoIgnitionInfotext, @NonNull TextView tvPelletOff,
      @NonNull TextView tvPelletOffInfotext, @NonNull TextView tvPelletOn,
      @NonNull TextView tvPelletOnInfotext, @NonNull View vDelimiter0, @NonNull View vDelimiter1,
      @NonNull View vDelimiter2, @NonNull View vDelimiter3) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.ivAutoIgnition = ivAutoIgnition;
    this.ivPelletOff = ivPelletOff;
    this.ivPelletOn = ivPelletOn;
    this.progress = progress;
    this.rbAutoignition = rbAutoignition;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rlPelletUnitOff = rlPelletUnitOff;
    this.rlPelletUnitOn = rlPelletUnitOn;
    this.tvAutoIgnition = tvAutoIgnition;
    this.tvAutoIgnitionChangeSettings = tvAutoIgnitionChangeSettings;
    this.tvAutoIgnitionInfotext = tvAutoIgnitionInfotext;
    this.tvPelletOff = tvPelletOff;
    this.tvPelletOffInfotext = tvPelletOffInfotext;
    this.tvPelletOn = tvPelletOn;
    this.tvPelletOnInfotext = tvPelletOnInfotext;
    this.vDelimiter0 = vDelimiter0;
    this.vDelimiter1 = vDelimiter1;
    this.vDelimiter2 = vDelimiter2;
    this.vDelimiter3 = vDelimiter3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root is returned unattached and without container
   * layout params.
   */
  @NonNull
  public static DialogDualIgnitionExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualIgnitionExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The optional attach happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dual_ignition_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualIgnitionExtendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty-two lookups share one labeled block and one id variable. Each step overwrites id
    // before searching, so a break carries exactly the ID that failed to the error path.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_auto_ignition;
      ImageView ivAutoIgnition = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoIgnition == null) {
        break missingId;
      }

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

      // The generic lookup is cast to CircleProgressBar at this assignment. A view of another
      // class with this ID throws ClassCastException instead of reaching the null check.
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rb_autoignition;
      RadioButton rbAutoignition = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoignition == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_on;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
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

      id = R.id.tv_auto_ignition;
      TextView tvAutoIgnition = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoIgnition == null) {
        break missingId;
      }

      // A missing tv_auto_ignition_change_settings is reported only once the twelve lookups before
      // it have succeeded. If an earlier view is also missing, that earlier view is named instead.
      id = R.id.tv_auto_ignition_change_settings;
      TextView tvAutoIgnitionChangeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoIgnitionChangeSettings == null) {
        break missingId;
      }

      id = R.id.tv_auto_ignition_infotext;
      TextView tvAutoIgnitionInfotext = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoIgnitionInfotext == null) {
        break missingId;
      }

      id = R.id.tv_pellet_off;
      TextView tvPelletOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOff == null) {
        break missingId;
      }

      id = R.id.tv_pellet_off_infotext;
      TextView tvPelletOffInfotext = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOffInfotext == null) {
        break missingId;
      }

      id = R.id.tv_pellet_on;
      TextView tvPelletOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOn == null) {
        break missingId;
      }

      id = R.id.tv_pellet_on_infotext;
      TextView tvPelletOnInfotext = ViewBindings.findChildViewById(rootView, id);
      if (tvPelletOnInfotext == null) {
        break missingId;
      }

      // The four v_delimiter IDs come last, so a layout lacking only v_delimiter_3 fails after
      // every other view has been found.
      id = R.id.v_delimiter_0;
      View vDelimiter0 = ViewBindings.findChildViewById(rootView, id);
      if (vDelimiter0 == null) {
        break missingId;
      }

      id = R.id.v_delimiter_1;
      View vDelimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (vDelimiter1 == null) {
        break missingId;
      }

      id = R.id.v_delimiter_2;
      View vDelimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (vDelimiter2 == null) {
        break missingId;
      }

      id = R.id.v_delimiter_3;
      View vDelimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (vDelimiter3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. All arguments are known to be non-null at this
      // point.
      return new DialogDualIgnitionExtendedBinding((RelativeLayout) rootView, btCancel, btSave,
          ivAutoIgnition, ivPelletOff, ivPelletOn, progress, rbAutoignition, rbOff, rbOn,
          rlPelletUnitOff, rlPelletUnitOn, tvAutoIgnition, tvAutoIgnitionChangeSettings,
          tvAutoIgnitionInfotext, tvPelletOff, tvPelletOffInfotext, tvPelletOn, tvPelletOnInfotext,
          vDelimiter0, vDelimiter1, vDelimiter2, vDelimiter3);
    }
    // Reached only via break. For example, if rb_on is absent, id holds R.id.rb_on and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
