/*
 * Shows a facility's system information, either as a dialog or inside the host activity. Its view
 * model is injected by Koin and bound to the layout through data binding. onCreateView inflates
 * and styles the layout, shows the cancel button row only on tablets, and makes swipe-to-refresh
 * reload the data. onResume reads the facility id from the arguments and triggers the load. On
 * phones it also sets the activity's action bar title and back arrow.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgSystemInfoListBinding
import at.calbedor.connect.viewModels.NxgSystemInfoListViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class NxgSystemInfoListFragment : DialogFragment() {
    val viewModel: NxgSystemInfoListViewModel by viewModel()

    /**
     * Stays 0 until onResume reads the arguments, so a refresh can only use the id stored there.
     */
    private var mFacilityId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val dataBinding = DataBindingUtil.inflate<FragmentNxgSystemInfoListBinding>(
            layoutInflater, R.layout.fragment_nxg_system_info_list, container, false
        )

        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        val padding = viewModel.padding()
        dataBinding.relativeLayout.setPadding(
            padding,
            padding,
            padding,
            padding
        )

        dataBinding.swiperefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        )

        val isTablet = resources.getBoolean(R.bool.isTablet)
        // On phones the cancel row is GONE, so it takes no space in the layout.
        dataBinding.buttonLinearLayout.visibility = if (isTablet) View.VISIBLE else View.GONE

        dataBinding.btCancel.setOnClickListener { dismiss() }

        dialog?.setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___SYSTEM_INFO)
        dataBinding.swiperefresh.setOnRefreshListener {
            // Reloads with the id stored by the latest onResume.
            viewModel.loadData(mFacilityId)
        }

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the data reloads each time the fragment returns to the
        // foreground. A missing key gives 0, which skips the load.
        mFacilityId = requireArguments().getInt("facilityId", 0)
        if (mFacilityId != 0) {
            viewModel.loadData(mFacilityId)
        }

        val isTablet = resources.getBoolean(R.bool.isTablet)
        if (!isTablet){
            // The cast throws ClassCastException if any other activity hosts this fragment on a
            // phone.
            val facilityActivity = activity as NxgFacilityDetailActivity
            facilityActivity.supportActionBar?.setTitle(getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___SYSTEM_INFO))
            facilityActivity.navShouldHomeButtonAsBackButton = true
            facilityActivity.supportActionBar?.setHomeButtonEnabled(true)
            facilityActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }
}
