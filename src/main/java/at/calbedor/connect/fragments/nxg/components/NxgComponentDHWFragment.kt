package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import at.calbedor.connect.R
import at.calbedor.connect.customViews.valueItems.OnValueItemChangedListener
import at.calbedor.connect.databinding.FragmentNxgComponentDhwBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.model.nxg.NxgDHWOperationMode
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.utils.valueItemStringValue
import kotlinx.coroutines.launch
import timber.log.Timber

class NxgComponentDHWFragment : NxgBaseComponentFragment(), OnValueItemChangedListener {

    override var layoutResId: Int = R.layout.fragment_nxg_component_dhw

    private var savedDesiredTemperature: Double? = null

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // All later steps use safe calls, so a null binding turns them into no-ops instead of
        // throwing.
        val binding = DataBindingUtil.bind<FragmentNxgComponentDhwBinding>(inflatedView)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.desiredTemperature?.onValueItemChangedListener = this

        viewModel.actualState.observe(viewLifecycleOwner) {
            // The context is null while the fragment is detached, and the heading-phase text is
            // then left unchanged.
            context?.let { context ->
                binding?.tvHeatingPhase?.text = it?.valueItemStringValue(context)
            }
        }

        viewModel.operatingModeText.observe(viewLifecycleOwner) {
            binding?.tvOperatingMode?.text = it
        }

        viewModel.operatingMode.observe(viewLifecycleOwner) {
            // A null item or value falls back to 0. The raw int is compared with enum ordinals, so
            // reordering NxgDHWOperationMode entries changes which icon each device value gets.
            val mode = it?.value as Int? ?: 0

            // Set the corresponding icon
            when (mode) {
                NxgDHWOperationMode.Off.ordinal -> binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_shutdown)
                NxgDHWOperationMode.Automatic.ordinal -> binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_automatic)
                NxgDHWOperationMode.ExtraLoad.ordinal -> binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_extra_load)
                else -> binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_auto) // Default
            }
        }

        // Keeps the most recent desired temperature so onValueItemChanged can skip sending a value
        // that is already set. A null item stores null.
        repeatOnViewLifecycle { // Observe last desired temperature to verify changes
            launch {
                viewModel.desiredTemperature.asFlow().collect {
                    savedDesiredTemperature = it?.value as Double?
                }
            }
        }

        operationModeChevron = binding?.operationModeChevron

        binding?.rlOperatingMode?.setOnClickListener { openOperatingModeDialog() }
    }

    /**
     * Updates the value in the ViewModel and API
     *
     * @param [newValueItem] the new value that comes from the number picker
     * @param [useDebouncing] true if looked items should be debounced when sent to the API
     */
    override fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean) {
        // Do not update API if temperature has already the selected value
        if (savedDesiredTemperature == newValueItem?.value) return

        // Reached only when the new value differs from the last observed one. A null item, or a
        // facility id of 0, sends nothing.
        Timber.d("onValueItemChanged: $newValueItem")

        // Update value in ViewModel
        newValueItem?.let { valueItem ->
            componentListViewModel.facilityId.takeIf { it != 0 }?.let { facilityId ->

                if (useDebouncing) {
                    // Update value with a delay and cancel old operation
                    viewModel.cancelRunningJob()
                    // Cancelling first means a quick run of picker changes leaves only the last
                    // one pending.
                    viewModel.updateValueItemWithDebounce(facilityId, valueItem)

                } else {
                    // Update value without delay
                    viewModel.updateValueItem(facilityId, valueItem)
                }

            }
        }
    }

    companion object {

        /**
         * Creates a new instance of NxgComponentDHWFragment
         * @param facilityId the id of the facility
         * @param componentId the id of the component
         * @return a new instance of NxgComponentDHWFragment
         */
        @JvmStatic
        fun newInstance(facilityName: String, facilityId: Int, componentId: Int): NxgComponentDHWFragment {
            // Arguments go into the bundle so they survive fragment recreation.
            return NxgComponentDHWFragment().apply {
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putInt("componentId", componentId)
                    putString("facilityName", facilityName)
                }
            }
        }
    }

}
