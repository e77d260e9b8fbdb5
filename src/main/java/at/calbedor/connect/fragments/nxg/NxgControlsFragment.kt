/*
 * Shows a facility's device-access controls as a Compose screen inside a dialog fragment. The
 * ViewModel's state feeds NxgControlsScreen, and each user action on that screen is passed back to
 * the matching ViewModel method. The facility id from the fragment arguments is handed to the
 * ViewModel on every resume. One-off ViewModel events either open the login screen or show a long
 * toast. On phones, the host activity's action bar is retitled and given a back arrow.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.compose.controls.NxgControlsScreen
import at.calbedor.connect.databinding.FragmentNxgControlsBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.extensions.startLoginActivity
import at.calbedor.connect.viewModels.NxgControlsViewModel
import at.calbedor.connect.views.ViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class NxgControlsFragment : DialogFragment(R.layout.fragment_nxg_controls) {

    private val binding by ViewBindingDelegate(this) { view -> FragmentNxgControlsBinding.bind(view) }
    private val viewModel by viewModel<NxgControlsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        binding.composeView.setContent {
            // collectAsState recomposes the screen each time the state flow emits, so isLoading
            // and data always come from the same state snapshot.
            val state by viewModel.state.collectAsState()
            NxgControlsScreen(
                isLoading = state.isLoading,
                data = state.data,
                onAddUser = { facilityDisplay, result ->
                    viewModel.onAddUser(
                        facilityDisplay = facilityDisplay,
                        email = result.email,
                        allowMessages = result.allowMessages,
                    )
                },
                onEditFacilityDisplay = { display, name ->
                    viewModel.onEditFacilityDisplay(display, name)
                },
                onDeleteFacilityDisplay = { viewModel.onDeleteFacilityDisplay(it) },
                onDeleteFacilityAccess = { viewModel.onDeleteFacilityAccess(it) },
                onAllowMessagesFacilityAccess = { access, allowed ->
                    viewModel.onAllowMessagesFacilityAccess(access, allowed)
                },
                onRefresh = { viewModel.loadData() },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the ViewModel gets the id again each time
        // the fragment returns. requireArguments throws if no arguments were set, and getInt gives
        // 0 when the key is missing.
        viewModel.onViewResumed(
            facilityId = requireArguments().getInt("facilityId"),
        )

        // The dialog is null when the fragment is embedded rather than shown as a dialog, so this
        // title is only set in dialog mode.
        dialog?.setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TITLE)

        if (resources.getBoolean(R.bool.isTablet).not()) {
            (activity as NxgFacilityDetailActivity).apply {
                supportActionBar?.title = this@NxgControlsFragment.getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_DEVICE_ACCESS___TITLE)
                navShouldHomeButtonAsBackButton = true
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }
        }
    }

    private fun observeEvents() {
        repeatOnViewLifecycle {
            viewModel.events.collect { event ->
                when (event) {
                    // InvalidCredentials is matched by equality as a single object, while Toast is
                    // matched by type because it carries a message.
                    NxgControlsViewModel.Event.InvalidCredentials -> startLoginActivity()

                    is NxgControlsViewModel.Event.Toast -> Toast.makeText(
                        requireContext(),
                        event.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
