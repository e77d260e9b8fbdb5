/*
 * Shows a dialog for viewing and editing a facility component's automatic ignition settings: the
 * activated flag, the ignition criteria and the start date and time. On every resume it sizes the
 * window and starts a job bound to the view lifecycle. That job finds the component whose value
 * items include "ignitionIgnitionCriteria" and asks the view model to reload that component's
 * data. Observers on the view model's LiveData show or hide sections for the chosen ignition type
 * and enable Save once values differ from the first values seen. Saving calls applyIgnition; when
 * the state reaches UPDATED, the dialog refreshes the shared activity-scoped list and dismisses.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgAutomaticIgnitionBinding
import at.calbedor.connect.extensions.getSreenSizeCompat
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgIgnitionType
import at.calbedor.connect.viewModels.NxgAutomaticIgnitionViewModel
import at.calbedor.connect.viewModels.ViewModelState

import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.time.ZonedDateTime

import kotlinx.coroutines.Job

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Implements the date-set listener so the fragment can pass itself as the date picker's callback.
 */
class NxgAutomaticIgnitionFragment : DialogFragment(), SupportedDatePickerDialog.OnDateSetListener {

    private lateinit var binding: FragmentNxgAutomaticIgnitionBinding

    internal val viewModel: NxgAutomaticIgnitionViewModel by viewModel()

    /**
     * Scoped to the activity and built with the facility information from the activity intent;
     * facilityId and componentList are read from it.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel { parametersOf(facilityInformation) }

    /**
     * Recomputed from the hosting activity's intent on every access, so it needs an attached
     * activity.
     */
    private val facilityInformation: FacilityInformation
        get() {
            val intent = requireActivity().intent
            return intent.getFacilityInformation()
        }

    /**
     * Baselines for change detection, where null means not yet captured; hasDataChanged fills each
     * one the first time the matching view model value is non-null.
     */
    private var oldCBValue: Boolean? = null
    private var oldIgnitionCriteria: Int? = null
    private var oldIgnitionDate: ZonedDateTime? = null

    override fun onResume() {
        super.onResume()

        // Both values are force-unwrapped, relying on the dialog and its window existing by the
        // time onResume runs.
        val window = dialog!!.window!!
        val size = window.windowManager.getSreenSizeCompat()
        val width = size.first
        val height = size.second

        // Example: a 1000 px wide screen gives 600 px on a tablet and 900 px otherwise; a 2000 px
        // tall screen gives 1500 px.
        window.setLayout(
            (width * if (resources.getBoolean(R.bool.isTablet)) 0.6 else 0.9).toInt(),
            (height * 0.75).toInt(),
        )
        window.setGravity(Gravity.CENTER)

        // Runs on every resume, so returning to the dialog fetches fresh data.
        reload()
    }

    private var reloadJob: Job? = null

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the reload job never runs while the dialog is paused.
        reloadJob?.cancel()
    }

    private fun reload() {
        Timber.tag(LOG_TAG).d("Reload")
        // Cancels any earlier job first, so that at most one reload job is kept.
        reloadJob?.cancel()
        reloadJob = repeatOnViewLifecycle {
            // The component that carries the ignition criteria value
            val selectedComponentId = componentListViewModel.componentList.value.orEmpty().firstOrNull { component ->
                component.valueItems?.values?.any { item -> item.name == "ignitionIgnitionCriteria" } == true
            }?.componentId

            Timber.tag(LOG_TAG).d("Selected component id: $selectedComponentId")
            val facilityId = componentListViewModel.facilityId
            // An id of 0 counts as missing, and nothing is loaded until both the facility id and
            // the component id are set.
            if (facilityId != 0 && selectedComponentId != null && selectedComponentId != 0) {
                viewModel.reloadData(facilityId, selectedComponentId, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_nxg_automatic_ignition, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The three observers recompute the Save state, so a change to any of the activated flag,
        // criteria or start time updates the button.
        viewModel.ignitionActivated.observe(viewLifecycleOwner) { enableSaveButton(hasDataChanged()) }
        viewModel.ignitionIgnitionCriteria.observe(viewLifecycleOwner) { enableSaveButton(hasDataChanged()) }
        viewModel.ignitionStartTimeIgnition.observe(viewLifecycleOwner) { enableSaveButton(hasDataChanged()) }

        // Captures the starting position so that a selection callback repeating the current
        // position does not write the criteria back to the view model.
        var currentIgnitionType = binding.spIgnition.selectedItemPosition

        binding.spIgnition.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is passed straight through as the criteria value, so the
                // spinner entries must be in the same order as the criteria values.
                if (currentIgnitionType != position) {
                    viewModel.setIgnitionCriteria(position)
                    currentIgnitionType = position
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        binding.ivDate.setOnClickListener {
            // The picker opens only if the current start time is a ZonedDateTime; otherwise
            // showDatePicker does nothing.
            showDatePicker(viewModel.ignitionStartTimeIgnition.value?.value as? ZonedDateTime)
        }

        binding.ivTime.setOnClickListener {
            showTimePicker(viewModel.ignitionStartTimeIgnition.value?.value as? ZonedDateTime)
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }

        // Save starts out disabled and gray until hasDataChanged reports a difference.
        binding.btSave.isEnabled = false
        binding.btSave.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGray))

        binding.btSave.setOnClickListener {
            // The outcome arrives through the viewModelState observer in onViewCreated.
            viewModel.applyIgnition(componentListViewModel.facilityId)
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag(LOG_TAG).d("View model: $viewModel")

        viewModel.ignitionIgnitionCriteria.observe(viewLifecycleOwner) { ignitionCriteria ->
            Timber.tag(LOG_TAG).d("Ignition criteria: $ignitionCriteria")
            ignitionCriteria?.value?.let { criteria ->
                when (NxgIgnitionType.valueOf(criteria as Int)) {
                    NxgIgnitionType.Once -> {
                        binding.llIgniteWhen.visibility = View.VISIBLE
                        binding.llDate.visibility = View.VISIBLE
                        binding.nvHydraulicTemperature.visibility = View.GONE
                    }
                    NxgIgnitionType.Daily -> {
                        binding.llIgniteWhen.visibility = View.VISIBLE
                        binding.llDate.visibility = View.GONE
                        binding.nvHydraulicTemperature.visibility = View.GONE
                    }
                    NxgIgnitionType.AfterHydraulicTemperature -> {
                        binding.llIgniteWhen.visibility = View.GONE
                        binding.nvHydraulicTemperature.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.llIgniteWhen.visibility = View.GONE
                        binding.nvHydraulicTemperature.visibility = View.GONE
                    }
                }
            }

            // The dialog content becomes visible only after the first criteria emission, even when
            // that emission holds no value.
            binding.ignitionDialogRelativeLayout.visibility = View.VISIBLE
        }

        viewModel.viewModelState.observe(viewLifecycleOwner) { state ->
            Timber.tag(LOG_TAG).d("View model state: $state")
            // The shadow overlay and the progress indicator are shown only while the state is
            // UPDATING.
            binding.shadowView.visibility = if (listOf(ViewModelState.UPDATING).contains(state)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.progress.visibility = if (listOf(ViewModelState.UPDATING).contains(state)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // After a successful update, the shared base data is reloaded so the list shows the
            // saved settings, and then the dialog closes.
            if (state == ViewModelState.UPDATED) {
                componentListViewModel.loadBaseData()
                dismiss()
            }
            // Recomputed on every state change, including the first emission.
            enableSaveButton(hasDataChanged())
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so March arrives as 2 and is sent to the view model as
        // 3.
        viewModel.updateDate(year, month + 1, dayOfMonth)
    }

    private fun showDatePicker(date: ZonedDateTime?) {
        date?. let {
            // The reverse conversion: monthValue 3 for March is passed to the picker as 2.
            SupportedDatePickerDialog(
                requireContext(), 
                R.style.SpinnerDatePickerDialogTheme, 
                this,
                it.year, 
                it.monthValue - 1, 
                it.dayOfMonth
            ).show()
        }
    }

    private fun showTimePicker(date: ZonedDateTime?) {
        date?.let {
            // The final true selects 24-hour mode, and seconds are passed through in both
            // directions.
            TimePickerDialog.newInstance({ _, hourOfDay, minute, second ->
                viewModel.updateTime(hourOfDay, minute, second)
            }, it.hour, it.minute, it.second, true).show(parentFragmentManager, "TimePickerDialog")
        }
    }

    /**
     * Returns true as soon as one of the three fields differs from its baseline. Example: baseline
     * criteria 1 and current criteria 2 gives true even if the other two fields are unchanged.
     */
    private fun hasDataChanged(): Boolean {
        if (oldCBValue == null) {
            oldCBValue = viewModel.ignitionActivated.value
        }
        if (oldIgnitionCriteria == null) {
            oldIgnitionCriteria = viewModel.ignitionIgnitionCriteria.value?.value as? Int
        }
        if (oldIgnitionDate == null) {
            oldIgnitionDate = viewModel.ignitionStartTimeIgnition.value?.value as? ZonedDateTime
        }

        if (oldCBValue != viewModel.ignitionActivated.value) {
            return true
        }

        if (oldIgnitionCriteria != viewModel.ignitionIgnitionCriteria.value?.value) {
            return true
        }

        // A current value that is not a ZonedDateTime compares as null here.
        if (oldIgnitionDate != viewModel.ignitionStartTimeIgnition.value?.value as? ZonedDateTime) {
            return true
        }

        return false
    }

    /**
     * Keeps the enabled flag and the background color in step: the primary color when enabled,
     * gray when disabled.
     */
    private fun enableSaveButton(enable: Boolean) {
        if (enable) {
            binding.btSave.isEnabled = true
            binding.btSave.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            binding.btSave.isEnabled = false
            binding.btSave.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGray))
        }
    }

    companion object {
        private const val LOG_TAG = "NxgAutomaticIgnitionFragment"
    }
}
