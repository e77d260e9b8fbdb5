/*
 * Shows a dialog with on and off buttons that switches a component's automatic ignition flag and
 * closes once the write succeeds. Observers are registered on creation, onCreateDialog builds the
 * layout they update, and onResume loads the current value for the component selected in the
 * activity-scoped list view model. A button press copies the loaded value item with the new flag
 * and passes it to the view model. When the view model reports UPDATED, the shared list view model
 * reloads its base data and the dialog is dismissed.
 */
package at.calbedor.connect.fragments.nxg

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.R
import at.calbedor.connect.databinding.DialogNxgComponentBoilerPlantOnOffBinding
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.viewModels.NxgAutomaticIgnitionSpsViewModel
import at.calbedor.connect.viewModels.ViewModelState

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NxgAutomaticIgnitionSpsFragment : DialogFragment() {
    private var binding: DialogNxgComponentBoilerPlantOnOffBinding? = null

    /**
     * Read from the activity intent on every access; it parameterises the activity-scoped list
     * view model below.
     */
    private val facilityInformation: FacilityInformation
        get() = requireActivity().intent.getFacilityInformation()

    /**
     * Activity-scoped, so the selected component id and facility id come from state shared with
     * the rest of the activity.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel { parametersOf(facilityInformation) }
    private val viewModel: NxgAutomaticIgnitionSpsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers values to these observers only after the fragment starts, which is
        // after onCreateDialog has assigned binding.
        setupObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNxgComponentBoilerPlantOnOffBinding.inflate(layoutInflater)

        binding?.boilerOnButton?.setOnClickListener { onButtonClicked(true) }
        binding?.boilerOffButton?.setOnClickListener { onButtonClicked(false) }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.COMPONENTS___TYPE___BOILER)
            .setView(binding?.root)
            .setNegativeButton(R.string.COMMON___CANCEL, null)
            .create()
    }

    override fun onResume() {
        super.onResume()

        reload()

        // button2 is the dialog's negative button; its click is rerouted to
        // onNegativeButtonClicked.
        dialog?.findViewById<Button>(android.R.id.button2)?.setOnClickListener { onNegativeButtonClicked() }
    }

    private fun reload() {
        lifecycleScope.launch {
            // Only the first emitted id is taken; an empty flow yields null, and then nothing is
            // loaded.
            val componentId = componentListViewModel.selectedComponentId.firstOrNull()

            val facilityId = componentListViewModel.facilityId
            // Zero counts as unset, e.g. facility 5 with component 0 skips the load.
            if (facilityId != 0 && componentId != null && componentId != 0) {
                viewModel.reloadData(facilityId, componentId, false)
            }
        }
    }
    private fun setupObservers() {
        viewModel.ignitionSpsActivatedValueItem.observe(this) { state ->
            val isOn = state?.value == true
            // A null item or null value counts as off; with false, the on button gets the on
            // background and the off button the default.
            binding?.boilerOnButton?.background = ContextCompat.getDrawable(requireContext(), if (!isOn) R.drawable.boiler_plant_on_background else R.drawable.boiler_plant_default_background)
            binding?.boilerOffButton?.background = ContextCompat.getDrawable(requireContext(), if (isOn) R.drawable.boiler_plant_off_background else R.drawable.boiler_plant_default_background)
        }

        viewModel.viewModelState.observe(this) { it ->
            binding?.progressBar?.visibility = if (it == ViewModelState.UPDATING) View.VISIBLE else View.GONE
            // All three dialog buttons stay disabled while a write is in progress.
            dialog?.findViewById<Button>(android.R.id.button1)?.isEnabled = it != ViewModelState.UPDATING
            dialog?.findViewById<Button>(android.R.id.button2)?.isEnabled = it != ViewModelState.UPDATING
            dialog?.findViewById<Button>(android.R.id.button3)?.isEnabled = it != ViewModelState.UPDATING

            // write was successful
            if(it == ViewModelState.UPDATED)
            {
                componentListViewModel.loadBaseData()
                dismiss()
            }
        }
    }

    private fun onButtonClicked(isOn: Boolean)
    {
        // Ignores presses while a write is still in flight.
        if(viewModel.viewModelState.value == ViewModelState.UPDATING)
            return

        // With no loaded value item there is nothing to write, so the dialog just closes.
        val boilerOnOffValueItem = viewModel.ignitionSpsActivatedValueItem.value ?: run {
            dismiss()
            return
        }

        // Pressing the button that matches the current value sends no write.
        if(boilerOnOffValueItem.value == isOn)
            return

        // The copy keeps every other field of the loaded item and changes only its value.
        val state = boilerOnOffValueItem.copy(value = isOn)
        viewModel.updateValueItem(componentListViewModel.facilityId, state)
    }

    private fun onNegativeButtonClicked()
    {
        dismiss()
    }


}
