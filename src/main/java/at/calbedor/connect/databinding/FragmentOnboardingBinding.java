/*
 * Holds typed references to the onboarding screen's views under a LinearLayout root. inflate
 * builds the view tree from the layout and passes it to bind. bind looks up each id in turn and
 * throws a NullPointerException that names the first required view it cannot find; the progress
 * bar alone may be absent.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegisterFacility;

  @NonNull
  public final ImageView ivAddFacility;

  @NonNull
  public final ImageView ivIfNotOwner;

  /**
   * Nullable because bind accepts the layout with or without this view.
   */
  @Nullable
  public final CircleProgressBar progress;

  @NonNull
  public final TextView tvIfNotOwner;

  @NonNull
  public final TextView tvIfNotOwner2;

  @NonNull
  public final TextView tvIfOwner;

  @NonNull
  public final TextView tvWelcome;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegisterFacility, @NonNull ImageView ivAddFacility,
      @NonNull ImageView ivIfNotOwner, @Nullable CircleProgressBar progress,
      @NonNull TextView tvIfNotOwner, @NonNull TextView tvIfNotOwner2, @NonNull TextView tvIfOwner,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btRegisterFacility = btRegisterFacility;
    this.ivAddFacility = ivAddFacility;
    this.ivIfNotOwner = ivIfNotOwner;
    this.progress = progress;
    this.tvIfNotOwner = tvIfNotOwner;
    this.tvIfNotOwner2 = tvIfNotOwner2;
    this.tvIfOwner = tvIfOwner;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the view that was not found.
    int id;
    // Any missing required view breaks out of this labeled block to the throw below; the binding
    // is returned only if all required views are found.
    missingId: {
      id = R.id.bt_register_facility;
      Button btRegisterFacility = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterFacility == null) {
        break missingId;
      }

      id = R.id.iv_add_facility;
      ImageView ivAddFacility = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFacility == null) {
        break missingId;
      }

      id = R.id.iv_if_not_owner;
      ImageView ivIfNotOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivIfNotOwner == null) {
        break missingId;
      }

      // The progress bar is optional in this layout.
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);

      id = R.id.tv_if_not_owner;
      TextView tvIfNotOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvIfNotOwner == null) {
        break missingId;
      }

      id = R.id.tv_if_not_owner2;
      TextView tvIfNotOwner2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIfNotOwner2 == null) {
        break missingId;
      }

      id = R.id.tv_if_owner;
      TextView tvIfOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvIfOwner == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout and fails with ClassCastException
      // otherwise.
      return new FragmentOnboardingBinding((LinearLayout) rootView, btRegisterFacility,
          ivAddFacility, ivIfNotOwner, progress, tvIfNotOwner, tvIfNotOwner2, tvIfOwner,
          tvWelcome);
    }
    // The full resource name of the missing id goes into the exception message to identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
