/*
 * Binds R.layout.activity_system_info_list. inflate builds the tree and passes the LinearLayout
 * root to bind. bind resolves the app bar, toolbar, cancel button and its LinearLayout, a
 * ConstraintLayout, a TextView, the RecyclerView and the app's CustomSwipeRefreshLayout. Lookups
 * run in a fixed order and each is required; the first miss throws a NullPointerException naming
 * that id. The resulting object holds all eight views plus the root.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySystemInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView noSystemInfoText;

  /**
   * The androidx RecyclerView. bind only finds it; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvFacilityInfo;

  /**
   * The app's own CustomSwipeRefreshLayout class. The layout must declare this class or a
   * subclass, or the cast on assignment fails.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order and bind passes them positionally. Swapping two of the same
   * type, such as the LinearLayout root and buttonLinearLayout, would still compile but bind the
   * wrong views.
   */
  private ActivitySystemInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btCancel,
      @NonNull LinearLayout buttonLinearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView noSystemInfoText, @NonNull RecyclerView rvFacilityInfo,
      @NonNull CustomSwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.buttonLinearLayout = buttonLinearLayout;
    this.constraintLayout = constraintLayout;
    this.noSystemInfoText = noSystemInfoText;
    this.rvFacilityInfo = rvFacilityInfo;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached and its root has no parent to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent. Attaching then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemInfoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // app_bar is checked first, so it is the one named when several views are absent.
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

      id = R.id.button_linear_layout;
      LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, so the error would read
      // "at.calbedor.connect:id/noSystemInfoText". Renaming it in the layout changes the R.id
      // constant used here.
      id = R.id.noSystemInfoText;
      TextView noSystemInfoText = ViewBindings.findChildViewById(rootView, id);
      if (noSystemInfoText == null) {
        break missingId;
      }

      id = R.id.rv_facility_info;
      RecyclerView rvFacilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilityInfo == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      CustomSwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Looked up last. The search covers descendants at any depth, not only the root's direct
      // children.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root is cast here; every other view already has its declared type from the
      // generic lookup.
      return new ActivitySystemInfoListBinding((LinearLayout) rootView, appBar, btCancel,
          buttonLinearLayout, constraintLayout, noSystemInfoText, rvFacilityInfo, swiperefresh,
          toolbar);
    }
    // Reached only after a break; getResourceName turns id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
