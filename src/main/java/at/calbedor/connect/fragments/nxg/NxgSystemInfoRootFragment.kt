/*
 * Hosts a nested navigation graph for the system info screens and puts the host activity's action
 * bar back into its top-level state. newInstance stores the facility name and a service flag in
 * the arguments. On each resume, onResume uses the name as the title and shows the menu icon,
 * reversing what the list fragment sets on phones. onViewCreated attaches the system info graph to
 * the child NavHostFragment.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R

class NxgSystemInfoRootFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(facilityName: String, isServiceFacility: Boolean) =
            NxgSystemInfoRootFragment().apply {
                arguments = Bundle().apply {
                    putString("facilityName", facilityName)
                    putBoolean("isServiceFacility", isServiceFacility)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nxg_system_info_root, container, false)
    }

    override fun onResume() {
        super.onResume()
        val facilityName = requireArguments().getString("facilityName")

        val facilityActivity = activity as NxgFacilityDetailActivity
        facilityActivity.supportActionBar?.setTitle(facilityName)
        // Reset to false because the list fragment sets it to true on phones, so coming back here
        // restores the top-level home button.
        facilityActivity.navShouldHomeButtonAsBackButton = false
        facilityActivity.supportActionBar?.setHomeButtonEnabled(false)
        facilityActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found in this fragment's child manager by the id in the inflated layout. If that
        // fragment is missing, the cast fails.
        val navHostFragment: NavHostFragment =
            childFragmentManager.findFragmentById(R.id.nxg_container_nav_host_fragment2) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.nxg_system_info_nav_graph)
    }
}
