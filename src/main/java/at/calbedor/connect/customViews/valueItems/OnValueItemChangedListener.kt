/*
 * Receiver for edited value items, either one item or a list, each with debouncing off by default,
 * plus a setter for a view model state.
 */
package at.calbedor.connect.customViews.valueItems

import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.ViewModelState

interface OnValueItemChangedListener {
    fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean = false)
    fun setViewModelState(viewModelState: ViewModelState)
    fun onValueItemsChanged(newValueItems: List<NxgValueItem>, useDebouncing: Boolean = false)
}
