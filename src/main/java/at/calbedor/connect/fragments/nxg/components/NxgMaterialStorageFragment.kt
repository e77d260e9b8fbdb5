/*
 * Material storage component screen that only gives the base fragment its layout. The inflation
 * hook adds no bindings or listeners, and newInstance passes the component id as the only
 * argument.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import at.calbedor.connect.R

class NxgMaterialStorageFragment: NxgBaseComponentFragment() {
    override var layoutResId: Int = R.layout.fragment_nxg_component_material_storage

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

    }

    companion object {
        @JvmStatic
        fun newInstance(componentId: Int) =
            NxgMaterialStorageFragment().apply {
                arguments = Bundle().apply {
                    putInt("componentId", componentId)
                }
            }
    }
}
