/*
 * Shows a thermostat component. The factory and binding setup match the other component fragments,
 * except that the operating mode row is not observed, so its visibility stays as the layout sets
 * it.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentThermostatBinding

class NxgComponentThermostatFragment : NxgBaseComponentFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int
        ): NxgComponentThermostatFragment {
            val frag = NxgComponentThermostatFragment()
            val args = Bundle()
            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)
            frag.arguments = args
            return frag
        }
    }

    override var layoutResId = R.layout.fragment_nxg_component_thermostat

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(
            inflatedView
        )!!

        // This cast statement smart-casts binding for the rest of the method, so the following
        // lines reach the thermostat binding's properties without a with block or qualifiers.
        binding as FragmentNxgComponentThermostatBinding

        binding.viewModel = getViewModel()
        binding.lifecycleOwner = viewLifecycleOwner

        // Without a with block, operationModeChevron here already refers to the fragment's own
        // field.
        operationModeChevron = binding.operationModeChevron
        binding.rlOperatingMode.setOnClickListener { openOperatingModeDialog() }
    }
}
