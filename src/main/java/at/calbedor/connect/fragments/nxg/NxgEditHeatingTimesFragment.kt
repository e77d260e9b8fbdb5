/*
 * Edits up to four heating time frames for one day of a facility component and applies them to the
 * weekdays that are checked. The activity-scoped shared view model supplies the ids, the facility
 * name, the online flag and the selected day. The screen's own view model holds the time frames,
 * the validation state and the per-row errors. onCreateView binds the layout and starts the first
 * load, and onViewCreated registers the observers and the menu. Picked times go to
 * updateTimeFrame, and the accept menu item sends updateTimeFrames with the checked days.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgEditHeatingTimesBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.fragments.nxg.heatingTimes.HeatingTimesSharedViewModel
import at.calbedor.connect.viewModels.ViewModelState
import at.calbedor.connect.viewModels.heatingTimes.NxgEditHeatingTimesViewModel
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NxgEditHeatingTimesFragment :
    NxgBaseFragment<NxgEditHeatingTimesViewModel>(), View.OnClickListener {

    /**
     * JvmName renames the generated getter so that it does not clash on the JVM with the
     * overriding getViewModel() below.
     */
    @get:JvmName("viewModelProperty") val viewModel: NxgEditHeatingTimesViewModel by viewModel()

    override fun getViewModel() = viewModel
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that requests it.
     */
    private val heatingSharedTimesViewModel: HeatingTimesSharedViewModel by activityViewModel()

    internal lateinit var binding: FragmentNxgEditHeatingTimesBinding

    /**
     * Custom getters read the shared view model on each access rather than caching a value when
     * the fragment is created.
     */
    private val facilityId: Int
        get() = heatingSharedTimesViewModel.heatingTimesInformation.facilityId
    private val componentId: Int
        get() = heatingSharedTimesViewModel.heatingTimesInformation.componentId

    private lateinit var cbSunday: AppCompatCheckBox
    private lateinit var cbMonday: AppCompatCheckBox
    private lateinit var cbTuesday: AppCompatCheckBox
    private lateinit var cbWednesday: AppCompatCheckBox
    private lateinit var cbThursday: AppCompatCheckBox
    private lateinit var cbFriday: AppCompatCheckBox
    private lateinit var cbSaturday: AppCompatCheckBox

    /**
     * Set from the isValidForm flow. Together with editingEnabled it decides in onPrepareMenu
     * whether the accept item is usable.
     */
    internal var validForm = false
    private var editingEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_nxg_edit_heating_times,
            container,
            false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, the binding expressions would not follow LiveData changes in
        // the view model.
        binding.lifecycleOwner = viewLifecycleOwner

        val text = getString(R.string.heating_phase)
        // If the string resource reads "Heating phase", the label shows "+ Heating phase".
        binding.tvAdditionalHeatingPhase.text = "+ $text"

        binding.tvFacilityName.text = heatingSharedTimesViewModel.heatingTimesInformation.facilityName

        binding.heatingTimeStart1.setOnClickListener(this)
        binding.heatingTimeEnd1.setOnClickListener(this)
        binding.heatingTimeStart2.setOnClickListener(this)
        binding.heatingTimeEnd2.setOnClickListener(this)
        binding.heatingTimeStart3.setOnClickListener(this)
        binding.heatingTimeEnd3.setOnClickListener(this)
        binding.heatingTimeStart4.setOnClickListener(this)
        binding.heatingTimeEnd4.setOnClickListener(this)

        // The checkboxes are cached in fields because updateAvailability and getSelectedDays both
        // read them.
        cbSunday = binding.cbSunday
        cbMonday = binding.cbMonday
        cbTuesday = binding.cbTuesday
        cbWednesday = binding.cbWednesday
        cbThursday = binding.cbThursday
        cbFriday = binding.cbFriday
        cbSaturday = binding.cbSaturday

        (activity as NxgFacilityDetailActivity).supportActionBar?.title =
            heatingSharedTimesViewModel.heatingTimesInformation.facilityName

        // Pull-to-refresh passes true as the third argument, while the initial load at creation
        // passes false.
        binding.swiperefresh.setOnRefreshListener {
            viewModel.reloadData(facilityId, componentId, true)
        }

        // The load starts before setupObservers runs in onViewCreated, so the observers only
        // attach after the request has been issued.
        viewModel.reloadData(facilityId, componentId, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupMenu()
    }

    private fun setupMenu() {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add the menu a second time.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.edit_heating_times, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    // The accept item is usable only when editing is enabled and the form is
                    // valid. Otherwise its icon alpha is 130 of 255, the same dimming used for the
                    // disabled rows.
                    menu.findItem(R.id.menu_accept).isEnabled = editingEnabled && validForm
                    menu.findItem(R.id.menu_accept).icon?.alpha = if (editingEnabled && validForm) 255 else 130
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.menu_accept -> {
                            // Returning true consumes the click. Other items return false and are
                            // left to other handlers.
                            applyTimeFrames()
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }
            }, viewLifecycleOwner
        )
    }

    private fun setupObservers() {

        // Editing requires a non-null item that is editable and a facility that is online. For
        // example, an editable item on an offline facility still leaves every control disabled.
        viewModel.valueItem.observe(viewLifecycleOwner) { valueItem ->
            val enable =
                valueItem != null && valueItem.editable && heatingSharedTimesViewModel.heatingTimesInformation.facilityIsOnline
            updateAvailability(binding, enable)
        }

        // Each change of the shared selected day forwards the shared valueItem's current value and
        // the day's value to this screen's view model.
        heatingSharedTimesViewModel.selectedDay.observe(viewLifecycleOwner) {
            viewModel.setSelectedDay(
                heatingSharedTimesViewModel.valueItem.value,
                it.value
            )
        }

        // Every state change is passed on to the activity's progress bar.
        viewModel.viewModelState.observe(viewLifecycleOwner) {
            (activity as NxgFacilityDetailActivity).showProgressBar(it)

            val isTablet = resources.getBoolean(R.bool.isTablet)
            // After an update, a tablet stays on this screen, invokes the shared callback and
            // reloads. A phone instead navigates back.
            if (it == ViewModelState.UPDATED && isTablet) {
                heatingSharedTimesViewModel.onUpdateAction?.invoke()
                viewModel.reloadData(facilityId, componentId, true)
            } else if (it == ViewModelState.UPDATED) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // collect suspends for as long as it keeps collecting, so each flow gets its own child
        // coroutine and none of them blocks the others.
        repeatOnViewLifecycle {
            launch {
                viewModel.isValidForm.collect {
                    validForm = it
                    // Invalidating the menu makes onPrepareMenu run again with the new validForm
                    // value.
                    activity?.invalidateOptionsMenu()
                }
            }

            launch {
                viewModel.timeFrame4Error.collect {
                    // A null error hides the row's message, and any non-null text shows it.
                    binding.errorHeatingTime4.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.errorHeatingTime4.text = it
                }
            }

            launch {
                viewModel.timeFrame3Error.collect {
                    binding.errorHeatingTime3.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.errorHeatingTime3.text = it
                }
            }

            launch {
                viewModel.timeFrame2Error.collect {
                    binding.errorHeatingTime2.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.errorHeatingTime2.text = it
                }
            }

            launch {
                viewModel.timeFrame1Error.collect {
                    binding.errorHeatingTime1.visibility = if (it != null) View.VISIBLE else View.GONE
                    binding.errorHeatingTime1.text = it
                }
            }
        }
    }

    private fun updateAvailability(
        binding: FragmentNxgEditHeatingTimesBinding,
        enable: Boolean
    ) {
        // Stored so that onPrepareMenu can combine it with validForm.
        editingEnabled = enable
        // Disabled views are dimmed to an alpha of 130/255
        listOf(
            binding.heatingTimeStart1,
            binding.heatingTimeEnd1,
            binding.heatingTimeClear1,
            binding.heatingTimeStart2,
            binding.heatingTimeEnd2,
            binding.heatingTimeClear2,
            binding.heatingTimeStart3,
            binding.heatingTimeEnd3,
            binding.heatingTimeClear3,
            binding.heatingTimeStart4,
            binding.heatingTimeEnd4,
            binding.heatingTimeClear4,
        ).forEach {
            it.isEnabled = enable
            it.alpha = if (enable) 1.0f else 0.50980395f
        }

        // The label is enabled or disabled, but the dimming is applied to its container.
        binding.tvAdditionalHeatingPhase.isEnabled = enable
        binding.llAdditionalHeatingPhase.alpha = if (enable) 1.0f else 0.50980395f

        cbSunday.isEnabled = enable
        cbMonday.isEnabled = enable
        cbTuesday.isEnabled = enable
        cbWednesday.isEnabled = enable
        cbThursday.isEnabled = enable
        cbFriday.isEnabled = enable
        cbSaturday.isEnabled = enable

        // Refreshes the accept item now that editingEnabled has changed.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Rows 1 to 4 map to indices 0 to 3, and the flag selects the end time rather than the start
     * time. Any other id, including a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.heating_time_start1 -> openTimePickerDialog(0, false)
            R.id.heating_time_end1 -> openTimePickerDialog(0, true)
            R.id.heating_time_start2 -> openTimePickerDialog(1, false)
            R.id.heating_time_end2 -> openTimePickerDialog(1, true)
            R.id.heating_time_start3 -> openTimePickerDialog(2, false)
            R.id.heating_time_end3 -> openTimePickerDialog(2, true)
            R.id.heating_time_start4 -> openTimePickerDialog(3, false)
            R.id.heating_time_end4 -> openTimePickerDialog(3, true)
        }
    }

    private fun openTimePickerDialog(timeFrameIndex: Int, endTime: Boolean) {
        // No dialog opens when no time frames are loaded or get returns null for this index.
        val timeFrame = viewModel.selectedTimeFrames.value?.get(timeFrameIndex) ?: return

        val timeValue = if (endTime) timeFrame.endTime else timeFrame.startTime
        var hour = timeValue?.hour
        // An hour of 24 opens the 24-hour picker at 0. For example, an end time of 24:00 starts
        // the dialog at 00:00.
        hour = if (hour == 24) 0 else hour
        val minute = timeValue?.min

        // The lambda's hour and minute are the values picked in the dialog, and they shadow the
        // outer locals.
        val dialog = TimePickerDialog.newInstance({ _, hour, minute, _ ->
            viewModel.updateTimeFrame(timeFrameIndex, hour, minute, endTime)
        }, hour ?: 0, minute ?: 0, true)

        dialog.setTitle(getString(R.string.DIALOGS___CHANGE_HEATING_TIME___TITLE))
        // The hour step is 1 and the minute step is 10, so only the minutes 0, 10, 20, 30, 40 and
        // 50 can be picked.
        dialog.setTimeInterval(1,10)
        dialog.show(parentFragmentManager, "TimePickerDialog")
    }

    private fun applyTimeFrames() {
        // Only the facility id and the checked days are passed here. The frames themselves are
        // already held in the view model.
        viewModel.updateTimeFrames(facilityId, getSelectedDays())
    }

    /**
     * Sunday is 0 and Saturday is 6. For example, Monday and Friday checked gives [1, 5], and no
     * checked boxes gives an empty list.
     */
    private fun getSelectedDays(): MutableList<Int> {
        val selectedDays = arrayListOf<Int>()
        if (cbSunday.isChecked) selectedDays.add(0)
        if (cbMonday.isChecked) selectedDays.add(1)
        if (cbTuesday.isChecked) selectedDays.add(2)
        if (cbWednesday.isChecked) selectedDays.add(3)
        if (cbThursday.isChecked) selectedDays.add(4)
        if (cbFriday.isChecked) selectedDays.add(5)
        if (cbSaturday.isChecked) selectedDays.add(6)
        return selectedDays
    }

}
