/*
 * Shows a dual buffer component: it draws a base and an overlay SVG taken from the fragment
 * arguments, lists value items from the shared view model, and sends edited items back to it.
 * newInstance stores the IDs, the facility name and both SVG strings in the arguments Bundle,
 * which the baseSVG and overlaySVG getters read again on every access. The binding is assigned
 * only in onCreateViewAfterViewStubInflated, so onViewCreated depends on that method having run
 * first. Edits from the items view arrive in onValueItemChanged, which drops a value equal to the
 * saved setpoint and otherwise sends it to the view model, with or without debouncing.
 */
package at.calbedor.connect.fragments.nxg.components

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import at.calbedor.connect.R
import at.calbedor.connect.bindingAdapters.bindBufferStateOfCharge
import at.calbedor.connect.databinding.FragmentNxgComponentBufferDualBinding
import at.calbedor.connect.extensions.addSources
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgValueItem
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.launch
import timber.log.Timber

class NxgComponentBufferDualFragment : NxgBaseComponentFragment() {

    private lateinit var binding: FragmentNxgComponentBufferDualBinding
    override var layoutResId: Int = R.layout.fragment_nxg_component_buffer_dual
    private val baseSVG: String? get() = arguments?.getString(PARAM_BASE_SVG)
    private val overlaySVG: String? get() = arguments?.getString(PARAM_OVERLAY_SVG)
    /**
     * Latest setpoint value collected from the view model; onValueItemChanged compares incoming
     * values against it.
     */
    var savedDhwSetpointTempDegC: Double? = null

    companion object {

        private const val LOG_TAG = "NxgComponentBufferDualFragment"
        private const val PARAM_BASE_SVG = "base_svg"
        private const val PARAM_OVERLAY_SVG = "overlay_svg"

        fun newInstance(facilityName: String, facilityId: Int, componentId: Int,
            detail: NxgComponentDetail?) = NxgComponentBufferDualFragment().apply {
            arguments = Bundle().apply {
                putInt("facilityId", facilityId)
                putInt("componentId", componentId)
                putString("facilityName", facilityName)
                putString(PARAM_BASE_SVG, detail?.baseSVG)
                putString(PARAM_OVERLAY_SVG, detail?.overlaySVG)
            }
        }
    }

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        binding = FragmentNxgComponentBufferDualBinding.bind(inflatedView)

        // The string is parsed, recorded into a Picture and shown through a PictureDrawable; when
        // no string was passed, only a debug line is logged and the image view keeps its layout
        // content.
        baseSVG?.let { svgString ->
            // Parse the SVG string directly into a SVG object
            val svg = SVG.getFromString(svgString)
            val picture = svg.renderToPicture()
            val drawable = PictureDrawable(picture)
            binding.ivBuffer2.setImageDrawable(drawable)
        } ?: run {
            Timber.tag(LOG_TAG).d("Base SVG is null")
        }

        overlaySVG?.let { svgString ->
            // Parse the SVG string directly into a SVG object
            val svg = SVG.getFromString(svgString)
            val picture = svg.renderToPicture()
            val drawable = PictureDrawable(picture)
            binding.ivBufferOverlay.setImageDrawable(drawable)
        } ?: run {
            Timber.tag(LOG_TAG).d("Overlay SVG is null")
        }

        repeatOnViewLifecycle {
            launch {
                // Each emission overwrites the saved setpoint, and an emitted null item stores
                // null.
                viewModel.dhwSetpointTempDegC.asFlow().collect { dhwSetpointTempDegC ->
                    savedDhwSetpointTempDegC = dhwSetpointTempDegC?.value as Double?
                }
            }
        }

    }

    override fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean) {
        // Equal values are not sent back: with 55.0 saved, an item whose value is 55.0 returns
        // here. A null item also returns here when nothing is saved, because null equals null.
        if (savedDhwSetpointTempDegC == newValueItem?.value) return
        Timber.d("onValueItemChanged: $newValueItem")
        val valueItem = newValueItem ?: return
        val facilityId = componentListViewModel.facilityId
        // A facility ID of 0 is treated as unset, so nothing is sent.
        if (facilityId != 0) {
            if (useDebouncing) {
                // The pending debounced update is cancelled first, so only the latest edit in a
                // burst is sent.
                viewModel.cancelRunningJob()
                viewModel.updateValueItemWithDebounce(facilityId, valueItem)
            } else {
                viewModel.updateValueItem(facilityId, valueItem)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nxgValueItemsView.setOnValueItemChangedListener(this)

        viewModel.isOnline.observe(viewLifecycleOwner) { isOnline ->
            binding.nxgValueItemsView.setFacilityIsOnline(isOnline)
        }

        val valueItemsMediator = MediatorLiveData<List<NxgValueItem>>(emptyList())
        // A change in any of the three sources rebuilds the whole list in this fixed order, and
        // listOfNotNull drops missing items. For example, if only actualState and the setpoint
        // have values, the list holds those two.
        valueItemsMediator.addSources(arrayOf<LiveData<*>>(viewModel.actualState, viewModel.dhwOperatingMode, viewModel.dhwSetpointTempDegC)) {
            val list = listOfNotNull(
                    viewModel.actualState.value,
                    viewModel.dhwOperatingMode.value,
                    viewModel.dhwSetpointTempDegC.value
                )
            valueItemsMediator.value = list
        }
        valueItemsMediator.observe(viewLifecycleOwner) {
            binding.nxgValueItemsView.setValueItems(it)
        }

        viewModel.stateOfChargeLoadingBar.observe(viewLifecycleOwner) { nxgValueItem ->
            if (baseSVG == null) {
                binding.ivBuffer2.bindBufferStateOfCharge(nxgValueItem)
            }
        }

    }

}
