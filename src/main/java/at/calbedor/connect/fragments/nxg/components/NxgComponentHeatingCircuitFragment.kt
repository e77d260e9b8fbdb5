package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentHeatingCircuitBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.heatingCurve.nxg.NxgChartHelper

class NxgComponentHeatingCircuitFragment : NxgBaseComponentFragment() {

    override var layoutResId: Int = R.layout.fragment_nxg_component_heating_circuit

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentNxgComponentHeatingCircuitBinding>(inflatedView)

        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        setOperationModeChevron(binding?.operationModeChevron)

        repeatOnViewLifecycle {
            componentListViewModel.isOnline().collect { isOnline ->
                binding?.ivEdit?.let {
                    // Runs on every online change with the operating mode value at that moment; a
                    // later mode change alone does not update the edit icon.
                    handleOnlineStateAndValueItem(
                        it,
                        isOnline,
                        viewModel.operatingMode.value,
                        activity
                    )
                }
            }
        }

        viewModel.chartValueItems.observe(viewLifecycleOwner, { chartValues ->
            binding?.let {
                // Null chart values skip drawing and leave the previous chart in place.
                chartValues?.let {
                    NxgChartHelper.drawChart(
                        requireContext(),
                        binding.chart,
                        chartValues
                    )
                }
            }
        })

        binding?.rlOperatingMode?.setOnClickListener {
            openOperatingModeDialog()
        }

        binding?.ivEdit?.setOnClickListener {
            // Tapping before chart values have loaded does nothing.
            viewModel.chartValueItems.value?.let { valueItem ->
                openEditDialogForValueItem(
                    valueItem,
                    requireContext().getString(R.string.LINE_CHART_VISUALISATION___LABEL_PRE_TEMPERATURE)
                )
            }
       }
    }

    companion object {
            @JvmStatic
            fun newInstance(
                    facilityName: String,
                    facilityId: Int,
                    componentId: Int
            ) : NxgComponentHeatingCircuitFragment = NxgComponentHeatingCircuitFragment().apply {
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putInt("componentId", componentId)
                    putString("facilityName", facilityName)
                }
            }
    }
}
