/*
 * Builds the boiler component screen: it binds the inflated layout to the shared view model, shows
 * or hides the operating-mode rows and their chevrons as LiveData values arrive, and routes taps
 * on the pot status row. That tap takes one of two paths. When an SPS ignition item exists, a
 * coroutine refreshes the SPS-allowed item and then either navigates or shows a dialog. Otherwise
 * the choice between navigation and info dialogs is made at once from the cached component
 * details. All view access goes through a nullable binding, so each call made after onDestroyView
 * does nothing.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentBoilerBinding
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.viewModels.ViewModelState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class NxgComponentBoilerFragment : NxgBaseComponentFragment() {

    /**
     * The layout resource is supplied to the base class through this overridden property.
     */
    override var layoutResId: Int = R.layout.fragment_nxg_component_boiler
    /**
     * Set when the stub is inflated and cleared in onDestroyView, so the fragment holds no views
     * beyond the view lifecycle.
     */
    private var binding: FragmentNxgComponentBoilerBinding? = null
    /**
     * Exposed to the base class, but only this fragment can assign it, and it does so in
     * setupIgnition.
     */
    override var ignitionChevron: View? = null
        private set

    companion object {
        @JvmStatic
        fun newInstance(facilityName: String, facilityId: Int, componentId: Int): NxgComponentBoilerFragment {
            val fragment = NxgComponentBoilerFragment()
            val args = Bundle().apply {
                putInt("facilityId", facilityId)
                putInt("componentId", componentId)
                putString("facilityName", facilityName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {

        binding = DataBindingUtil.bind(inflatedView)

        binding?.apply {
            // The qualifier is needed because inside apply a bare viewModel resolves to the
            // binding's own property.
            viewModel = this@NxgComponentBoilerFragment.viewModel
            // Uses the view lifecycle so that layout LiveData expressions stop updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs after binding is assigned, because it reads the chevron view from the binding.
        setupIgnition()

        setupOperatingMode()
        setupOperatingManagementStatus()

        // A non-null SPS-activated item selects the SPS flow; a null item falls back to the
        // standard ignition flow.
        binding?.llPotStatus?.setOnClickListener {
            if (viewModel.ignitionSpsActivatedValueItem.value != null)
            {
                checkAndOpenSpsIgnitionDialog()
            } else {
                checkAndOpenNxgDialogFragment()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupIgnition() {
        ignitionChevron = binding?.ignitionChevronRight
    }

    private fun setupOperatingMode() {
        binding?.apply {
            tvOperatingStatus.setOnClickListener {
                openOperatingModeDialog()
            }
            ivOperatingStatusChevronRight.setOnClickListener {
                openOperatingModeDialog()
            }

            // isOnline is read only when operatingMode emits, so a change in online status alone
            // does not re-evaluate the chevron. For example, online with an item that is not
            // editable shows the text but hides the chevron.
            this@NxgComponentBoilerFragment.viewModel.operatingMode.observe(viewLifecycleOwner) { valueItem ->
                when {
                    valueItem != null -> {
                        tvOperatingStatus.visibility = View.VISIBLE
                        ivOperatingStatusChevronRight.visibility = if (componentListViewModel.isOnline.value == true && valueItem.editable) View.VISIBLE else View.GONE
                    }

                    else -> {
                        tvOperatingStatus.visibility = View.GONE
                        ivOperatingStatusChevronRight.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setupOperatingManagementStatus() {
        binding?.apply {

            tvOperatingManagementStatus.setOnClickListener {
                // Does nothing when no value is present; otherwise the single item is wrapped in a
                // one-element list for the shared edit dialog.
                val valueItem = this@NxgComponentBoilerFragment.viewModel.operationModeManagementOperatingMode.value ?: return@setOnClickListener

                openEditDialogForValueItem(
                    valueItems = listOf(valueItem),
                    defaultTitle = requireContext().getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___OPERATING_MODE_TYPES)
                )
            }

            ivOperatingManagementStatusChevronRight.setOnClickListener {
                val valueItem = this@NxgComponentBoilerFragment.viewModel.operationModeManagementOperatingMode.value ?: return@setOnClickListener

                openEditDialogForValueItem(
                    valueItems = listOf(valueItem),
                    defaultTitle = requireContext().getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___OPERATING_MODE_TYPES)
                    )
                }

            // Same visibility rule as the operating mode row: text whenever the item exists,
            // chevron only when online and editable.
            this@NxgComponentBoilerFragment.viewModel.operationModeManagementOperatingMode.observe(viewLifecycleOwner) { valueItem ->
                when {
                    valueItem != null -> {
                        tvOperatingManagementStatus.visibility = View.VISIBLE
                        ivOperatingManagementStatusChevronRight.visibility = if (componentListViewModel.isOnline.value == true && valueItem.editable) View.VISIBLE else View.GONE
                    }

                    else -> {
                        tvOperatingManagementStatus.visibility = View.GONE
                        ivOperatingManagementStatusChevronRight.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun checkAndOpenSpsIgnitionDialog()
    {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view goes away
        // during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            // A tap while the view model is loading is ignored rather than queued.
            if (componentListViewModel.viewModelState.value == ViewModelState.LOADING) return@launch

            val valueItem = componentListViewModel.getIgnitionSpsAllowedValueItem() ?: return@launch
            // After the fetch, the item is looked up again after a fixed 100 ms pause, so the
            // dialog text is whatever the view model holds at that moment.
            componentListViewModel.fetchAndUpdateValueItem(valueItem)

            delay(100)
            val ignitionSpsAllowedText = componentListViewModel.getIgnitionSpsAllowedValueItem()?.getDisplayValueFromPossibleValues()

            /***
             * Wenn Remote Control aktiviert ist
             * */
            if (componentListViewModel.isRemoteControlEnabled.value == true)
            {
                // With remote control enabled, the dialog is skipped and the screen navigates to
                // the SPS ignition screen with the facility and component ids.
                val bundle = Bundle()
                bundle.putInt("facilityId", componentListViewModel.facilityId)
                bundle.putInt("componentId",componentId)
                findNavController().navigate(R.id.nxg_automatic_ignition_sps_fragment,bundle)
            }
            else
            {
                // Wenn eine Fernwartung Online ist
                if (componentListViewModel.isOnline.value == true)
                {
                    // With remote control off and the device offline, the tap has no visible
                    // effect.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.title_remote_control_deactivated)
                        .setMessage(ignitionSpsAllowedText)
                        .setPositiveButton(R.string.COMPONENTS___TIME_SELECTOR___BUTTON_CLOSE) { _, _ -> }
                        .show()

                }
            }
        }
    }

    /**
     * Reads only current LiveData values, so it decides synchronously without fetching.
     */
    private fun checkAndOpenNxgDialogFragment() {
        val remoteControlState = componentListViewModel.isRemoteControlEnabled.value == true
        // Takes the first component-detail entry of type BOILER; each lookup below yields null if
        // any step is missing.
        val details =
            componentListViewModel.componentDetails.value?.values?.firstOrNull { it.componentType == NxgComponentType.BOILER }

        val generalViewValueItems =
            details?.topView?.firstOrNull { it.name == "generalView" }?.valueItems
        val ignitionAvailableValueItem = generalViewValueItems?.firstOrNull { it.name == "ignitionAvailable" }
        val plantOnOffModeValueItem = generalViewValueItems?.firstOrNull { it.name == "plantOnOffMode" }

        if (remoteControlState) {
            // With remote control on, navigation happens only if the ignition item exists and is
            // editable; otherwise the tap does nothing.
            val valueItem = viewModel.ignitionActivatedValueItem.value
            if (valueItem != null && valueItem.editable)
            {
                val bundle = Bundle()

                bundle.putInt("facilityId", componentListViewModel.facilityId)
                bundle.putInt("componentId",componentId)
                findNavController().navigate(R.id.nxg_automatic_ignition_fragment,bundle)
            }
        } else {
            // Decision table: with neither ignitionAvailable nor plantOnOffMode, the legacy
            // message is shown even when offline. With plantOnOffMode only, or with
            // ignitionAvailable, the remote-disabled message is shown, but only when online.
            // Offline in those cases shows nothing.
            if (ignitionAvailableValueItem == null) {
                if (plantOnOffModeValueItem == null) {
                    // IGNITION_INFO_LEGACY
                    val builder = activity?.let { AlertDialog.Builder(it, R.style.AlertDialogCustom) }
                    builder?.setTitle(R.string.FACILITY___IGNITION_INFORMATION___IGNITION_OFF)
                    builder?.setMessage(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___LEGACY_MESSAGE)
                    builder?.setNegativeButton(R.string.COMMON___CLOSE, null)
                    builder?.show()
                } else if (componentListViewModel.isOnline.value == true) {
                    // IGNITION_INFO_ON_DISABLED
                    val builder = activity?.let { AlertDialog.Builder(it, R.style.AlertDialogCustom) }
                    builder?.setTitle(R.string.FACILITY___IGNITION_INFORMATION___IGNITION_OFF)
                    builder?.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_MESSAGE)
                    builder?.setNegativeButton(R.string.COMMON___CLOSE, null)
                    builder?.show()
                }
            } else if (componentListViewModel.isOnline.value == true) {

                // IGNITION_INFO_ON_DISABLED
                val builder = activity?.let { AlertDialog.Builder(it, R.style.AlertDialogCustom) }
                builder?.setTitle(R.string.FACILITY___IGNITION_INFORMATION___IGNITION_OFF)
                builder?.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_MESSAGE)
                builder?.setNegativeButton(R.string.COMMON___CLOSE, null)
                builder?.show()
            }
        }
    }
}
