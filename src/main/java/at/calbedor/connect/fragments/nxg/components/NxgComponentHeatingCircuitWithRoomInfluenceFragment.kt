/*
 * Shows and edits the desired room temperatures for a heating circuit's heating and cooling
 * phases, binding a data-bound layout to the inherited view model. Coroutines tied to the view
 * lifecycle feed each temperature view from its LiveData together with the component list's online
 * flag. They also remember the last value shown for each phase, so edits that only repeat it are
 * dropped. Both temperature views report edits back through onValueItemChanged, which sends them
 * to the view model, with or without debounce, once a facility id is set.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.model.nxg.NxgValueItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class NxgComponentHeatingCircuitWithRoomInfluenceFragment : NxgBaseComponentFragment() {

    override var layoutResId: Int = R.layout.fragment_nxg_component_heating_circuit_with_room_incluence
    /**
     * Last value received from the view model for each phase, used by onValueItemChanged to skip
     * edits that only repeat what was already shown.
     */
    private var savedDesiredTemperatureHeatingPhase: Double? = null
    private var savedDesiredTemperatureCoolingPhase: Double? = null
    /**
     * Name of the heating-phase item, used to tell which phase an incoming edit belongs to.
     */
    private var heatingPhaseString: String? = null

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

        // bind can return null, so every later access to the binding goes through safe calls.
        val binding = DataBindingUtil.bind<FragmentNxgComponentHeatingCircuitWithRoomIncluenceBinding>(inflatedView)
        binding?.apply {
            viewModel = this@NxgComponentHeatingCircuitWithRoomInfluenceFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        repeatOnViewLifecycle {
            launch {
                val collectFlow1 = viewModel.desiredRoomTemperatureCoolingPhase.asFlow()
                val isOnlineFlow1 = componentListViewModel.isOnline
                // combine emits only after both flows have emitted once, then again on every
                // change of either, pairing the latest item with the latest online state.
                val combinedFlow = collectFlow1.combine(isOnlineFlow1) { valueItem, isOnline ->
                    valueItem to isOnline
                }

                combinedFlow.collect { (valueItem, isOnline) ->
                    binding?.desiredRoomTemperatureCoolingPhaseView?.let {
                        it.handleOnlineStateAndValueItem(isOnline, valueItem, activity)
                    }
                    // Stored after the view is updated, so a later edit equal to this value
                    // returns early in onValueItemChanged.
                    savedDesiredTemperatureCoolingPhase = valueItem?.value as Double?
                }
            }

            launch {
                val collectFlow1 = viewModel.desiredRoomTemperatureHeatingPhase.asFlow()
                val collectFlow2 = componentListViewModel.isOnline

                val combinedFlow = collectFlow1.combine(collectFlow2) { valueItem, isOnline ->
                    valueItem to isOnline
                }

                combinedFlow.collect { (valueItem, isOnline) ->
                    binding?.desiredRoomTemperatureHeatingPhaseView?.let {
                        it.handleOnlineStateAndValueItem(isOnline, valueItem, activity)
                    }
                    // The item's name is kept as well, so edits can be matched to this phase by
                    // name.
                    savedDesiredTemperatureHeatingPhase = valueItem?.value as Double?
                    heatingPhaseString = valueItem?.name
                }
            }

            // Renders both views again on each online change, using whatever the LiveData
            // currently holds, which may be null before any value has arrived.
            launch {
                componentListViewModel.isOnline.collect { isOnline ->
                    binding?.desiredRoomTemperatureCoolingPhaseView?.let {
                        it.handleOnlineStateAndValueItem(
                            isOnline,
                            viewModel.desiredRoomTemperatureCoolingPhase.value,
                            activity
                        )
                    }

                    binding?.desiredRoomTemperatureHeatingPhaseView?.let {
                        it.handleOnlineStateAndValueItem(
                            isOnline,
                            viewModel.desiredRoomTemperatureHeatingPhase.value,
                            activity
                        )
                    }
                }
            }
        }

        // The fragment itself receives edits from both views.
        binding?.desiredRoomTemperatureHeatingPhaseView?.onValueItemChangedListener = this
        binding?.desiredRoomTemperatureCoolingPhaseView?.onValueItemChangedListener = this

        operationModeChevron = binding?.operationModeChevron

        binding?.rlOperatingMode?.setOnClickListener {
            openOperatingModeDialog()
        }
    }

    override fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean) {
        // check if value has changed compared to last saved value.
        // Cooling or heating phase depending on component
        if(heatingPhaseString == newValueItem?.name && savedDesiredTemperatureHeatingPhase == newValueItem?.value ||
            heatingPhaseString != newValueItem?.name && savedDesiredTemperatureCoolingPhase == newValueItem?.value) {
            return
        }

        Timber.d("onValueItemChanged: $newValueItem")

        newValueItem?.let {
            val facilityId = componentListViewModel.facilityId
            // A facility id of 0 means none is set, and the edit is then dropped.
            if (facilityId != 0) {
                if (useDebouncing) {
                    // Cancels any pending debounced update so that only the newest edit is sent.
                    viewModel.cancelRunningJob()
                    viewModel.updateValueItemWithDebounce(facilityId, it)
                } else {
                    viewModel.updateValueItem(facilityId, it)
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
        ): NxgComponentHeatingCircuitWithRoomInfluenceFragment {
            val fragment = NxgComponentHeatingCircuitWithRoomInfluenceFragment()
            // Puts the ids and the name into the fragment arguments, which Android keeps when the
            // fragment is recreated.
            val args = Bundle()
            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)
            fragment.arguments = args
            return fragment
        }
    }
}
