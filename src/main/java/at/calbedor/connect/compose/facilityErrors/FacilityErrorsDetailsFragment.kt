/*
 * Shows the details of the error item currently selected in ComponentListViewModel, rendered with
 * Compose. The view model comes from the host activity's store, so a selection posted by the list
 * fragment in the same activity reaches this fragment. Until a selection exists, an empty text is
 * shown. On phones, resuming also retitles the host's action bar and turns its home button into
 * back navigation.
 */
package at.calbedor.connect.compose.facilityErrors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.helper.getFacilityInformation

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.parametersOf

class FacilityErrorsDetailsFragment : DialogFragment() {

    /**
     * Koin evaluates this only when it has to create the view model; it then passes the facility
     * information read from the activity's intent.
     */
    private val parametersProducer = {parametersOf(facilityInformation) }
    private val activityOwner = DetailActivityOwnerProvider(this)
    /**
     * First read happens during composition, after the fragment is attached, so requireActivity
     * succeeds. This lazy is unsynchronized, so it must be read only from the main thread.
     */
    val componentListViewModel: ComponentListViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        val provider = DetailViewModelProvider(
            this,
            null,
            activityOwner,
            null,
            parametersProducer
        )
        provider()
    }

    /**
     * Re-read from the activity intent on every access; needs an attached fragment.
     */
    private val facilityInformation: FacilityInformation
        get() = requireActivity().intent.getFacilityInformation()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(context = requireContext()).apply {
            setContent {

                val item = componentListViewModel.selectedErrorItem.observeAsState(null)
                // The state starts as null and stays null until an item is posted, so the empty
                // text is the initial view.
                if (item.value !== null) {
                    FacilityErrorsDetailsScreen(
                        item.value!!
                    )
                } else {
                    Text("")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On tablets the details sit beside the list, so only phones retitle here. The cast
        // requires NxgFacilityDetailActivity as the host activity.
        if (!resources.getBoolean(R.bool.isTablet)) {
            (activity as NxgFacilityDetailActivity).let { activity ->
                activity.supportActionBar?.title = getString(R.string.error_details)
                activity.navShouldHomeButtonAsBackButton = true
                activity.supportActionBar?.setHomeButtonEnabled(true)
                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            FacilityErrorsDetailsFragment().apply {
                arguments = Bundle()
            }
    }
}
