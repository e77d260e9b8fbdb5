/*
 * Shows the facility's notification channels as a Compose screen inside a dialog fragment, using
 * two view models shared with the host activity through Koin. On phones, onResume turns the host
 * activity's toolbar into a back-arrow header for this dialog. The screen's close callback and
 * onDismiss both return the toolbar to the facility name with the menu icon. The close path casts
 * the host directly to NxgFacilityDetailActivity, so this fragment needs that activity as its
 * host.
 */
package at.calbedor.connect.compose.notificationChannels

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelsViewModel
import at.calbedor.connect.helper.getFacilityInformation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class NotificationChannelsFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the same instance outlives a recreated dialog and is shared with
     * the activity's other fragments.
     */
    private val notificationChannelViewModel : NotificationChannelsViewModel by activityViewModel()

    /**
     * Koin uses the facility information from the activity intent only when it first creates this
     * view model for the activity; after that it returns the existing instance. The view model
     * supplies the facility name that the toolbar is restored to.
     */
    val componentListViewModel :  ComponentListViewModel by activityViewModel{
        parametersOf(getFacilityInformation())
    }

    private fun getFacilityInformation (): FacilityInformation {
        val intent = requireActivity().intent
        return intent.getFacilityInformation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // requireArguments throws if no arguments bundle was set, and newInstance always sets one.
        val facilityId = requireArguments().getInt("facilityId")

        // The device configuration picks this resource value, and it is passed on to the screen.
        val isTablet = resources.getBoolean(R.bool.isTablet)

        return ComposeView(requireContext()).apply {
            setContent {
                NotificationChannelsScreen(
                    viewModel = notificationChannelViewModel,
                    facilityId = facilityId,
                    onClose = {
                        // Restore the facility toolbar before closing the dialog
                        (activity as NxgFacilityDetailActivity).run {
                            supportActionBar?.setTitle(componentListViewModel.facilityInformation.facilityName)
                            navShouldHomeButtonAsBackButton = false
                            supportActionBar?.setHomeButtonEnabled(false)
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                            // Dismissing also triggers onDismiss, which applies the same toolbar
                            // restore again.
                            dismiss()
                        }

                    },
                    isTablet
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The dialog is null when the fragment is not shown as a dialog, so then only the phone
        // toolbar title below takes effect.
        dialog?.setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___TITLE)

        // On phones the dialog takes over the activity toolbar with its title and a back arrow;
        // onDismiss puts the facility title and menu icon back.
        if (!resources.getBoolean(R.bool.isTablet)) {

            (activity as NxgFacilityDetailActivity).run {
                supportActionBar?.setTitle(getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_NOTIFICATION_CHANNELS___TITLE))
                navShouldHomeButtonAsBackButton = true
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restore the facility toolbar however the dialog was dismissed
        (activity as? NxgFacilityDetailActivity)?.run {
            supportActionBar?.setTitle(componentListViewModel.facilityInformation.facilityName)
            navShouldHomeButtonAsBackButton = false
            supportActionBar?.setHomeButtonEnabled(false)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): NotificationChannelsFragment {
            return NotificationChannelsFragment().apply {
                // Gives requireArguments in onCreateView a bundle to read.
                arguments = Bundle()
            }
        }
    }
}
