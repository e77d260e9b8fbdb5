package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogDelayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDelayTime;

  @NonNull
  public final TextView tvDelayTitle;

  private DialogDelayTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText etDelayTime,
      @NonNull TextView tvDelayTitle) {
    this.rootView = rootView;
    this.etDelayTime = etDelayTime;
    this.tvDelayTitle = tvDelayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because false is passed. Attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, et_delay_time then tv_delay_title. If both are missing, the
      // exception names et_delay_time.
      id = R.id.et_delay_time;
      EditText etDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (etDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_delay_title;
      TextView tvDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTitle == null) {
        break missingId;
      }

      // A ClassCastException results if the bound root is not a LinearLayout.
      return new DialogDelayTimeBinding((LinearLayout) rootView, etDelayTime, tvDelayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
