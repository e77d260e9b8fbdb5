/*
 * Shows an EES component by giving the shared view model to a data-binding layout, so layout
 * expressions do the rendering. The fragment only hands over the operating-mode chevron and sends
 * taps on the operating-mode row to the dialog.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentEesBinding

class NxgComponentEESFragment : NxgBaseComponentFragment() {

    override var layoutResId = R.layout.fragment_nxg_component_ees

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // findBinding only returns a binding already attached to this view, so the view must have
        // been bound before this point; a null result makes the cast throw.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(inflatedView) as FragmentNxgComponentEesBinding

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout expressions would not refresh; using
        // the view's owner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        operationModeChevron = binding.operationModeChevron

        binding.rlOperatingMode.setOnClickListener {
            openOperatingModeDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            componentId: Int
        ) : NxgComponentEESFragment = NxgComponentEESFragment().apply {
            arguments = Bundle().apply {
                putInt("componentId", componentId)
            }
        }
    }
}
