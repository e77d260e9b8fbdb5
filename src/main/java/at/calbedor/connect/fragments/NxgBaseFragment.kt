package at.calbedor.connect.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.utils.addLifecycleLogger
import at.calbedor.connect.viewModels.BaseViewModel
import at.calbedor.connect.viewModels.ViewModelState

/**
 * `NxgBaseFragment` has some methods that are global to the application context
 */

abstract class NxgBaseFragment<VM : BaseViewModel> : Fragment(), LifecycleOwner {
    
    // region Lifecycle
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        addLifecycleLogger()
        
        // Collection starts after super.onViewCreated, so the dialogs are only shown once the
        // fragment has a view and requireContext() has an attached context.
        observeLastErrorMessage()
        observeLastSuccessMessage()
    }
    
    // endregion
    
    // region functions
    
    private fun observeLastErrorMessage() {
        repeatOnViewLifecycle {
            getViewModel().lastErrorMessage.collect {
                UiHelper.showErrorDialog(requireContext(), it)
            }
        }
    }
    
    private fun observeLastSuccessMessage() {
        repeatOnViewLifecycle {
            getViewModel().lastSuccessMessage.collect {
                UiHelper.showInfoDialog(requireContext(), it)
            }
        }
    }
    
    /**
     * A function for setting a view model state
     *
     * @param viewModelState The view model state to set
     */
    fun setViewModelState(viewModelState: ViewModelState) {
        // postValue may be called off the main thread, but observers receive the value later, so a
        // read straight after this may still return the previous state.
        getViewModel().viewModelState.postValue(viewModelState)
    }
    
    // endregion
    
    // region helpers
    
    protected abstract fun getViewModel(): VM
    
    // endregion
}
