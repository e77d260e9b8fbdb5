/*
 * Binds R.layout.activity_start_priorities to typed fields for one master and three slave entries.
 * Each entry has a RelativeLayout row, an ImageView indicator and a TextView. inflate builds the
 * tree and passes its root to bind, which resolves all sixteen child views by id under a
 * RelativeLayout root. It stores them with the root in one immutable object. Every lookup is
 * required, and binding stops at the first miss. The entries are held as parallel fields named by
 * suffix, not as arrays.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityStartPrioritiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here content_frame resolves to a LinearLayout, while ActivitySettingBinding types the same id
   * name as a FrameLayout. The generic lookup is cast to whatever type the assignment expects, so
   * a layout mismatch surfaces as a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout contentFrame;

  /**
   * Indicator images for the master and slaves 1 to 3, grouped by suffix with the matching rl and
   * tv fields.
   */
  @NonNull
  public final ImageView ivIndicatorMaster;

  @NonNull
  public final ImageView ivIndicatorSlave1;

  @NonNull
  public final ImageView ivIndicatorSlave2;

  @NonNull
  public final ImageView ivIndicatorSlave3;

  /**
   * Resolved from R.id.progress, the same id name the splash screen binding uses; each binding
   * looks it up only within its own root.
   */
  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final RelativeLayout rlMasterStartPriority;

  @NonNull
  public final RelativeLayout rlSlave1StartPriority;

  @NonNull
  public final RelativeLayout rlSlave2StartPriority;

  @NonNull
  public final RelativeLayout rlSlave3StartPriority;

  /**
   * Typed as plain View, so any widget with id shadow_view satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View shadowView;

  /**
   * This is the androidx.appcompat Toolbar; a framework android.widget.Toolbar with this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMasterStartPriority;

  @NonNull
  public final TextView tvSlave1StartPriority;

  @NonNull
  public final TextView tvSlave2StartPriority;

  @NonNull
  public final TextView tvSlave3StartPriority;

  /**
   * Takes rootView first and the rest in field order. bind passes them positionally, so any
   * reordering of parameters must be matched there.
   */
  private ActivityStartPrioritiesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentFrame, @NonNull ImageView ivIndicatorMaster,
      @NonNull ImageView ivIndicatorSlave1, @NonNull ImageView ivIndicatorSlave2,
      @NonNull ImageView ivIndicatorSlave3, @NonNull CircleProgressBar progress,
      @NonNull RelativeLayout rlMasterStartPriority,
      @NonNull RelativeLayout rlSlave1StartPriority,
      @NonNull RelativeLayout rlSlave2StartPriority,
      @NonNull RelativeLayout rlSlave3StartPriority, @NonNull View shadowView,
      @NonNull Toolbar toolbar, @NonNull TextView tvMasterStartPriority,
      @NonNull TextView tvSlave1StartPriority, @NonNull TextView tvSlave2StartPriority,
      @NonNull TextView tvSlave3StartPriority) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivIndicatorMaster = ivIndicatorMaster;
    this.ivIndicatorSlave1 = ivIndicatorSlave1;
    this.ivIndicatorSlave2 = ivIndicatorSlave2;
    this.ivIndicatorSlave3 = ivIndicatorSlave3;
    this.progress = progress;
    this.rlMasterStartPriority = rlMasterStartPriority;
    this.rlSlave1StartPriority = rlSlave1StartPriority;
    this.rlSlave2StartPriority = rlSlave2StartPriority;
    this.rlSlave3StartPriority = rlSlave3StartPriority;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
    this.tvMasterStartPriority = tvMasterStartPriority;
    this.tvSlave1StartPriority = tvSlave1StartPriority;
    this.tvSlave2StartPriority = tvSlave2StartPriority;
    this.tvSlave3StartPriority = tvSlave3StartPriority;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPrioritiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root comes back detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPrioritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. Passing true would make inflate return parent
    // instead of the layout root, which bind needs. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_start_priorities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPrioritiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the absent view.
    // The message then reads e.g. "Missing required view with ID: at.calbedor.connect:id/toolbar".
    // Lookups follow field order, so the first missing view in this list is the one reported.
    missingId: {
      id = R.id.content_frame;
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Master indicator first, then slaves 1 to 3, the same order used for the rows and texts
      // below.
      id = R.id.iv_indicator_master;
      ImageView ivIndicatorMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorMaster == null) {
        break missingId;
      }

      id = R.id.iv_indicator_slave_1;
      ImageView ivIndicatorSlave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorSlave1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_slave_2;
      ImageView ivIndicatorSlave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorSlave2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_slave_3;
      ImageView ivIndicatorSlave3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorSlave3 == null) {
        break missingId;
      }

      // progress sits between the indicators and the rows in lookup order, so a missing progress
      // bar is reported before any missing row.
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_master_start_priority;
      RelativeLayout rlMasterStartPriority = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterStartPriority == null) {
        break missingId;
      }

      id = R.id.rl_slave_1_start_priority;
      RelativeLayout rlSlave1StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (rlSlave1StartPriority == null) {
        break missingId;
      }

      id = R.id.rl_slave_2_start_priority;
      RelativeLayout rlSlave2StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (rlSlave2StartPriority == null) {
        break missingId;
      }

      id = R.id.rl_slave_3_start_priority;
      RelativeLayout rlSlave3StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (rlSlave3StartPriority == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Must be an androidx Toolbar; a view of another type throws ClassCastException here rather
      // than a missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_master_start_priority;
      TextView tvMasterStartPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterStartPriority == null) {
        break missingId;
      }

      id = R.id.tv_slave_1_start_priority;
      TextView tvSlave1StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvSlave1StartPriority == null) {
        break missingId;
      }

      id = R.id.tv_slave_2_start_priority;
      TextView tvSlave2StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvSlave2StartPriority == null) {
        break missingId;
      }

      id = R.id.tv_slave_3_start_priority;
      TextView tvSlave3StartPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvSlave3StartPriority == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so any missing view is reported
      // before a wrong root type.
      return new ActivityStartPrioritiesBinding((RelativeLayout) rootView, contentFrame,
          ivIndicatorMaster, ivIndicatorSlave1, ivIndicatorSlave2, ivIndicatorSlave3, progress,
          rlMasterStartPriority, rlSlave1StartPriority, rlSlave2StartPriority, rlSlave3StartPriority,
          shadowView, toolbar, tvMasterStartPriority, tvSlave1StartPriority, tvSlave2StartPriority,
          tvSlave3StartPriority);
    }
    // Reached only through a break, so id always holds the constant of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
