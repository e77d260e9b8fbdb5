/*
 * Binds the five required views of the activity_account_managers layout to typed fields, the same
 * way as the other bindings. inflate builds the tree, and bind looks each view up by id, returning
 * an instance or throwing with the first missing id.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityAccountManagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empty;

  /**
   * This is a plain ListView, unlike the NonScrollListView fields in ActivityAccessBinding, so the
   * element at this id must be a ListView or a subclass of it.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleProgressBar updateProgress;

  private ActivityAccountManagersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView empty, @NonNull ListView listView,
      @NonNull Toolbar toolbar, @NonNull CircleProgressBar updateProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.empty = empty;
    this.listView = listView;
    this.toolbar = toolbar;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so root stays the layout's top view.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_managers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both empty and toolbar are absent, the message names
      // empty, ending in :id/empty.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_progress;
      CircleProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityAccountManagersBinding((LinearLayout) rootView, appBar, empty, listView,
          toolbar, updateProgress);
    }
    // Reached only through break, with id still holding the view that failed; a missing
    // R.id.listView gives a name ending in :id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
