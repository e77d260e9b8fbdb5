/*
 * Drives a SwipeRefreshLayout's refresh indicator from a view model state. LOADING and RELOADING
 * show it, and every other state, including null, hides it.
 */
package at.calbedor.connect.bindingAdapters

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import at.calbedor.connect.viewModels.ViewModelState

@BindingAdapter("viewModelState")
fun SwipeRefreshLayout.bindViewModelState(viewModelState: ViewModelState?) {
    when (viewModelState) {
        ViewModelState.LOADING  -> this.isRefreshing = true
        ViewModelState.RELOADING -> this.isRefreshing = true
        else -> this.isRefreshing = false
    }
}
