/*
 * Shows a fresh-water component from a binding created on the inflated stub. Layout expressions
 * read the view model directly, while three observers push the heating phase text, the
 * operating-mode label and an operating-mode icon into the views by hand. The fragment listens for
 * changes to the desired temperature, and taps on the operating-mode row open the mode dialog.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentFwmBinding
import at.calbedor.connect.model.nxg.NxgDHWOperationMode
import at.calbedor.connect.utils.valueItemStringValue

class NxgComponentFWMFragment : NxgBaseComponentFragment() {

    override var layoutResId = R.layout.fragment_nxg_component_fwm

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // bind can return null, and every later step uses safe calls, so a null binding leaves the
        // views unwired while the observers still run.
        val binding = DataBindingUtil.bind<FragmentNxgComponentFwmBinding>(inflatedView)

        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        binding?.desiredTemperature?.onValueItemChangedListener = this

        // When the fragment has no context, that update is dropped and the previous heating phase
        // text stays on screen.
        viewModel.actualState.observe(viewLifecycleOwner, {
            context?.let { safeContext ->
                binding?.tvHeatingPhase?.text = it?.valueItemStringValue(safeContext)
            }
        })

        viewModel.operatingModeText.observe(viewLifecycleOwner, {
            binding?.tvOperatingMode?.text = it
        })

        viewModel.operatingMode.observe(viewLifecycleOwner, {
            // A null item or null value becomes 0, which picks the mode whose ordinal is 0; a
            // non-null value that is not an Int makes the cast throw.
            when (it?.value as Int? ?: 0) {
                NxgDHWOperationMode.Off.ordinal -> {
                    binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_shutdown)
                }
                NxgDHWOperationMode.Automatic.ordinal -> {
                    binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_automatic)
                }
                NxgDHWOperationMode.ExtraLoad.ordinal -> {
                    binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_extra_load)
                }
                else -> {
                    // Any value matching none of the three ordinals gets this icon.
                    binding?.ivOperatingMode?.setImageResource(R.drawable.ic_mode_auto)
                }
            }
        })

        // This stays null when the binding is null.
        operationModeChevron = binding?.operationModeChevron

        binding?.rlOperatingMode?.setOnClickListener {
            openOperatingModeDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            componentId: Int
        ) : NxgComponentFWMFragment = NxgComponentFWMFragment().apply {
            arguments = Bundle().apply {
                putInt("componentId", componentId)
            }
        }
    }
}
