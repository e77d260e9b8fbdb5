/*
 * Hosts the heating times screen for one component. onCreate turns the arguments into a
 * HeatingTimesInformation and writes it into the activity-scoped shared view model. onViewCreated
 * puts the list fragment into its container, and on tablets also the edit fragment. onResume turns
 * the host activity's home button into a back arrow.
 */
package at.calbedor.connect.fragments.nxg.heatingTimes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.fragments.nxg.NxgEditHeatingTimesFragment
import at.calbedor.connect.fragments.nxg.NxgHeatingTimesFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class NxgHeatingTimesWrapperFragment : Fragment() {
    /**
     * Must be assigned before the view model is first read, because the lazy factory reads it and
     * an unset lateinit throws.
     */
    private lateinit var heatingTimesInformation: HeatingTimesInformation

    /**
     * Created lazily and scoped to the activity, so these parameters only matter when the activity
     * has no instance yet; an existing instance keeps its old information until onCreate
     * overwrites it.
     */
    private val heatingSharedTimesViewModel: HeatingTimesSharedViewModel by activityViewModel {
        parametersOf(heatingTimesInformation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys, or missing arguments altogether, give zero ids, an empty name and offline.
        heatingTimesInformation = arguments?.let {
            val facilityId = it.getInt("facilityId", 0)
            val facilityName = it.getString("facilityName", "")
            val componentId = it.getInt("componentId", 0)
            val facilityIsOnline = it.getBoolean("PARAM_FACILITY_IS_ONLINE", false)
            HeatingTimesInformation(facilityId, facilityName, componentId, facilityIsOnline)
        } ?: HeatingTimesInformation(0, "", 0, false)
        // This is the first read of the view model, so it creates the view model if needed; the
        // assignment also updates an instance that was reused.
        heatingSharedTimesViewModel.heatingTimesInformation = heatingTimesInformation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_nxg_heating_times_wrapper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace discards any fragment already in the container, so a recreated view gets fresh
        // child fragments; commitAllowingStateLoss does not throw if state was already saved.
        NxgHeatingTimesFragment().let {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.heatingTimesFragment, it, "NxgHeatingTimesFragment")
                .commitAllowingStateLoss()
        }

        // Only layouts flagged as tablet show the edit pane beside the list.
        if (resources.getBoolean(R.bool.isTablet)) {
            NxgEditHeatingTimesFragment().let {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.editHeatingTimesFragment, it, "NxgEditHeatingTimesFragment")
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException unless the host is NxgFacilityDetailActivity.
        with(activity as NxgFacilityDetailActivity) {
            navShouldHomeButtonAsBackButton = true
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(componentId: Int, title: String) =
            NxgHeatingTimesWrapperFragment().apply {
                arguments = Bundle().apply {
                    putInt("componentId", componentId)
                    putString("PARAM_COMPONENT_NAME", title)
                }
            }
    }
}
