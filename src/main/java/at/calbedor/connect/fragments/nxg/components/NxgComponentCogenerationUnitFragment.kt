/*
 * Shows a cogeneration unit component's detail screen and lets the user open the operating-mode
 * dialog from it. The factory only puts the facility name and the facility and component ids into
 * the arguments, and the rest is connected after the view stub is inflated.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentCogenerationUnitBinding

class NxgComponentCogenerationUnitFragment : NxgBaseComponentFragment() {
    override var layoutResId: Int = R.layout.fragment_nxg_component_cogeneration_unit

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // findBinding only returns a binding that already exists for the inflated view, so without
        // one the !! throws instead of a new binding being created.
        val binding = DataBindingUtil.findBinding<FragmentNxgComponentCogenerationUnitBinding>(inflatedView)!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        operationModeChevron = binding.operationModeChevron

        // The whole operating-mode row is the tap target, not just the chevron.
        binding.rlOperatingMode.setOnClickListener { openOperatingModeDialog() }
    }

    companion object {
        /**
         * Factory method for creating a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(facilityName: String, facilityId: Int, componentId: Int) : NxgComponentCogenerationUnitFragment {
            val fragment = NxgComponentCogenerationUnitFragment()
            val args = Bundle()
            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)
            fragment.arguments = args
            return fragment
        }
    }
}
