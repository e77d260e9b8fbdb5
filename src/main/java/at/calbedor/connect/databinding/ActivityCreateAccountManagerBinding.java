/*
 * Binds the activity_create_account_manager layout to typed fields for an app bar, toolbar, cancel
 * and save buttons, a messages checkbox, a user name input with its surrounding input layout, and
 * an optional progress indicator. The two inflate overloads and bind share one flow: inflate,
 * optionally attach, then resolve all views by ID. The private constructor is called only from
 * bind, so every instance has its seven required views non-null. A missing required view triggers
 * a NullPointerException that names it.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityCreateAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final AppCompatCheckBox cbEnableMessages;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * May be null, since bind accepts a tree without a progress view; callers must null-check before
   * use.
   */
  @Nullable
  public final CircleProgressBar progress;

  @NonNull
  public final TextInputLayout tlUserName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btCancel, @NonNull Button btSave,
      @NonNull AppCompatCheckBox cbEnableMessages, @NonNull TextInputEditText etUserName,
      @Nullable CircleProgressBar progress, @NonNull TextInputLayout tlUserName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.cbEnableMessages = cbEnableMessages;
    this.etUserName = etUserName;
    this.progress = progress;
    this.tlUserName = tlUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-specific layout params. The
    // addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_create_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each required lookup first stores its ID in id, so that a break out of the block can still
      // name the view that was not found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.cb_enable_messages;
      AppCompatCheckBox cbEnableMessages = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableMessages == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The optional lookup does not touch id. For example, with et_user_name found but both
      // progress and tl_user_name missing, id is next set to tl_user_name, and that is the name
      // reported.
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);

      id = R.id.tl_user_name;
      TextInputLayout tlUserName = ViewBindings.findChildViewById(rootView, id);
      if (tlUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; progress may be passed as
      // null.
      return new ActivityCreateAccountManagerBinding((LinearLayout) rootView, appBar, btCancel,
          btSave, cbEnableMessages, etUserName, progress, tlUserName, toolbar);
    }
    // The message ends with the resource name from getResourceName, so a renamed or deleted ID in
    // the layout shows up here by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
