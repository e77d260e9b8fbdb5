/*
 * Shows and edits a component's demand temperature. Once the view stub is inflated, the fragment
 * binds the view model, opens the operating-mode dialog from its row, and listens for changes on
 * the number view. Two view-lifecycle coroutines run: one redraws the number view from the
 * temperature and the online state, and the other caches the latest temperature. Edits that differ
 * from that cache are sent through the view model, either debounced or at once.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow

import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentAutonomousConsumerBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.model.nxg.NxgValueItem

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import timber.log.Timber

class NxgComponentAutonomousConsumerFragment : NxgBaseComponentFragment() {

  override var layoutResId: Int = R.layout.fragment_nxg_component_autonomous_consumer
  /**
   * Holds the last temperature the view model emitted, so edits that only echo it are dropped. It
   * stays null until the first emission.
   */
  private var savedDemandTemperature: Double? = null

  override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

    val viewBinding =
      DataBindingUtil.findBinding<FragmentNxgComponentAutonomousConsumerBinding>(inflatedView)!!
    viewBinding.viewModel = viewModel
    // Uses the view's lifecycle rather than the fragment's, so LiveData-backed bindings stop
    // updating once the view is destroyed.
    viewBinding.lifecycleOwner = this.viewLifecycleOwner

    operationModeChevron = viewBinding.operationModeChevron

    viewBinding.rlOperatingMode.setOnClickListener {
      openOperatingModeDialog()
    }

    viewBinding.demandTemperatureDemandTemperatureNumberValueView.onValueItemChangedListener = this

    repeatOnViewLifecycle {
      // combine emits only after both flows have produced a value, and then again whenever either
      // one changes.
      launch {
        // Runs on every online change and on every temperature change (the temperature loads
        // after the online state is known).
        viewModel.demandTemperatureDemandTemperature.asFlow().combine(componentListViewModel.isOnline) { valueItem, isOnline ->
          valueItem to isOnline
        }.collect { (valueItem, isOnline) ->

          viewBinding.demandTemperatureDemandTemperatureNumberValueView.handleOnlineStateAndValueItem(
            isOnline,
            valueItem,
            activity
          )
        }
      }

      launch {
        viewModel.demandTemperatureDemandTemperature.asFlow().collect {
          // The cast assumes the item's value is a Double or null.
          savedDemandTemperature = it?.value as Double?
        }
      }
    }
  }

  /**
   * Example: the view model emits 21.5 and the view reports 21.5 back, so no update is sent. A
   * null item is also dropped while nothing is cached, because null equals null.
   */
  override fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean) {
    // Skip the update when the value matches the last one received from the view model
    if (savedDemandTemperature == newValueItem?.value) {
      return
    }

    Timber.d("onValueItemChanged: $newValueItem")

    if (newValueItem != null) {

      val facilityId = componentListViewModel.facilityId

      // A facility id of 0 means no update is sent.
      if (facilityId != 0) {
        // The debounced path cancels the view model's running job before it queues the new update.
        if (useDebouncing) {
          viewModel.cancelRunningJob()
          viewModel.updateValueItemWithDebounce(
            facilityId,
            newValueItem
          )
        } else {
          viewModel.updateValueItem(
            facilityId,
            newValueItem
          )
        }
      }
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(
      facilityName: String,
      facilityId: Int,
      componentId: Int
    ): NxgComponentAutonomousConsumerFragment {
      val fragment = NxgComponentAutonomousConsumerFragment()

      val bundle = Bundle()
      bundle.putInt("facilityId", facilityId)
      bundle.putInt("componentId", componentId)
      bundle.putString("facilityName", facilityName)
      fragment.arguments = bundle
      return fragment
    }
  }
}
