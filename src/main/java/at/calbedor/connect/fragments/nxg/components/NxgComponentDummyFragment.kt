/*
 * Placeholder component screen whose layout is inflated into the stub but never wired afterwards,
 * so nothing in it reacts to the view model or to clicks.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import at.calbedor.connect.R

class NxgComponentDummyFragment : NxgBaseComponentFragment() {

    override var layoutResId = R.layout.fragment_nxg_component_dummy

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

    }

    companion object {

        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int
        ) : NxgComponentDummyFragment = NxgComponentDummyFragment().apply {
            // The framework restores the arguments bundle when it recreates the fragment, so the
            // facility name, facility id and component id outlive configuration changes.
            arguments = Bundle().apply {
                putInt("facilityId", facilityId)
                putInt("componentId", componentId)
                putString("facilityName", facilityName)
            }
        }
    }
}
