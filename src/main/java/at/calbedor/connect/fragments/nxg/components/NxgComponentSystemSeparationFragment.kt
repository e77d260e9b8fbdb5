/*
 * Shows a system separation component. The factory records which facility and component to
 * display. Once this layout is inflated, the binding receives the view model, and the operating
 * mode row is hooked up to its dialog and to operatingMode.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentSystemSeparationBinding

class NxgComponentSystemSeparationFragment : NxgBaseComponentFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int
        ): NxgComponentSystemSeparationFragment {
            val frag = NxgComponentSystemSeparationFragment()
            val args = Bundle()

            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)

            frag.arguments = args
            return frag
        }
    }

    override var layoutResId = R.layout.fragment_nxg_component_system_separation

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(
            inflatedView
        )!!

        // The cast throws ClassCastException if layoutResId is changed to a layout whose generated
        // binding is a different class.
        with(binding as FragmentNxgComponentSystemSeparationBinding) {
            viewModel = this@NxgComponentSystemSeparationFragment.getViewModel()
            lifecycleOwner = viewLifecycleOwner

            this@NxgComponentSystemSeparationFragment.operationModeChevron = operationModeChevron
            rlOperatingMode.setOnClickListener { openOperatingModeDialog() }

            val observable = this@NxgComponentSystemSeparationFragment.getViewModel().operatingMode

            // The observer is bound to the view lifecycle, so it stops receiving updates and is
            // removed when the view is destroyed.
            observable.observe(viewLifecycleOwner) {
                rlOperatingMode.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
