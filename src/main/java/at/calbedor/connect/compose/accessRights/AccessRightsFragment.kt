/*
 * Shows the access rights screen as Compose content inside a dialog fragment, with its view model
 * shared with the host activity. The screen's close callback dismisses the fragment. On resume the
 * dialog gets its title. On non-tablet layouts the fragment also retitles the activity's action
 * bar and turns its home button into a back arrow.
 */
package at.calbedor.connect.compose.accessRights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccessRightsFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the screen's state survives this fragment being dismissed and
     * recreated.
     */
    private val accessRightsViewModel: AccessRightsScreenViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Read once per view creation and passed into the screen as its layout flag.
        val isTablet = resources.getBoolean(R.bool.isTablet)

        return ComposeView(requireContext()).apply {
            setContent {
                AccessRightsScreen(
                    model = accessRightsViewModel,
                    isTablet = isTablet,
                    onClose = { dismiss() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        dialog?.setTitle(R.string.authorized_access)

        // Only non-tablet layouts take over the host's action bar, and this expects the host to be
        // NxgFacilityDetailActivity.
        if (!resources.getBoolean(R.bool.isTablet)) {
            (activity as NxgFacilityDetailActivity).supportActionBar?.title =
                getString(R.string.authorized_access)
            (activity as NxgFacilityDetailActivity).navShouldHomeButtonAsBackButton = true
            (activity as NxgFacilityDetailActivity).supportActionBar?.setHomeButtonEnabled(true)
            (activity as NxgFacilityDetailActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AccessRightsFragment()
    }
}
