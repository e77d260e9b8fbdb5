/*
 * Holds typed references to the views of the activity_access layout so an activity can reach them
 * without its own lookups. Callers get an instance from either inflate overload, which builds the
 * view tree and passes it to bind, or by calling bind on a tree they already have. bind looks up
 * each required view by id in a fixed order. It either returns an instance holding all of them or
 * throws, naming the first id not found. Once built, the instance only hands out the stored
 * references and never looks views up again.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;
import at.calbedor.connect.utils.NonScrollListView;

import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityAccessBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. Unlike the other views it is not looked up by id;
   * it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. Its declared type is what bind
   * casts the found view to, so a layout element of another type fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivFacilityManager;

  @NonNull
  public final ImageView ivInstaller;

  @NonNull
  public final LinearLayout llAccountManager;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llFacilityManager;

  @NonNull
  public final LinearLayout llInstaller;

  @NonNull
  public final NonScrollListView lvAccountManager;

  @NonNull
  public final NonScrollListView lvFacilityManager;

  @NonNull
  public final NonScrollListView lvInstaller;

  /**
   * Each area has a singular and a plural RelativeLayout id, for example rl_installer and
   * rl_installers. Both are required and are looked up separately.
   */
  @NonNull
  public final RelativeLayout rlAccountManager;

  @NonNull
  public final RelativeLayout rlAccountManagers;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlCustomerServices;

  @NonNull
  public final RelativeLayout rlFacilityManager;

  @NonNull
  public final RelativeLayout rlFacilityManagers;

  @NonNull
  public final RelativeLayout rlInstaller;

  @NonNull
  public final RelativeLayout rlInstallers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvEmptyAccountManager;

  @NonNull
  public final TextView tvEmptyFacilityManager;

  @NonNull
  public final TextView tvEmptyInstaller;

  @NonNull
  public final TextView tvEnableNotification;

  @NonNull
  public final TextView tvFacilityManager;

  @NonNull
  public final TextView tvInstaller;

  /**
   * CircleProgressBar comes from the materialloadingprogressbar library, so the layout must use
   * that class at this id.
   */
  @NonNull
  public final CircleProgressBar updateProgress;

  /**
   * Private, and called only from bind, so every argument has already been found non-null in the
   * same view tree. Parameters follow the fields' alphabetical order.
   */
  private ActivityAccessBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivFacilityManager,
      @NonNull ImageView ivInstaller, @NonNull LinearLayout llAccountManager,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llFacilityManager,
      @NonNull LinearLayout llInstaller, @NonNull NonScrollListView lvAccountManager,
      @NonNull NonScrollListView lvFacilityManager, @NonNull NonScrollListView lvInstaller,
      @NonNull RelativeLayout rlAccountManager, @NonNull RelativeLayout rlAccountManagers,
      @NonNull RelativeLayout rlCustomerService, @NonNull RelativeLayout rlCustomerServices,
      @NonNull RelativeLayout rlFacilityManager, @NonNull RelativeLayout rlFacilityManagers,
      @NonNull RelativeLayout rlInstaller, @NonNull RelativeLayout rlInstallers,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccountManager,
      @NonNull TextView tvCustomerService, @NonNull TextView tvEmptyAccountManager,
      @NonNull TextView tvEmptyFacilityManager, @NonNull TextView tvEmptyInstaller,
      @NonNull TextView tvEnableNotification, @NonNull TextView tvFacilityManager,
      @NonNull TextView tvInstaller, @NonNull CircleProgressBar updateProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivCustomerService = ivCustomerService;
    this.ivFacilityManager = ivFacilityManager;
    this.ivInstaller = ivInstaller;
    this.llAccountManager = llAccountManager;
    this.llCustomerService = llCustomerService;
    this.llFacilityManager = llFacilityManager;
    this.llInstaller = llInstaller;
    this.lvAccountManager = lvAccountManager;
    this.lvFacilityManager = lvFacilityManager;
    this.lvInstaller = lvInstaller;
    this.rlAccountManager = rlAccountManager;
    this.rlAccountManagers = rlAccountManagers;
    this.rlCustomerService = rlCustomerService;
    this.rlCustomerServices = rlCustomerServices;
    this.rlFacilityManager = rlFacilityManager;
    this.rlFacilityManagers = rlFacilityManagers;
    this.rlInstaller = rlInstaller;
    this.rlInstallers = rlInstallers;
    this.toolbar = toolbar;
    this.tvAccountManager = tvAccountManager;
    this.tvCustomerService = tvCustomerService;
    this.tvEmptyAccountManager = tvEmptyAccountManager;
    this.tvEmptyFacilityManager = tvEmptyFacilityManager;
    this.tvEmptyInstaller = tvEmptyInstaller;
    this.tvEnableNotification = tvEnableNotification;
    this.tvFacilityManager = tvFacilityManager;
    this.tvInstaller = tvInstaller;
    this.updateProgress = updateProgress;
  }

  /**
   * Returns the LinearLayout passed to bind, typed narrower than ViewBinding's View so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root layout_ attributes have no parent to build
   * LayoutParams from. Use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is requested. This keeps the returned
    // view as the layout's own root rather than parent, while parent is still used to build its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_access, parent, false);
    // Attaching by hand afterwards gives the same tree as an attached inflate and keeps root
    // pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere, as long as every required id
   * exists below rootView and rootView itself is a LinearLayout.
   */
  @NonNull
  public static ActivityAccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The label names a block, not a loop. break jumps past the return to the throw below, and
    // only a full run of all 29 lookups reaches the return.
    missingId: {
      // Checks run in this fixed order, so if app_bar and toolbar are both absent, only app_bar is
      // reported.
      id = R.id.app_bar;
      // findChildViewById returns null when no view below rootView carries that id, which sends
      // control to the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_facility_manager;
      ImageView ivFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilityManager == null) {
        break missingId;
      }

      id = R.id.iv_installer;
      ImageView ivInstaller = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaller == null) {
        break missingId;
      }

      id = R.id.ll_account_manager;
      LinearLayout llAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManager == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_facility_manager;
      LinearLayout llFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (llFacilityManager == null) {
        break missingId;
      }

      id = R.id.ll_installer;
      LinearLayout llInstaller = ViewBindings.findChildViewById(rootView, id);
      if (llInstaller == null) {
        break missingId;
      }

      id = R.id.lv_account_manager;
      NonScrollListView lvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountManager == null) {
        break missingId;
      }

      id = R.id.lv_facility_manager;
      NonScrollListView lvFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (lvFacilityManager == null) {
        break missingId;
      }

      id = R.id.lv_installer;
      NonScrollListView lvInstaller = ViewBindings.findChildViewById(rootView, id);
      if (lvInstaller == null) {
        break missingId;
      }

      id = R.id.rl_account_manager;
      RelativeLayout rlAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountManager == null) {
        break missingId;
      }

      id = R.id.rl_account_managers;
      RelativeLayout rlAccountManagers = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountManagers == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_customer_services;
      RelativeLayout rlCustomerServices = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerServices == null) {
        break missingId;
      }

      id = R.id.rl_facility_manager;
      RelativeLayout rlFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (rlFacilityManager == null) {
        break missingId;
      }

      id = R.id.rl_facility_managers;
      RelativeLayout rlFacilityManagers = ViewBindings.findChildViewById(rootView, id);
      if (rlFacilityManagers == null) {
        break missingId;
      }

      id = R.id.rl_installer;
      RelativeLayout rlInstaller = ViewBindings.findChildViewById(rootView, id);
      if (rlInstaller == null) {
        break missingId;
      }

      id = R.id.rl_installers;
      RelativeLayout rlInstallers = ViewBindings.findChildViewById(rootView, id);
      if (rlInstallers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_manager;
      TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_empty_account_manager;
      TextView tvEmptyAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_empty_facility_manager;
      TextView tvEmptyFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFacilityManager == null) {
        break missingId;
      }

      id = R.id.tv_empty_installer;
      TextView tvEmptyInstaller = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInstaller == null) {
        break missingId;
      }

      id = R.id.tv_enable_notification;
      TextView tvEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNotification == null) {
        break missingId;
      }

      id = R.id.tv_facility_manager;
      TextView tvFacilityManager = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityManager == null) {
        break missingId;
      }

      id = R.id.tv_installer;
      TextView tvInstaller = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaller == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 29 views were found.
      id = R.id.update_progress;
      CircleProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The LinearLayout cast is not checked until here. A tree whose root is another type passes
      // every lookup and then throws ClassCastException.
      return new ActivityAccessBinding((LinearLayout) rootView, appBar, ivCustomerService,
          ivFacilityManager, ivInstaller, llAccountManager, llCustomerService, llFacilityManager,
          llInstaller, lvAccountManager, lvFacilityManager, lvInstaller, rlAccountManager,
          rlAccountManagers, rlCustomerService, rlCustomerServices, rlFacilityManager,
          rlFacilityManagers, rlInstaller, rlInstallers, toolbar, tvAccountManager,
          tvCustomerService, tvEmptyAccountManager, tvEmptyFacilityManager, tvEmptyInstaller,
          tvEnableNotification, tvFacilityManager, tvInstaller, updateProgress);
    }
    // getResourceName turns the numeric id into package:type/entry form; a missing toolbar gives a
    // name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers must catch that type to recover
    // from a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
