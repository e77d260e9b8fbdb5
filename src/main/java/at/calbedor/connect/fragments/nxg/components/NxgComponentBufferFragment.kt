/*
 * Shows a buffer component's detail screen and can draw SVG markup supplied with the component
 * detail in place of the default buffer image. The factory stores the SVG strings in the argument
 * bundle, and the getters read them back. Once the view stub is inflated, the binding is connected
 * to the view model. Each SVG that is present is rendered into its image view. Each one that is
 * absent moves its temperature label 30 pixels toward the start, and a missing base SVG also lets
 * the charge-bar observer draw the buffer image.
 */
package at.calbedor.connect.fragments.nxg.components

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.calbedor.connect.R
import at.calbedor.connect.bindingAdapters.bindBufferStateOfCharge
import at.calbedor.connect.bindingAdapters.displayTextAndString
import at.calbedor.connect.databinding.FragmentNxgComponentBufferBinding
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.model.nxg.NxgComponentDetail
import com.caverock.androidsvg.SVG
import timber.log.Timber

class NxgComponentBufferFragment : NxgBaseComponentFragment() {
    private lateinit var binding: FragmentNxgComponentBufferBinding
    override var layoutResId: Int = R.layout.fragment_nxg_component_buffer

    /**
     * The getter reads the arguments on every access instead of caching them, and it is null when
     * the factory received no detail or the detail had no base SVG.
     */
    private val baseSVG: String? get() = arguments?.getString(PARAM_BASE_SVG)
    private val overlaySVG: String? get() = arguments?.getString(PARAM_OVERLAY_SVG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag(LOG_TAG).d("onViewCreated")
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        Timber.tag(LOG_TAG).d("onCreateViewAfterViewStubInflated")
        // The inflated view must be the root of the buffer data-binding layout, otherwise bind
        // returns null and the !! throws.
        binding = DataBindingUtil.bind(inflatedView)!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // NXG-generation facilities feed the buffer image from stateOfChargeLoadingBar and all
        // others from bufferChargeBar, and both are drawn the same way.
        if (componentListViewModel.facilityInformation.facilityGeneration == FacilityDisplay.GenerationType.GEN_NXG) {
            viewModel.stateOfChargeLoadingBar.observe(viewLifecycleOwner) {
                // The update is skipped when a base SVG exists, so later emissions never replace
                // the rendered SVG drawable.
                if (baseSVG == null) {
                    binding.ivBuffer2.bindBufferStateOfCharge(it)
                }
            }
        } else {
            viewModel.bufferChargeBar.observe(viewLifecycleOwner) {
                if (baseSVG == null) {
                    binding.ivBuffer2.bindBufferStateOfCharge(it)
                }
            }
        }

        viewModel.stateOfChargePercent.observe(viewLifecycleOwner) {
            binding.tvBufferStateOfChargePercent.displayTextAndString(it)
        }
        // let yields the Unit returned by setImageDrawable, which is not null, so the run branch
        // executes only when the SVG argument itself is null.
        baseSVG?.let {
            Timber.tag(LOG_TAG).d("Base SVG: $it")
            // A malformed SVG string makes getFromString throw, and nothing here catches it.
            val svg = SVG.getFromString(it)
            val picture = svg.renderToPicture()
            binding.ivBuffer2.setImageDrawable(PictureDrawable(picture))
        } ?: run {
            binding.tvBufferTemperatureTop2.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Margins in layout params are in pixels, so this pulls the label 30 px past
                    // its start edge.
                    marginStart = -30
                }
            }
            Timber.tag(LOG_TAG).d("Base SVG is null")
        }
        overlaySVG?.let {
            Timber.tag(LOG_TAG).d("Overlay SVG: $it")
            val svg = SVG.getFromString(it)
            val picture = svg.renderToPicture()
            binding.ivBufferOverlay.setImageDrawable(PictureDrawable(picture))
        } ?: run {
            binding.tvBufferTemperatureBottom2.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = -30
                }
            }
            Timber.tag(LOG_TAG).d("Overlay SVG is null")
        }
    }

    companion object {
        private const val LOG_TAG = "NxgComponentBufferFragment"
        private const val PARAM_BASE_SVG = "base_svg"
        private const val PARAM_OVERLAY_SVG = "overlay_svg"

        /**
         * Factory method for creating a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(
            facilityName: String,
            facilityId: Int,
            componentId: Int,
            detail: NxgComponentDetail?
        ) : NxgComponentBufferFragment {
            val fragment = NxgComponentBufferFragment()
            val args = Bundle()
            args.putInt("facilityId", facilityId)
            args.putInt("componentId", componentId)
            args.putString("facilityName", facilityName)
            // A null detail stores null under both SVG keys, which selects the charge-bar image
            // and the shifted labels.
            args.putString(PARAM_BASE_SVG, detail?.baseSVG)
            args.putString(PARAM_OVERLAY_SVG, detail?.overlaySVG)
            fragment.arguments = args
            return fragment
        }
    }
}
