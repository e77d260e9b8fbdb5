/*
 * Binds the activity_dual_automatic_ignition layout, rooted at a RelativeLayout, to fifteen child
 * views. They are the app bar, toolbar, ignition spinner, cancel and save buttons, progress
 * indicator, and the date and time rows with their icons, labels and value texts. inflate builds
 * the tree and hands it to bind. bind resolves each view once by ID and passes all of them to the
 * private constructor. All fifteen are required, so an instance exists only when the layout
 * supplies every one of them. Otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityDualAutomaticIgnitionBinding implements ViewBinding {
  /**
   * Kept typed as RelativeLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final Spinner spIgnition;

  @NonNull
  public final Toolbar toolbar;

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

  private ActivityDualAutomaticIgnitionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btCancel, @NonNull Button btSave,
      @NonNull ImageView ivDate, @NonNull ImageView ivTime, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llTime, @NonNull CircleProgressBar progress,
      @NonNull Spinner spIgnition, @NonNull Toolbar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvIgniteWhen, @NonNull TextView tvLabelDate, @NonNull TextView tvLabelTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.ivDate = ivDate;
    this.ivTime = ivTime;
    this.llDate = llDate;
    this.llTime = llTime;
    this.progress = progress;
    this.spIgnition = spIgnition;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvIgniteWhen = tvIgniteWhen;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelTime = tvLabelTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualAutomaticIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to build layout params for the root; attaching is left to the addView call,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dual_automatic_ignition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualAutomaticIgnitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This layout has no optional views, so every lookup in the block sets id first and breaks out
    // on null.
    missingId: {
      // The lookup order is the field order, from app_bar_layout through tv_time; it decides which
      // ID is reported when several are missing.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // The progress indicator is required here, unlike in some other layouts bound in this
      // package.
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sp_ignition;
      Spinner spIgnition = ViewBindings.findChildViewById(rootView, id);
      if (spIgnition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ignite_when;
      TextView tvIgniteWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvIgniteWhen == null) {
        break missingId;
      }

      id = R.id.tv_label_date;
      TextView tvLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_label_time;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      // If every earlier lookup succeeded and only tv_time is missing, the break leaves id set to
      // tv_time and the message names it.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast needs the layout root to
      // be a RelativeLayout, or a ClassCastException is thrown.
      return new ActivityDualAutomaticIgnitionBinding((RelativeLayout) rootView, appBarLayout,
          btCancel, btSave, ivDate, ivTime, llDate, llTime, progress, spIgnition, toolbar, tvDate,
          tvIgniteWhen, tvLabelDate, tvLabelTime, tvTime);
    }
    // id holds the last ID tried, which is always the missing one, because each assignment comes
    // right before its own null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
