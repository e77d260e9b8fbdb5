/*
 * Shows one component's weekly heating time frames and lets the user open an editor for a chosen
 * day. The facility comes from the activity intent, while the component id and online flag come
 * from an activity-scoped shared view model. Data is reloaded through this fragment's view model
 * on resume, on pull-to-refresh and whenever the shared model's update callback fires. LiveData
 * observers push each day's frames, the title, the progress state and editability into the bound
 * views. Clicking a day's edit icon stores the value item and weekday in the shared model, then
 * navigates to the editor on phones.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.bindingAdapters.isValueItemEnabled
import at.calbedor.connect.compose.notificationChannels.views.SubHeaderView
import at.calbedor.connect.databinding.FragmentNxgHeatingTimesBinding
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.fragments.nxg.heatingTimes.HeatingTimesSharedViewModel
import at.calbedor.connect.fragments.nxg.heatingTimes.Weekday
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.viewModels.heatingTimes.NxgHeatingTimesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NxgHeatingTimesFragment : NxgBaseFragment<NxgHeatingTimesViewModel>(), View.OnClickListener {

    /**
     * Kotlin would generate a getViewModel() getter for this property, which would clash with the
     * overridden getViewModel(), so the getter is renamed for the JVM.
     */
    @get:JvmName("viewModelProperty") val viewModel: NxgHeatingTimesViewModel by viewModel()

    override fun getViewModel() = viewModel

    /**
     * The activity-scoped instance receives the facility information from the intent as a creation
     * parameter.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel { parametersOf(facilityInformation) }

    /**
     * Read from the activity's intent on every access; requireActivity throws if the fragment is
     * not attached.
     */
    private val facilityInformation: FacilityInformation
        get() {
            return requireActivity().intent.getFacilityInformation()
        }

    private val heatingSharedTimesViewModel: HeatingTimesSharedViewModel by activityViewModel()

    /**
     * Both values are read through the shared model on each access, so they reflect whatever it
     * holds at that moment.
     */
    private val componentId: Int
        get() = heatingSharedTimesViewModel.heatingTimesInformation.componentId

    private val facilityIsOnline: Boolean
        get() = heatingSharedTimesViewModel.heatingTimesInformation.facilityIsOnline

    override fun onResume() {

        super.onResume()

        // A zero facility id or component id counts as not yet known, so no reload is requested.
        if (componentListViewModel.facilityId != 0 && componentId != 0)
            viewModel.reloadData(componentListViewModel.facilityId, componentId)

        // The callback is set again on every resume, replacing any earlier one, and uses the same
        // zero guard when the shared model reports an update.
        heatingSharedTimesViewModel.onUpdateAction = {

            if (componentListViewModel.facilityId != 0 && componentId != 0)
                viewModel.reloadData(componentListViewModel.facilityId, componentId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentNxgHeatingTimesBinding>(
            layoutInflater, R.layout.fragment_nxg_heating_times, container, false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Each edit icon is enabled only when the view model reports editable and the facility is
        // online; facilityIsOnline is only checked when a new editable value arrives. The heating
        // times container becomes visible on the first value.
        viewModel.isEditable.observe(viewLifecycleOwner) {
            binding.ivEditSunday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditMonday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditTuesday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditWednesday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditThursday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditFriday.isValueItemEnabled(it && facilityIsOnline)
            binding.ivEditSaturday.isValueItemEnabled(it && facilityIsOnline)
            binding.heatingTimes.visibility = View.VISIBLE
        }

        // All seven icons share onClick, which tells them apart by view id.
        binding.ivEditSunday.setOnClickListener(this)
        binding.ivEditMonday.setOnClickListener(this)
        binding.ivEditTuesday.setOnClickListener(this)
        binding.ivEditWednesday.setOnClickListener(this)
        binding.ivEditThursday.setOnClickListener(this)
        binding.ivEditFriday.setOnClickListener(this)
        binding.ivEditSaturday.setOnClickListener(this)


        binding.swiperefresh.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        binding.swiperefresh.setOnRefreshListener {
            viewModel.reloadData(
                componentListViewModel.facilityId,
                componentId
            )
        }

        // This observer and the next assume the host is NxgFacilityDetailActivity; the cast throws
        // otherwise.
        viewModel.title.observe(viewLifecycleOwner) {
            (activity as NxgFacilityDetailActivity).supportActionBar?.title = it
        }

        viewModel.viewModelState.observe(viewLifecycleOwner) {
            (activity as NxgFacilityDetailActivity).showProgressBar(it)
        }

        // Each day's frames go to the matching day view through its mTimesFrames property.
        viewModel.timeFramesForMonday.observe(viewLifecycleOwner) {
            binding.htMonday.mTimesFrames = it
        }

        viewModel.timeFramesForTuesday.observe(viewLifecycleOwner) {
            binding.htTuesday.mTimesFrames = it
        }

        viewModel.timeFramesWednesday.observe(viewLifecycleOwner) {
            binding.htWednesday.mTimesFrames = it
        }

        viewModel.timeFramesThursday.observe(viewLifecycleOwner) {
            binding.htThursday.mTimesFrames = it
        }

        viewModel.timeFramesFriday.observe(viewLifecycleOwner) {
            binding.htFriday.mTimesFrames = it
        }

        viewModel.timeFramesSaturday.observe(viewLifecycleOwner) {
            binding.htSaturday.mTimesFrames = it
        }

        viewModel.timeFramesSunday.observe(viewLifecycleOwner) {
            binding.htSunday.mTimesFrames = it
        }

        return binding.root.apply {
            binding.subHeaderView.apply {
                // The Compose content is disposed together with the fragment's view lifecycle, so
                // it does not outlive the view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                        viewLifecycleOwner
                    )
                )

                setContent {
                    // Until the first name arrives, the header shows the initial value passed to
                    // observeAsState.
                    SubHeaderView(
                        text = viewModel.componentName.observeAsState("").value
                    )
                }
            }
        }
    }

    override fun onClick(view: View?) {

        // Days are numbered from 0 for Sunday to 6 for Saturday, so the Wednesday icon gives 3. A
        // null or unmatched view keeps 0 and is treated as Sunday.
        var weekDayInt = 0

        when (view?.id) {
            R.id.iv_edit_sunday -> weekDayInt = 0
            R.id.iv_edit_monday -> weekDayInt = 1
            R.id.iv_edit_tuesday -> weekDayInt = 2
            R.id.iv_edit_wednesday -> weekDayInt = 3
            R.id.iv_edit_thursday -> weekDayInt = 4
            R.id.iv_edit_friday -> weekDayInt = 5
            R.id.iv_edit_saturday -> weekDayInt = 6
        }

        // Both values are posted before navigating so the editor can read the selected item and
        // day from the shared model; postValue delivers them asynchronously on the main thread.
        heatingSharedTimesViewModel.valueItem.postValue(viewModel.valueItem.value)
        heatingSharedTimesViewModel.selectedDay.postValue(Weekday.fromInt(weekDayInt))

        // On tablets nothing is navigated, so updating the shared model is this click's only
        // effect.
        if (!resources.getBoolean(R.bool.isTablet))
            findNavController().navigate(R.id.action_nxgHeatingTimesWrapperFragment_to_nxgEditHeatingTimesFragment)
    }
}
