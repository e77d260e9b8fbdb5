/*
 * Shows the wood gasification unit component on top of the shared component base fragment. In the
 * inflation hook, the data binding attached to the inflated layout receives the inherited view
 * model and the view's lifecycle owner. The hook then hands the operating mode chevron to the base
 * and makes a tap on the operating mode row open the inherited dialog. newInstance packs the
 * facility id, component id and facility name into the arguments.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentWoodGasificationUnitBinding

class NxgComponentWoodGasificationUnitFragment : NxgBaseComponentFragment() {
    override var layoutResId: Int = R.layout.fragment_nxg_component_wood_gasification_unit
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // checkNotNull throws IllegalStateException if the inflated view carries no binding, and
        // the cast fails if the binding belongs to another layout.
        val binding = checkNotNull(DataBindingUtil.findBinding<ViewDataBinding>(inflatedView)) as FragmentNxgComponentWoodGasificationUnitBinding
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner

        operationModeChevron = binding.operationModeChevron
        binding.rlOperatingMode.setOnClickListener {
           openOperatingModeDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(facilityName: String, facilityId: Int, componentId: Int) =
            NxgComponentWoodGasificationUnitFragment().apply {
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putInt("componentId", componentId)
                    putString("facilityName", facilityName)
                }
            }
    }
}
