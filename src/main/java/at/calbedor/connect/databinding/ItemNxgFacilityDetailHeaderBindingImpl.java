/*
 * Implements the facility detail header binding by mapping the inflated views into an array,
 * storing bound values and pushing them to the views in executeBindings. The setters for the icon,
 * facility info, text and ignition availability each store the value, set one bit in mDirtyFlags
 * under the object lock, notify observers and request a rebind. executeBindings then copies and
 * clears the bits and updates only the views whose masks intersect them. Bit 0x20 is set by
 * invalidateAll and is part of every mask, so a full invalidation refreshes every bound view.
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.R;

public class ItemNxgFacilityDetailHeaderBindingImpl extends ItemNxgFacilityDetailHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to fixed slots 8 through 23 of the bindings array; slots 0 through 7 hold the
   * views that executeBindings writes to, including the root at 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_connect_container, 8);
    sViewsWithIds.put(R.id.iv_load_status, 9);
    sViewsWithIds.put(R.id.ll_component_overview, 10);
    sViewsWithIds.put(R.id.cv_container, 11);
    sViewsWithIds.put(R.id.rl_top_container, 12);
    sViewsWithIds.put(R.id.rl_facility_state, 13);
    sViewsWithIds.put(R.id.tv_facility_status, 14);
    sViewsWithIds.put(R.id.tv_facility_status_detail, 15);
    sViewsWithIds.put(R.id.iv_indicator, 16);
    sViewsWithIds.put(R.id.horz_seperator, 17);
    sViewsWithIds.put(R.id.rl_pot_container, 18);
    sViewsWithIds.put(R.id.ignition_chevron_right, 19);
    sViewsWithIds.put(R.id.vert_seperator, 20);
    sViewsWithIds.put(R.id.rl_operating_mode, 21);
    sViewsWithIds.put(R.id.iv_operating_mode, 22);
    sViewsWithIds.put(R.id.tv_operating_mode, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Text view in slot 7 that shows the ignition text; it has no public field, so it is reached
   * only through this reference.
   */
  @NonNull
  private final android.widget.TextView mboundView7;

  public ItemNxgFacilityDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 24 slots, matching the highest index 23 used in sViewsWithIds, with no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ItemNxgFacilityDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because this binding observes no observable fields; each
    // view is cast from its fixed slot, so the slot numbers here and in sViewsWithIds must agree.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.view.View) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.view.View) bindings[20]
        );
    this.ivConnectOnline.setTag(null);
    this.ivFacilityStatus.setTag(null);
    this.ivPot.setTag(null);
    this.llPotContainer.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvConnectOnline.setTag(null);
    this.tvLoadStatus.setTag(null);
    // Stores this binding on the root, so a later bind call on the same view returns it.
    setRootTag(root);
    // Schedules the first full bind; before this call the flag field starts with every bit set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than adding to them, since 0x20 alone already selects every
        // block in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by variable id to the matching setter; an unknown id leaves all state untouched
    // and returns false.
    if (7 == variableId) {
      setIgnitionActivatedIcon((int) variable);
    }
    else if (5 == variableId) {
      setFacilityInfo((at.calbedor.connect.model.nxg.NxgFacilityInfo) variable);
    }
    else if (8 == variableId) {
      setIgnitionActivatedText((java.lang.String) variable);
    }
    else if (9 == variableId) {
      setIgnitionAvailable((java.lang.Boolean) variable);
    }
    else if (10 == variableId) {
      setMap((java.util.Map<java.lang.String, at.calbedor.connect.model.nxg.NxgValueItem>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIgnitionActivatedIcon(int IgnitionActivatedIcon) {
    this.mIgnitionActivatedIcon = IgnitionActivatedIcon;
    // The bit is set under the same lock that executeBindings uses to copy and clear the flags, so
    // an update made during binding is kept for the next pass rather than lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    // Only bit 0x1 is set, so the next pass touches ivPot alone: 0x1 & 0x21 is nonzero, while 0x1
    // & 0x22, 0x24 and 0x28 are all zero.
    super.requestRebind();
  }
  @Override
  public void setFacilityInfo(@Nullable at.calbedor.connect.model.nxg.NxgFacilityInfo FacilityInfo) {
    this.mFacilityInfo = FacilityInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setIgnitionActivatedText(@Nullable java.lang.String IgnitionActivatedText) {
    this.mIgnitionActivatedText = IgnitionActivatedText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setIgnitionAvailable(@Nullable java.lang.Boolean IgnitionAvailable) {
    this.mIgnitionAvailable = IgnitionAvailable;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setMap(@Nullable java.util.Map<java.lang.String, at.calbedor.connect.model.nxg.NxgValueItem> Map) {
    this.mMap = Map;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding observes no fields, so no observable change can mark it
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so bits set by a concurrent setter after
    // this point trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ignitionActivatedIcon = mIgnitionActivatedIcon;
    java.lang.String connectionStatus = null;
    long dataAge = 0;
    int ignitionAvailableViewVISIBLEViewGONE = 0;
    at.calbedor.connect.model.nxg.NxgFacilityInfo facilityInfo = mFacilityInfo;
    java.lang.String facilityStatus = null;
    java.lang.String ignitionActivatedText = mIgnitionActivatedText;
    java.lang.Boolean ignitionAvailable = mIgnitionAvailable;
    boolean ignitionAvailableSafeUnbox = false;

    // Runs when ignitionAvailable changed or everything was invalidated; safeUnbox turns a null
    // Boolean into false, so null hides llPotContainer with GONE.
    if ((dirtyFlags & 0x28L) != 0) {

        ignitionAvailableSafeUnbox = ViewDataBinding.safeUnbox(ignitionAvailable);
      if((dirtyFlags & 0x28L) != 0) {
        if(ignitionAvailableSafeUnbox) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      ignitionAvailableViewVISIBLEViewGONE = ((ignitionAvailableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x22L) != 0) {


        // With null facility info the adapters still run, receiving null status strings and a data
        // age of 0.
        if (facilityInfo != null) {
            // read facilityInfo.getConnectionStatus()
            connectionStatus = facilityInfo.getConnectionStatus();
            // read facilityInfo.getDataAge()
            dataAge = facilityInfo.getDataAge();
            // read facilityInfo.getFacilityStatus()
            facilityStatus = facilityInfo.getFacilityStatus();
        }
    }
    // Example: after setFacilityInfo the flags are 0x2, and 0x2 & 0x22 is nonzero, so the
    // connection icon and text, the status icon and the data-age text refresh while the ignition
    // views keep their state.
    if ((dirtyFlags & 0x22L) != 0) {

        at.calbedor.connect.bindingAdapters.FacilityInfoBindingAdapterKt.bindConnectionStatus(this.ivConnectOnline, connectionStatus);
        at.calbedor.connect.bindingAdapters.FacilityInfoBindingAdapterKt.bindFacilityStatus(this.ivFacilityStatus, facilityStatus, connectionStatus);
        at.calbedor.connect.bindingAdapters.FacilityInfoBindingAdapterKt.bindConnectionStatus(this.tvConnectOnline, connectionStatus);
        at.calbedor.connect.bindingAdapters.FacilityInfoBindingAdapterKt.bindFacilityDataAge(this.tvLoadStatus, dataAge);
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // Passes the stored resource id as it is, including its default of 0 when no icon was set.
        this.ivPot.setImageResource(ignitionActivatedIcon);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.llPotContainer.setVisibility(ignitionAvailableViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ignitionActivatedText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ignitionActivatedIcon
      flag 1 (0x2L): facilityInfo
      flag 2 (0x4L): ignitionActivatedText
      flag 3 (0x8L): ignitionAvailable
      flag 5 (0x20L): invalidate all
      flag 6 (0x40L): ignitionAvailable ? VISIBLE : GONE
      flag 7 (0x80L): ignitionAvailable ? VISIBLE : GONE
    flag mapping end*/
}
