/*
 * Shows a Compose historic-data screen inside a fragment and coordinates the host activity's
 * toolbar. The facility arguments packed by newInstance are read back in onCreate. onViewCreated
 * mirrors the template response message from the activity-scoped view model into Compose state. A
 * non-empty message replaces the reports screen with plain text. The toolbar helpers switch the
 * activity between drawer-menu mode and back-button mode, and onResume restores menu mode.
 */
package at.calbedor.connect.compose.hisDat

import android.os.Bundle
import android.view.View
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.compose.hisDat.views.HistoricDataGeneralReportsScreen
import at.calbedor.connect.databinding.FragmentNxgHistoricDataBinding
import at.calbedor.connect.views.ViewBindingDelegate
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NxgHistoricDataFragment: Fragment(R.layout.fragment_nxg_historic_data){

    companion object {
        /**
         * Creates a new instance of this fragment
         *
         * @param facilityId
         * @param facilityName
         * @param facilityIdName
         * @return A new instance of fragment NxgHistoricDataFragment.
         */
        @JvmStatic
        fun newInstance(facilityId: Int, facilityName: String, facilityIdName: String) =
            NxgHistoricDataFragment().apply {
                // These keys must match the ones read in onCreate, because the system keeps the
                // arguments bundle when it recreates the fragment.
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putString("facilityName", facilityName)
                    putString("PARAM_FACILITY_ID_NAME", facilityIdName)
                }
            }
    }

    private var facilityId: Int = 0
    private var facilityName = ""
    private var facilityIdName = ""

    /**
     * The view model is scoped to the host activity, so other fragments of that activity share its
     * state.
     */
    val historicDataViewModel: HistoricDataGeneralReportsScreenViewModel by activityViewModel()

    private val binding: FragmentNxgHistoricDataBinding by ViewBindingDelegate(this, FragmentNxgHistoricDataBinding::bind)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            facilityId = it.getInt("facilityId")
            facilityName = it.getString("facilityName","")
            facilityIdName = it.getString("PARAM_FACILITY_ID_NAME","")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state starts from the current value, so the first composition can show a message
        // before the observer fires. Observing with viewLifecycleOwner stops the updates when the
        // view is destroyed.
        val templateMessage = mutableStateOf(historicDataViewModel.chartTemplateResponseMessage.value?.message)
        historicDataViewModel.chartTemplateResponseMessage.observe(viewLifecycleOwner) {
            templateMessage.value = it?.message
        }
        binding.composeView.setContent {
            AppCompatTheme {
                // render compose mobile view
                if ((templateMessage.value?.length ?: 0) > 0) {
                    Text(templateMessage.value ?: "----")
                }else{
                    HistoricDataGeneralReportsScreen(historicDataViewModel, showMenuInToolbarBlock = {showMenuInToolbar()}, showBackButtonInToolbarBlock = {showBackButtonInToolbar()})
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment resets the toolbar to menu mode, undoing any back-button mode
        // the screen set.
        showMenuInToolbar()
    }

    fun showBackButtonInToolbar(){
        // Each activity type is checked on its own, and a host of neither type is left unchanged.
        if (activity as? NxgFacilityDetailActivity != null) {
            (activity as? NxgFacilityDetailActivity)?.navShouldHomeButtonAsBackButton = true
            (activity as? NxgFacilityDetailActivity)?.setNavigationDrawerState(false)
        }
        if (activity as? FacilityDetailActivity != null) {
            (activity as? FacilityDetailActivity)?.setNavigationDrawerState(false)
        }
    }

    fun showMenuInToolbar(){
        if (activity as? NxgFacilityDetailActivity != null) {
            (activity as? NxgFacilityDetailActivity)?.navShouldHomeButtonAsBackButton = false
            (activity as? NxgFacilityDetailActivity)?.setNavigationDrawerState(true)
        }
        if (activity as? FacilityDetailActivity != null) {
            (activity as? FacilityDetailActivity)?.setNavigationDrawerState(true)
        }
    }

}
