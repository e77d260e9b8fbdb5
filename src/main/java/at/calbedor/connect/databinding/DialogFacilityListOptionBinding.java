/*
 * Binds the dialog_facility_list_option layout, which exposes two text views: one for editing the
 * facility name and one for the favorite option. inflate builds the view and hands it to bind.
 * bind finds both views by id and either returns a complete binding or throws naming the first
 * absent view.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogFacilityListOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEditFacilityName;

  @NonNull
  public final TextView tvFavorite;

  private DialogFacilityListOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEditFacilityName, @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.tvEditFacilityName = tvEditFacilityName;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only contributes layout parameters. Attachment is left to
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_facility_list_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityListOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_edit_facility_name is checked before tv_favorite. If both are missing, the message names
    // tv_edit_facility_name because the first break leaves id at that value.
    missingId: {
      id = R.id.tv_edit_facility_name;
      TextView tvEditFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFacilityName == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogFacilityListOptionBinding((LinearLayout) rootView, tvEditFacilityName,
          tvFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
