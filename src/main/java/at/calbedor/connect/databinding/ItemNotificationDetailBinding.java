/*
 * Binds the item_notification_detail layout, a LinearLayout root with eleven children: a CardView,
 * two ImageViews, a LinearLayout and seven TextViews. Both inflate methods build the tree and pass
 * it to bind. bind searches for each child in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names its id. When all eleven are found, it returns a
 * holder whose fields never change. Callers needing only some of these views still need the whole
 * set present, because every one is required.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFacility;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Only the existence of this LinearLayout is checked. bind does not look up or type-check
   * anything inside it.
   */
  @NonNull
  public final LinearLayout llSolutionList;

  @NonNull
  public final ImageView notificationType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvNotificationChannel;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so each instance comes from bind with all eleven views already confirmed non-null.
   */
  private ItemNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvFacility, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llSolutionList, @NonNull ImageView notificationType,
      @NonNull TextView tvAddress, @NonNull TextView tvBody, @NonNull TextView tvDate,
      @NonNull TextView tvFacility, @NonNull TextView tvFacilityName,
      @NonNull TextView tvNotificationChannel, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.cvFacility = cvFacility;
    this.ivIndicator = ivIndicator;
    this.llSolutionList = llSolutionList;
    this.notificationType = notificationType;
    this.tvAddress = tvAddress;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvFacility = tvFacility;
    this.tvFacilityName = tvFacilityName;
    this.tvNotificationChannel = tvNotificationChannel;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root comes back unattached, with no parent-built layout
   * parameters.
   */
  @NonNull
  public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because false is passed. Attaching
    // is done by addView below and needs a non-null parent, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.item_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order of lookups: cv_facility, iv_indicator, ll_solution_list, notification_type,
    // tv_address, tv_body, tv_date, tv_facility, tv_facility_name, tv_notification_channel,
    // tv_subject. If only tv_facility is missing, the first seven succeed, the eighth breaks out,
    // and id is R.id.tv_facility.
    missingId: {
      id = R.id.cv_facility;
      CardView cvFacility = ViewBindings.findChildViewById(rootView, id);
      if (cvFacility == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_solution_list;
      LinearLayout llSolutionList = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionList == null) {
        break missingId;
      }

      id = R.id.notification_type;
      ImageView notificationType = ViewBindings.findChildViewById(rootView, id);
      if (notificationType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_facility and tv_facility_name are separate ids, each checked separately. Finding one
      // says nothing about the other.
      id = R.id.tv_facility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_notification_channel;
      TextView tvNotificationChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationChannel == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // All eleven views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout, and that is checked only after the searches.
      return new ItemNotificationDetailBinding((LinearLayout) rootView, cvFacility, ivIndicator,
          llSolutionList, notificationType, tvAddress, tvBody, tvDate, tvFacility, tvFacilityName,
          tvNotificationChannel, tvSubject);
    }
    // Example: a layout missing tv_date and tv_subject reports only
    // "at.calbedor.connect:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
