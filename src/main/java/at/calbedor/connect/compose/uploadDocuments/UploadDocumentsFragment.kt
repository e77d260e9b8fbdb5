/*
 * Hosts the upload-documents screen. It reads the facility id and online flag from its arguments,
 * starts the view model with that id, and renders a Compose screen from the upload data, loading
 * and file flows. A coroutine tied to the view lifecycle pops the back stack when a CloseScreen
 * side effect arrives. On phones, onResume sets the host activity's action bar title and back
 * arrow.
 */
package at.calbedor.connect.compose.uploadDocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.extensions.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadDocumentsFragment : Fragment() {

    private val viewModel by viewModel<UploadDocumentsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Both arguments fall back to defaults, 0 and false, when missing, but requireArguments
        // throws if no bundle was set at all.
        val passedFacilityId = requireArguments().getInt("facilityId", 0)
        val facilityIsOnline = requireArguments().getBoolean("PARAM_FACILITY_IS_ONLINE", false)

        // Runs on every view creation, including when the fragment rebuilds its view after
        // returning from the back stack.
        viewModel.onViewCreated(passedFacilityId)

        // The view lifecycle's scope cancels this collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle {
                viewModel.sideEffects.collect { sideEffect ->
                    when (sideEffect) {
                        UploadDocumentsViewModel.SideEffect.CloseScreen -> {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val uploadData by viewModel.uploadData.collectAsStateWithLifecycle()
                val loading by viewModel.loading.collectAsStateWithLifecycle()
                val availableFiles by viewModel.availableFiles.collectAsStateWithLifecycle()

                UploadDocumentsScreen(
                    id = passedFacilityId,
                    availableFiles = availableFiles,
                    isLoading = loading,
                    currentUploadData = uploadData,
                    isConnected = facilityIsOnline,
                    onNewMediaSelected = remember(viewModel) { viewModel::onMediaSelected }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (resources.getBoolean(R.bool.isTablet)) {
            // nothing to do
        } else {
            // The cast throws ClassCastException on a phone if the host activity is not
            // NxgFacilityDetailActivity.
            val baseActivity = (activity as NxgFacilityDetailActivity)
            baseActivity.supportActionBar?.setTitle(getString(R.string.upload_document_title))
            baseActivity.navShouldHomeButtonAsBackButton = true
            baseActivity.supportActionBar?.setHomeButtonEnabled(true)
            baseActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }
}
