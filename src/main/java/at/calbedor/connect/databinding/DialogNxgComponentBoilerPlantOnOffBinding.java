/*
 * Binds the dialog_nxg_component_boiler_plant_on_off layout, which exposes two LinearLayout
 * containers used as on and off buttons plus a linear progress indicator. inflate creates the tree
 * and delegates to bind. bind checks the three ids in order and returns a complete binding or
 * throws for the first one missing.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DialogNxgComponentBoilerPlantOnOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout rather than Button, so any click handling is attached to the
   * container, and the layout must use a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout boilerOffButton;

  @NonNull
  public final LinearLayout boilerOnButton;

  /**
   * The Material LinearProgressIndicator found under progress_bar. Another view class under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  private DialogNxgComponentBoilerPlantOnOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boilerOffButton, @NonNull LinearLayout boilerOnButton,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.boilerOffButton = boilerOffButton;
    this.boilerOnButton = boilerOnButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNxgComponentBoilerPlantOnOffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNxgComponentBoilerPlantOnOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters. The optional attach
    // is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_nxg_component_boiler_plant_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNxgComponentBoilerPlantOnOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is boilerOffButton, boilerOnButton, progress_bar. For example, if only
    // progress_bar is absent, id holds progress_bar when the block is left and the exception names
    // it.
    missingId: {
      id = R.id.boilerOffButton;
      LinearLayout boilerOffButton = ViewBindings.findChildViewById(rootView, id);
      if (boilerOffButton == null) {
        break missingId;
      }

      id = R.id.boilerOnButton;
      LinearLayout boilerOnButton = ViewBindings.findChildViewById(rootView, id);
      if (boilerOnButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all three views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new DialogNxgComponentBoilerPlantOnOffBinding((LinearLayout) rootView, boilerOffButton,
          boilerOnButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
