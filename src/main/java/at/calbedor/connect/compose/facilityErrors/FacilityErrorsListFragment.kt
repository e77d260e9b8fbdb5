/*
 * Shows the facility error list in Compose and records the tapped item as the selected error in
 * ComponentListViewModel. The view model comes from the host activity's store through
 * ListViewModelProvider, so the details fragment in the same activity observes the same
 * selectedErrorItem. Every resume retitles the host's action bar and makes home act as back.
 */
package at.calbedor.connect.compose.facilityErrors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgErrorItem

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.parametersOf

class FacilityErrorsListFragment : DialogFragment() {

    /**
     * Runs only when Koin creates the view model; the facility information is read from the
     * activity's intent at that moment.
     */
    private val parametersProducer = {parametersOf(facilityInformation) }
    private val activityOwner = ListActivityOwnerProvider(this)

    /**
     * First read happens inside composition, after attach, so requireActivity succeeds. The lazy
     * is unsynchronized and belongs to the main thread.
     */
    val componentListViewModel: ComponentListViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        val provider = ListViewModelProvider(
            this,
            null,
            activityOwner,
            null,
            parametersProducer
        )
        provider()
    }

    private val facilityInformation: FacilityInformation
        get() = requireActivity().intent.getFacilityInformation()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Read once per view creation and passed down, so the screen layout follows the device
        // class.
        val isTablet = resources.getBoolean(R.bool.isTablet)

        return ComposeView(context = requireContext()).apply {
            setContent {
                // Keyed on the fragment, so the same callback instance survives recompositions.
                // postValue delivers the item later on the main thread; if two items are posted
                // before delivery, observers see only the last one.
                val onErrorSelected = remember(this@FacilityErrorsListFragment) {
                    { it: NxgErrorItem -> componentListViewModel.selectedErrorItem.postValue(it) }
                }
                FacilityErrorsListScreen(componentListViewModel, isTablet, onErrorSelected)
            }
        }
    }

    /**
     * Unlike the details fragment, this retitles on tablets too. The host must be
     * NxgFacilityDetailActivity, or the cast throws.
     */
    override fun onResume() {
        super.onResume()

        (activity as NxgFacilityDetailActivity).let { activity ->
            activity.supportActionBar?.title = getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___FACILITY_ERRORS)
            activity.navShouldHomeButtonAsBackButton = true
            activity.supportActionBar?.setHomeButtonEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            FacilityErrorsListFragment().apply {
                arguments = Bundle()
            }
    }
}
