/*
 * Shows a solar component with the same wiring as the other component fragments: the factory fills
 * in the arguments, then the binding is set up after the base class inflates this layout.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentSolarBinding

class NxgComponentSolarFragment : NxgBaseComponentFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int
        ): NxgComponentSolarFragment {
            val frag = NxgComponentSolarFragment()
            val args = Bundle()
            // Values stored in the arguments Bundle survive when the system recreates the
            // fragment, which constructor parameters would not.
            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)
            frag.arguments = args
            return frag
        }
    }

    override var layoutResId = R.layout.fragment_nxg_component_solar

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(inflatedView)!!

        with(binding as FragmentNxgComponentSolarBinding) {
            viewModel = this@NxgComponentSolarFragment.getViewModel()
            // With the view lifecycle owner, layout expressions observe LiveData only while this
            // view exists.
            lifecycleOwner = viewLifecycleOwner

            this@NxgComponentSolarFragment.operationModeChevron = operationModeChevron
            rlOperatingMode.setOnClickListener { openOperatingModeDialog() }

            val observable = this@NxgComponentSolarFragment.getViewModel().operatingMode

            // A null mode makes the row INVISIBLE rather than GONE, so it keeps its space and the
            // surrounding layout does not shift.
            observable.observe(viewLifecycleOwner) {
                rlOperatingMode.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
