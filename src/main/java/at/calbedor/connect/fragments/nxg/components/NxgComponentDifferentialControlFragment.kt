/*
 * Shows a differential control component: binds the inflated stub layout to the shared view model,
 * then feeds the operating mode and the list's online state to two temperature views whenever
 * either changes. The fragment itself is set as the change listener of both views, so their edits
 * flow back through it. Tapping the operating mode row opens the mode dialog.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentDifferntialControlBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import kotlinx.coroutines.flow.combine

class NxgComponentDifferentialControlFragment : NxgBaseComponentFragment() {

    override var layoutResId: Int = R.layout.fragment_nxg_component_differntial_control

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // findBinding only returns a binding already attached to inflatedView, and the !! makes
        // this throw rather than continue without one.
        val binding = DataBindingUtil.findBinding<FragmentNxgComponentDifferntialControlBinding>(inflatedView)!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // combine emits nothing until both the operating mode and the online state have produced a
        // value, then emits the latest pair each time either one changes.
        repeatOnViewLifecycle {
            // Runs on every online-state change and on every operating mode change (the mode loads
            // after the online state is known).
            viewModel.operatingMode.asFlow().combine(componentListViewModel.isOnline) { valueItem, isOnline ->
                valueItem to isOnline
            }.collect { (valueItem, isOnline) ->
                binding.minTemperatureFeederDegCView.handleOnlineStateAndValueItem(
                    isOnline,
                    valueItem,
                    activity
                )

                // Both views receive the same pair, so they are updated from the same operating
                // mode and online state.
                binding.maxTemperatureReferenceDegCView.handleOnlineStateAndValueItem(
                    isOnline,
                    valueItem,
                    activity
                )
            }
        }

        binding.minTemperatureFeederDegCView.onValueItemChangedListener = this
        binding.maxTemperatureReferenceDegCView.onValueItemChangedListener = this

        // Stored in the inherited field so the shared operating mode handling can reach this
        // fragment's chevron.
        operationModeChevron = binding.operationModeChevron

        binding.rlOperatingMode.setOnClickListener { openOperatingModeDialog() }
    }

    companion object {

        /**
         * Creates a new instance of NxgComponentDifferentialControlFragment
         * @param facilityId the id of the facility
         * @param componentId the id of the component
         * @return a new instance of NxgComponentDifferentialControlFragment
         */
        @JvmStatic
        fun newInstance(facilityName: String, facilityId: Int, componentId: Int): NxgComponentDifferentialControlFragment {
            return NxgComponentDifferentialControlFragment().apply {
                // These keys must match the names the values are read back under.
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putInt("componentId", componentId)
                    putString("facilityName", facilityName)
                }
            }
        }
    }

}
