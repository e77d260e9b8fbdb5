/*
 * Shows a network regulation component by wiring the layout that the base fragment inflates to the
 * fragment's view model. The factory stores the facility and component identifiers as arguments.
 * After inflation, a click on the operating mode row opens the mode dialog, and the row is visible
 * only while operatingMode holds a value.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentNetworkRegulationBinding

class NxgComponentNetworkRegulationFragment : NxgBaseComponentFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int
        ): NxgComponentNetworkRegulationFragment {
            val frag = NxgComponentNetworkRegulationFragment()
            val args = Bundle()

            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)

            frag.arguments = args
            return frag
        }
    }

    override var layoutResId = R.layout.fragment_nxg_component_network_regulation

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // The !! throws when the inflated view carries no data binding, so the layout resource
        // must be a data-binding layout.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(
            inflatedView
        )!!

        with(binding as FragmentNxgComponentNetworkRegulationBinding) {
            viewModel = this@NxgComponentNetworkRegulationFragment.getViewModel()
            lifecycleOwner = viewLifecycleOwner

            // Inside with(binding), a bare name refers to the binding's view, so the qualifier is
            // needed to set the fragment's own chevron field.
            this@NxgComponentNetworkRegulationFragment.operationModeChevron = operationModeChevron
            rlOperatingMode.setOnClickListener { openOperatingModeDialog() }

            val observable = this@NxgComponentNetworkRegulationFragment.getViewModel().operatingMode

            observable.observe(viewLifecycleOwner) {
                rlOperatingMode.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
