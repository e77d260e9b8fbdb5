/*
 * Gives the heating times layout's views to callers as typed final fields: a facility name and,
 * for each of the seven weekdays, a label, a HeatingTimesView and an edit image. Callers get an
 * instance from either inflate overload, which creates the layout and then binds it, or from bind
 * on a root they already hold. bind looks up all twenty-two child views by id before it calls the
 * private constructor, so an instance exists only with every field filled. Reading and updating
 * the day views is left to the callers; this class holds references only.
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
import at.calbedor.connect.views.HeatingTimesView;

public final class FragmentHeatingTimesBinding implements ViewBinding {
  /**
   * Layout root, private and handed out only through getRoot; bind fills it by casting the given
   * view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven HeatingTimesView fields are declared, passed and looked up in alphabetical order,
   * Friday first and Wednesday last, not in calendar order; code that walks the week has to order
   * them itself.
   */
  @NonNull
  public final HeatingTimesView htFriday;

  @NonNull
  public final HeatingTimesView htMonday;

  @NonNull
  public final HeatingTimesView htSaturday;

  @NonNull
  public final HeatingTimesView htSunday;

  @NonNull
  public final HeatingTimesView htThursday;

  @NonNull
  public final HeatingTimesView htTuesday;

  @NonNull
  public final HeatingTimesView htWednesday;

  /**
   * One edit image per weekday, matched to its day only by name, alongside the HeatingTimesView
   * and label of the same day.
   */
  @NonNull
  public final ImageView ivEditFriday;

  @NonNull
  public final ImageView ivEditMonday;

  @NonNull
  public final ImageView ivEditSaturday;

  @NonNull
  public final ImageView ivEditSunday;

  @NonNull
  public final ImageView ivEditThursday;

  @NonNull
  public final ImageView ivEditTuesday;

  @NonNull
  public final ImageView ivEditWednesday;

  /**
   * The one field not tied to a day; bind looks it up after all fourteen day views and edit images
   * and before the seven day labels.
   */
  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Takes the views in the same order bind finds them; since the twenty-two children share only
   * three types, swapping two arguments of one type would still compile and silently attach a view
   * to the wrong day's field.
   */
  private FragmentHeatingTimesBinding(@NonNull LinearLayout rootView,
      @NonNull HeatingTimesView htFriday, @NonNull HeatingTimesView htMonday,
      @NonNull HeatingTimesView htSaturday, @NonNull HeatingTimesView htSunday,
      @NonNull HeatingTimesView htThursday, @NonNull HeatingTimesView htTuesday,
      @NonNull HeatingTimesView htWednesday, @NonNull ImageView ivEditFriday,
      @NonNull ImageView ivEditMonday, @NonNull ImageView ivEditSaturday,
      @NonNull ImageView ivEditSunday, @NonNull ImageView ivEditThursday,
      @NonNull ImageView ivEditTuesday, @NonNull ImageView ivEditWednesday,
      @NonNull TextView tvFacilityName, @NonNull TextView tvFriday, @NonNull TextView tvMonday,
      @NonNull TextView tvSaturday, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.htFriday = htFriday;
    this.htMonday = htMonday;
    this.htSaturday = htSaturday;
    this.htSunday = htSunday;
    this.htThursday = htThursday;
    this.htTuesday = htTuesday;
    this.htWednesday = htWednesday;
    this.ivEditFriday = ivEditFriday;
    this.ivEditMonday = ivEditMonday;
    this.ivEditSaturday = ivEditSaturday;
    this.ivEditSunday = ivEditSunday;
    this.ivEditThursday = ivEditThursday;
    this.ivEditTuesday = ivEditTuesday;
    this.ivEditWednesday = ivEditWednesday;
    this.tvFacilityName = tvFacilityName;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentHeatingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeatingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root's layout attributes resolve against it;
    // attaching happens once, in addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heating_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout lacking a required id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHeatingTimesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the view just found absent;
    // with ht_friday and tv_monday both missing, ht_friday is named because it is checked first.
    missingId: {
      id = R.id.ht_friday;
      HeatingTimesView htFriday = ViewBindings.findChildViewById(rootView, id);
      if (htFriday == null) {
        break missingId;
      }

      id = R.id.ht_monday;
      HeatingTimesView htMonday = ViewBindings.findChildViewById(rootView, id);
      if (htMonday == null) {
        break missingId;
      }

      id = R.id.ht_saturday;
      HeatingTimesView htSaturday = ViewBindings.findChildViewById(rootView, id);
      if (htSaturday == null) {
        break missingId;
      }

      id = R.id.ht_sunday;
      HeatingTimesView htSunday = ViewBindings.findChildViewById(rootView, id);
      if (htSunday == null) {
        break missingId;
      }

      id = R.id.ht_thursday;
      HeatingTimesView htThursday = ViewBindings.findChildViewById(rootView, id);
      if (htThursday == null) {
        break missingId;
      }

      id = R.id.ht_tuesday;
      HeatingTimesView htTuesday = ViewBindings.findChildViewById(rootView, id);
      if (htTuesday == null) {
        break missingId;
      }

      id = R.id.ht_wednesday;
      HeatingTimesView htWednesday = ViewBindings.findChildViewById(rootView, id);
      if (htWednesday == null) {
        break missingId;
      }

      id = R.id.iv_edit_friday;
      ImageView ivEditFriday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFriday == null) {
        break missingId;
      }

      id = R.id.iv_edit_monday;
      ImageView ivEditMonday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMonday == null) {
        break missingId;
      }

      id = R.id.iv_edit_saturday;
      ImageView ivEditSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSaturday == null) {
        break missingId;
      }

      id = R.id.iv_edit_sunday;
      ImageView ivEditSunday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSunday == null) {
        break missingId;
      }

      id = R.id.iv_edit_thursday;
      ImageView ivEditThursday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditThursday == null) {
        break missingId;
      }

      id = R.id.iv_edit_tuesday;
      ImageView ivEditTuesday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTuesday == null) {
        break missingId;
      }

      id = R.id.iv_edit_wednesday;
      ImageView ivEditWednesday = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWednesday == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; a root other than a LinearLayout
      // fails at this cast with ClassCastException.
      return new FragmentHeatingTimesBinding((LinearLayout) rootView, htFriday, htMonday,
          htSaturday, htSunday, htThursday, htTuesday, htWednesday, ivEditFriday, ivEditMonday,
          ivEditSaturday, ivEditSunday, ivEditThursday, ivEditTuesday, ivEditWednesday,
          tvFacilityName, tvFriday, tvMonday, tvSaturday, tvSunday, tvThursday, tvTuesday,
          tvWednesday);
    }
    // Converts the numeric id into its package:type/entry name, such as
    // at.calbedor.connect:id/ht_friday, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
