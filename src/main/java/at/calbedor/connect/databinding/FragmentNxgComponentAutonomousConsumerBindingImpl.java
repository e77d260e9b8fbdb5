/*
 * Binds the autonomous-consumer layout to four LiveData values of the view model: time information
 * text, demand temperature, online state and operating mode. A change observed on one LiveData
 * reaches onFieldChange, which sets that value's bit in mDirtyFlags. setViewModel sets bit 0x10
 * and invalidateAll sets bit 0x20. executeBindings takes and clears the flags under the lock, then
 * re-reads and re-registers only the LiveData whose bit or a model/invalidate bit is set, and
 * updates only the views fed by those values. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package at.calbedor.connect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.R;

public class FragmentNxgComponentAutonomousConsumerBindingImpl extends FragmentNxgComponentAutonomousConsumerBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that have no binding expressions to their slot in the bindings array, for
   * example R.id.rl_operating_mode to slot 7; the tagged views with expressions take slots 0 to 5.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_differential_control_pump, 6);
    sViewsWithIds.put(R.id.rl_operating_mode, 7);
    sViewsWithIds.put(R.id.ll_operating_mode, 8);
    sViewsWithIds.put(R.id.operation_mode_chevron, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Receives the operating mode's display text through bindDisplayText.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentNxgComponentAutonomousConsumerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, covering slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentNxgComponentAutonomousConsumerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in onFieldChange;
    // the casts follow the order of the superclass constructor parameters.
    super(bindingComponent, root, 4
        , (at.calbedor.connect.customViews.valueItems.NxgNumberValueView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags of the views located for slots 0 to 5 once they are stored in fields.
    this.demandTemperatureDemandTemperatureNumberValueView.setTag(null);
    this.ivOperatingMode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvHeatingPhase.setTag(null);
    this.tvOperatingMode.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 5 (0x20) is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so this
        // one bit forces all four sections to run.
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
    // 13 is the variable id of viewModel and is also passed to notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (13 == variableId) {
        setViewModel((at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel ViewModel) {
    // The field is assigned before the flag is set, so the next executeBindings reads the new
    // model; 0x10 appears in every mask, so all four LiveData are re-read from it and
    // re-registered.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimeInformationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelDemandTemperatureDemandTemperature((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
      case 2 :
        return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelOperatingMode((androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimeInformationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeInformationText, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true tells the base class the
    // binding is now dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDemandTemperatureDemandTemperature(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelDemandTemperatureDemandTemperature, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOperatingMode(androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> ViewModelOperatingMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing inside the lock means a change that arrives during this pass sets a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel viewModel = mViewModel;
    java.lang.String timeInformationText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTimeInformationText = null;
    at.calbedor.connect.model.nxg.NxgValueItem demandTemperatureDemandTemperatureGetValue = null;
    boolean isOnlineGetValue = false;
    androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelDemandTemperatureDemandTemperature = null;
    java.lang.Boolean isOnlineGetValueBoxed = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnline = null;
    androidx.lifecycle.LiveData<at.calbedor.connect.model.nxg.NxgValueItem> viewModelOperatingMode = null;
    at.calbedor.connect.model.nxg.NxgValueItem viewModelOperatingModeGetValue = null;

    // 0x3f covers all six flags.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is the time-text bit plus the model and invalidate bits; a new time text alone sets
      // 0x1, and 0x1 & 0x32 is 0, so only tvHeatingPhase is touched.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.getTimeInformationText()
          viewModelTimeInformationText = viewModel.getTimeInformationText();
        }
        // Registration runs even with null, which releases slot 0 when the model is absent and
        // points it at the new LiveData when the model changes.
        updateLiveDataRegistration(0, viewModelTimeInformationText);

        if (viewModelTimeInformationText != null) {
          // read viewModel.getTimeInformationText().getValue()
          timeInformationText = viewModelTimeInformationText.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.getDemandTemperatureDemandTemperature()
          viewModelDemandTemperatureDemandTemperature = viewModel.getDemandTemperatureDemandTemperature();
        }
        updateLiveDataRegistration(1, viewModelDemandTemperatureDemandTemperature);

        if (viewModelDemandTemperatureDemandTemperature != null) {
          // read viewModel.getDemandTemperatureDemandTemperature().getValue()
          demandTemperatureDemandTemperatureGetValue = viewModelDemandTemperatureDemandTemperature.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.isOnline()
          viewModelIsOnline = viewModel.isOnline();
        }
        updateLiveDataRegistration(2, viewModelIsOnline);


        if (viewModelIsOnline != null) {
          // read viewModel.isOnline().getValue()
          isOnlineGetValueBoxed = viewModelIsOnline.getValue();
        }

        // read safeUnbox(viewModel.isOnline().getValue())
        isOnlineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isOnlineGetValueBoxed);
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.getOperatingMode()
          viewModelOperatingMode = viewModel.getOperatingMode();
        }
        updateLiveDataRegistration(3, viewModelOperatingMode);

        if (viewModelOperatingMode != null) {
          // read viewModel.getOperatingMode().getValue()
          viewModelOperatingModeGetValue = viewModelOperatingMode.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {

      this.demandTemperatureDemandTemperatureNumberValueView.setIsFacilityOnline(isOnlineGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.demandTemperatureDemandTemperatureNumberValueView.setValueItem(demandTemperatureDemandTemperatureGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // One operating-mode item feeds three views: the icon, the display text in mboundView1 and
      // the value in tvOperatingMode; it is null when the model or its LiveData is missing.
      at.calbedor.connect.bindingAdapters.NxgHeatingCircuitBindingAdapterKt.bindHeatingCircuitOperationMode(this.ivOperatingMode, viewModelOperatingModeGetValue);
      at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayText(this.mboundView1, viewModelOperatingModeGetValue);
      at.calbedor.connect.bindingAdapters.NxgComponentDetailBindingAdapterKt.bindDisplayValue(this.tvOperatingMode, viewModelOperatingModeGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // Null when no model or no time LiveData is present.
      this.tvHeatingPhase.setText(timeInformationText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.timeInformationText
      flag 1 (0x2L): viewModel.demandTemperatureDemandTemperature
      flag 2 (0x4L): viewModel.isOnline
      flag 3 (0x8L): viewModel.operatingMode
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
