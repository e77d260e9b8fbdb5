/*
 * Exposes the views of the facility detail header layout as typed fields and holds the five values
 * that layout binds: a value map, facility info, whether ignition is available, and the ignition
 * text and icon. The static inflate and bind methods build an instance from the layout resource
 * through ViewDataBinding and DataBindingUtil, which return the concrete subclass that implements
 * the abstract setters. Callers set the values through those setters. The getters only return what
 * was last stored, and the views change when the pending bindings run.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;
import at.calbedor.connect.model.nxg.NxgFacilityInfo;
import at.calbedor.connect.model.nxg.NxgValueItem;

import java.util.Map;

/**
 * Each view field is assigned once in the constructor and never reassigned, so callers may hold
 * these references for the lifetime of the binding.
 */
public abstract class ItemNxgFacilityDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final View horzSeperator;

  @NonNull
  public final ImageView ignitionChevronRight;

  @NonNull
  public final ImageView ivConnectOnline;

  @NonNull
  public final ImageView ivFacilityStatus;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivLoadStatus;

  @NonNull
  public final ImageView ivOperatingMode;

  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final LinearLayout llComponentOverview;

  @NonNull
  public final LinearLayout llPotContainer;

  @NonNull
  public final RelativeLayout rlConnectContainer;

  @NonNull
  public final RelativeLayout rlFacilityState;

  @NonNull
  public final RelativeLayout rlOperatingMode;

  @NonNull
  public final RelativeLayout rlPotContainer;

  @NonNull
  public final LinearLayout rlTopContainer;

  @NonNull
  public final TextView tvConnectOnline;

  @NonNull
  public final TextView tvFacilityStatus;

  @NonNull
  public final TextView tvFacilityStatusDetail;

  @NonNull
  public final TextView tvLoadStatus;

  @NonNull
  public final TextView tvOperatingMode;

  @NonNull
  public final View vertSeperator;

  /**
   * The m-prefixed fields are written by the subclass setters, and the getters below read them
   * back unchanged, including null.
   */
  @Bindable
  protected Map<String, NxgValueItem> mMap;

  @Bindable
  protected NxgFacilityInfo mFacilityInfo;

  @Bindable
  protected Boolean mIgnitionAvailable;

  @Bindable
  protected String mIgnitionActivatedText;

  /**
   * Holds a drawable resource id as a primitive, so before any setter call it reads as 0 rather
   * than null.
   */
  @Bindable
  protected int mIgnitionActivatedIcon;

  /**
   * Receives views already looked up by the subclass, plus the count of observed local fields; it
   * passes that count and the root to ViewDataBinding before storing each view.
   */
  protected ItemNxgFacilityDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvContainer, View horzSeperator,
      ImageView ignitionChevronRight, ImageView ivConnectOnline, ImageView ivFacilityStatus,
      ImageView ivIndicator, ImageView ivLoadStatus, ImageView ivOperatingMode, ImageView ivPot,
      LinearLayout llComponentOverview, LinearLayout llPotContainer,
      RelativeLayout rlConnectContainer, RelativeLayout rlFacilityState,
      RelativeLayout rlOperatingMode, RelativeLayout rlPotContainer, LinearLayout rlTopContainer,
      TextView tvConnectOnline, TextView tvFacilityStatus, TextView tvFacilityStatusDetail,
      TextView tvLoadStatus, TextView tvOperatingMode, View vertSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.horzSeperator = horzSeperator;
    this.ignitionChevronRight = ignitionChevronRight;
    this.ivConnectOnline = ivConnectOnline;
    this.ivFacilityStatus = ivFacilityStatus;
    this.ivIndicator = ivIndicator;
    this.ivLoadStatus = ivLoadStatus;
    this.ivOperatingMode = ivOperatingMode;
    this.ivPot = ivPot;
    this.llComponentOverview = llComponentOverview;
    this.llPotContainer = llPotContainer;
    this.rlConnectContainer = rlConnectContainer;
    this.rlFacilityState = rlFacilityState;
    this.rlOperatingMode = rlOperatingMode;
    this.rlPotContainer = rlPotContainer;
    this.rlTopContainer = rlTopContainer;
    this.tvConnectOnline = tvConnectOnline;
    this.tvFacilityStatus = tvFacilityStatus;
    this.tvFacilityStatusDetail = tvFacilityStatusDetail;
    this.tvLoadStatus = tvLoadStatus;
    this.tvOperatingMode = tvOperatingMode;
    this.vertSeperator = vertSeperator;
  }

  /**
   * Declared abstract here; the subclass setters store the value and, where they mark a dirty
   * flag, schedule the views to be rebound.
   */
  public abstract void setMap(@Nullable Map<String, NxgValueItem> map);

  @Nullable
  public Map<String, NxgValueItem> getMap() {
    return mMap;
  }

  public abstract void setFacilityInfo(@Nullable NxgFacilityInfo facilityInfo);

  @Nullable
  public NxgFacilityInfo getFacilityInfo() {
    return mFacilityInfo;
  }

  public abstract void setIgnitionAvailable(@Nullable Boolean ignitionAvailable);

  @Nullable
  public Boolean getIgnitionAvailable() {
    return mIgnitionAvailable;
  }

  public abstract void setIgnitionActivatedText(@Nullable String ignitionActivatedText);

  @Nullable
  public String getIgnitionActivatedText() {
    return mIgnitionActivatedText;
  }

  /**
   * Expects a drawable resource id, which is later passed to an ImageView as its image resource.
   */
  public abstract void setIgnitionActivatedIcon(@DrawableRes int ignitionActivatedIcon);

  @DrawableRes
  public int getIgnitionActivatedIcon() {
    return mIgnitionActivatedIcon;
  }

  /**
   * Inflates with the default binding component set on DataBindingUtil; root and attachToRoot keep
   * their LayoutInflater meaning, so a non-null root with attachToRoot false only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemNxgFacilityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass a specific binding component instead of the default; every inflate overload
   * ends either here or in the two-argument variant below.
   */
  @NonNull
  @Deprecated
  public static ItemNxgFacilityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNxgFacilityDetailHeaderBinding>inflateInternal(inflater, R.layout.item_nxg_facility_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNxgFacilityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgFacilityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is attached to nothing and carries no parent
    // layout parameters.
    return ViewDataBinding.<ItemNxgFacilityDetailHeaderBinding>inflateInternal(inflater, R.layout.item_nxg_facility_detail_header, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemNxgFacilityDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNxgFacilityDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout resource; the static bind
    // call looks up or creates the binding for it.
    return (ItemNxgFacilityDetailHeaderBinding)bind(component, view, R.layout.item_nxg_facility_detail_header);
  }
}
