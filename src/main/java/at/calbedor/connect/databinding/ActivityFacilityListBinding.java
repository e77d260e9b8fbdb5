/*
 * Binds the facility-list layout, exposing a CircleProgressBar and a TextView named tvNoFacilities
 * over a RelativeLayout root. Instances come from the inflate overloads or from bind on an
 * existing view. bind requires both views and throws a NullPointerException naming the first
 * missing id.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityFacilityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final TextView tvNoFacilities;

  private ActivityFacilityListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar progress, @NonNull TextView tvNoFacilities) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvNoFacilities = tvNoFacilities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_facility_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacilityListBinding bind(@NonNull View rootView) {
    int id;
    // progress is resolved first; a break from either check skips construction and falls through
    // to the exception below.
    missingId: {
      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_no_facilities;
      TextView tvNoFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFacilities == null) {
        break missingId;
      }

      return new ActivityFacilityListBinding((RelativeLayout) rootView, progress, tvNoFacilities);
    }
    // getResourceName turns the integer id into its resource name so the message is readable; if
    // the id cannot be resolved, that call itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
