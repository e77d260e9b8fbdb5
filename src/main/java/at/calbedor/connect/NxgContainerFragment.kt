/*
 * Builds the detail screen for one facility by placing weather, component-list and
 * component-detail child fragments into containers and showing a one-row RecyclerView header with
 * status and ignition state. Each part reads an activity-scoped ComponentListViewModel, which Koin
 * creates from the activity's intent extras. That view model drives the swipe-refresh spinner, the
 * header and the bottom navigation, whose last tab is stored there and restored when the view is
 * created again. The bottom navigation swaps what fills the details container; on phones it also
 * switches between the overview and details containers. The chart tab is removed when the user
 * lacks the "REPORTS" permission or when the loaded chart templates offer no mobile chart. Tapping
 * the header's ignition area either opens an ignition screen through the navigation controller or
 * shows a dialog explaining why it can't.
 */
package at.calbedor.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel
import at.calbedor.connect.compose.hisDat.NxgHistoricDataFragment
import at.calbedor.connect.databinding.ItemNxgFacilityDetailHeaderBinding
import at.calbedor.connect.extensions.repeatOnLifecycle
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.fragments.nxg.NxgComponentDetailsFragment
import at.calbedor.connect.fragments.nxg.NxgSystemInfoRootFragment
import at.calbedor.connect.fragments.nxg.NxgWeatherFragment
import at.calbedor.connect.fragments.nxg.componentList.NxgComponentListFragment
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.model.nxg.ConnectionStatus
import at.calbedor.connect.model.nxg.FacilityStatus
import at.calbedor.connect.model.nxg.NxgErrorItem
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.statusString
import at.calbedor.connect.model.nxg.subStatusString
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.viewModels.ViewModelState

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class NxgContainerFragment : Fragment(), OnComponentDetailSelectedListener {

    /**
     * Shared with the host activity, so the generation set below and the loaded templates stay
     * with the activity rather than with this fragment's view.
     */
    private val historicDataGeneralReportsScreenViewModel: HistoricDataGeneralReportsScreenViewModel by activityViewModel()

    /**
     * Filled by ButterKnife.bind in onCreateView; it is nullable, and every use goes through a
     * safe call, so a layout without this container just skips the visibility switch.
     */
    @BindView(R.id.facilityOverviewPhone)
    @JvmField
    var facilityOverviewPhone: LinearLayout? = null

    @BindView(R.id.componentDetailsPhone)
    @JvmField
    var componentDetailsPhone: LinearLayout? = null

    /**
     * Must be bound before setupBottomNavigation runs; reading it before ButterKnife.bind throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.bottom_navigation)
    lateinit var navigationView: BottomNavigationView

    /**
     * Optional like the phone containers; a null value means neither pull-to-refresh nor the
     * loading spinner is wired up.
     */
    @JvmField
    @BindView(R.id.swiperefresh)
    var swipeRefreshLayout: SwipeRefreshLayout?= null

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * The parameters lambda runs when the lazy delegate first resolves the instance, so
     * facilityInformation and the activity it reads must exist then; a view model already kept for
     * the activity is reused.
     */
    private val componentListViewModel: ComponentListViewModel by activityViewModel(parameters = {
        parametersOf(facilityInformation)
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ButterKnife has to bind the fields before the code below touches navigationView or the
        // swipe layout.
        val view = inflater.inflate(R.layout.fragment_nxg_container, container, false)
        ButterKnife.bind(this, view)

        swipeRefreshLayout?.let {
            it.setColorSchemeResources(R.color.colorPrimary)
            // A pull only asks the view model to reload; the spinner stops through the
            // viewModelState observer in setupViewModelObservers, not here.
            it.setOnRefreshListener {
                componentListViewModel.loadBaseData()
            }
        }


        // The permission check and the selection listener are set up before the saved tab is
        // restored, so restoring goes through the listener.
        setupBottomNavigation()

        // These run on every view creation; replace with a fixed tag swaps any fragment left in
        // the container instead of stacking a second one.
        addWeatherFragment()
        addComponentListFragment()
        addComponentDetailsFragment(R.id.componentDetailsFragment)

        // Setting selectedItemId calls the selection listener just as a tap does, so on phones a
        // saved component, info or chart tab also swaps the visible container.
        navigationView.selectedItemId =
            componentListViewModel.bottomNavigationBarSelectedItemId

        return view
    }

    /**
     * The header and chart observers bind to viewLifecycleOwner, so they stop when this view is
     * destroyed and are set up again with the next one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.tag(LOG_TAG).d("View model: $componentListViewModel")

        // Facility header fragment
        addFacilityHeaderFragment()

        // chart fragment
        setupHistoricDataGeneralReportsScreen()
    }

    /**
     * The observer is registered before loadChartTemplate is called, so the loaded result reaches
     * it even if it arrives at once.
     */
    private fun setupHistoricDataGeneralReportsScreen() {
        // The generation is read from the host activity's intent, not from this fragment's
        // arguments, and handed to the view model before loading starts.
        val facilityGeneration: FacilityDisplay.GenerationType =
            activity?.intent?.getSerializableExtra("facilityGeneration") as FacilityDisplay.GenerationType
        historicDataGeneralReportsScreenViewModel.facilityGeneration = facilityGeneration

        historicDataGeneralReportsScreenViewModel.pairMediatorLiveData.observe(
            viewLifecycleOwner
        ) { pair ->
            val chartTemplates = pair?.first
            val loadingException = pair?.second
            // Any loading error ends the check, so the chart tab stays even though no templates
            // could be checked.
            if (loadingException != null && loadingException.isNotEmpty()) {
                return@observe
            }

            // True when at least one response has at least one template with mobile == true.
            // Example: one response whose templates are [mobile=false, mobile=null] gives false.
            // An empty list also gives false, while a null template list gives null.
            val validChartTemplates =
                (chartTemplates?.any { chartTemplateResponse ->
                    chartTemplateResponse.chartTemplates?.any { it.mobile == true } == true
                })

            // Only an explicit false removes the tab; a null result from missing templates keeps
            // it.
            if (validChartTemplates == false) {
                Timber.tag(LOG_TAG)
                    .d("No valid Charts found, removing chart tab")
                navigationView.menu.removeItem(R.id.menu_historic_data)
            }
        }

        historicDataGeneralReportsScreenViewModel.loadChartTemplate()
    }

    //region Component bottom navigation
    private fun setupBottomNavigation() {
        // Permissions come from the stored user data; a null permissions list counts as no
        // permission, so the chart tab is dropped.
        val userData = UserDataManager.getInstance(context).userData
        val hasUserRestrictedChartsPermission = userData.permissions?.contains("REPORTS") ?: false
        if (!hasUserRestrictedChartsPermission) {
            navigationView.menu.removeItem(R.id.menu_historic_data)
        }

        // The chosen tab is saved in the activity-scoped view model before any switching, so
        // onCreateView can restore it after the view is rebuilt.
        navigationView.setOnItemSelectedListener { item ->
            componentListViewModel.bottomNavigationBarSelectedItemId = item.itemId
            val isTablet = resources.getBoolean(R.bool.isTablet)
            // During the listener selectedItemId still holds the previous tab, so choosing the tab
            // that is already shown changes nothing.
            if (item.itemId != navigationView.selectedItemId) {
                when (item.itemId) {
                    R.id.menu_home -> {
                        // Phones show overview and details in separate containers and toggle them;
                        // on tablets both stay as laid out and only the fragment is replaced.
                        if (!isTablet) {
                            facilityOverviewPhone?.visibility = View.VISIBLE
                            componentDetailsPhone?.visibility = View.GONE
                        }
                    }
                    R.id.menu_component -> {
                        if (!isTablet) {
                            // The details fragment is rebuilt each time, so it reads the current
                            // selectedComponentIndex from the view model.
                            addComponentDetailsFragment(R.id.componentDetailsFragment)
                            facilityOverviewPhone?.visibility = View.GONE
                            componentDetailsPhone?.visibility = View.VISIBLE
                        } else {
                            addComponentDetailsFragment(R.id.componentDetailsFragment)
                        }
                    }
                    R.id.menu_info -> {
                        if (!isTablet) {
                            launchSystemInfoScreen(R.id.componentDetailsFragment)
                            facilityOverviewPhone?.visibility = View.GONE
                            componentDetailsPhone?.visibility = View.VISIBLE
                        } else {
                            launchSystemInfoScreen(R.id.componentDetailsFragment)
                        }
                    }
                    R.id.menu_historic_data -> {
                        if (!isTablet) {
                            // componentDetailsPhone is not shown here; launchHistoricChartScreen
                            // makes it visible once its transaction has committed.
                            launchHistoricChartScreen(R.id.componentDetailsFragment)
                            facilityOverviewPhone?.visibility = View.GONE
                        } else {
                            launchHistoricChartScreen(R.id.componentDetailsFragment)
                        }
                    }
                }
            }
            // Returning true lets the navigation view mark the item as selected, in every case
            // including the same-tab case above.
            true
        }
    }

    /**
     * Builds the chart fragment from the id, name and id name in the view model's facility
     * information and places it into the given container.
     */
    private fun launchHistoricChartScreen(id: Int) {
        val nxgHistoricDataFragment = NxgHistoricDataFragment.newInstance(
            componentListViewModel.facilityInformation.facilityId,
            componentListViewModel.facilityInformation.facilityName,
            componentListViewModel.facilityInformation.facilityIdName
        )

        // The tag is the class name, so a later replace of the same container swaps this fragment
        // out rather than adding another.
        childFragmentManager.beginTransaction()
            .replace(
                id,
                nxgHistoricDataFragment,
                NxgHistoricDataFragment::class.java.simpleName
            )
            .runOnCommit {
                // Runs after the commit and applies on tablets as well; where
                // componentDetailsPhone is null the safe call does nothing.
                componentDetailsPhone?.visibility = View.VISIBLE
            }
            .commitAllowingStateLoss()
    }

    /**
     * Passes the facility name and whether it is a service facility into the system info screen,
     * which then fills the shared details container.
     */
    private fun launchSystemInfoScreen(id: Int) {
        val nxgSystemInfoFragment: NxgSystemInfoRootFragment = NxgSystemInfoRootFragment.newInstance(
            componentListViewModel.facilityInformation.facilityName,
            componentListViewModel.isServiceFacility
        )

        childFragmentManager.beginTransaction()
            .replace(
                id,
                nxgSystemInfoFragment,
                NxgSystemInfoRootFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    /**
     * The fragment is created by class with an arguments bundle; selectedComponentIndex is passed
     * as the view model's current value and may be null.
     */
    private fun addComponentDetailsFragment(id: Int) {
        childFragmentManager.beginTransaction()
            .replace(
                id,
                NxgComponentDetailsFragment::class.java,
                bundleOf(
                    "selectedComponentIndex" to componentListViewModel.selectedComponentIndex.value
                ),
                NxgComponentDetailsFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }
    //endregion

    //region Facility information fragment
    private fun setupViewModelObservers(detailAdapter: DetailAdapter) {
        // LOADING and UPDATING show the spinner; every other state, including null, hides it.
        componentListViewModel.viewModelState.observe(viewLifecycleOwner) { viewModelState: ViewModelState? ->
            when(viewModelState) {
                ViewModelState.LOADING,
                ViewModelState.UPDATING -> {
                    swipeRefreshLayout?.isRefreshing = true
                }

                else -> {
                    swipeRefreshLayout?.isRefreshing = false
                }
            }
        }

        // collect suspends for as long as its flow is active, so each flow gets its own launch;
        // otherwise the second collector would never start.
        repeatOnViewLifecycle {
            launch {
                componentListViewModel.facilityInfo.collect { facilityInfo ->
                    detailAdapter.facilityInfo = facilityInfo
                }
            }
            launch {
                // A null id is ignored. A new id is stored on the adapter for the SPS navigation
                // bundle, and the component's details are loaded.
                componentListViewModel.selectedComponentId.collect { componentId ->
                    componentId?.let {
                        detailAdapter.componentId = it
                        componentListViewModel.loadComponentDetails(it)
                    }
                }
            }
        }

        // Each observer below copies one value into the adapter, whose setter calls
        // notifyDataSetChanged, so every change rebinds the single header row.
        componentListViewModel.ignitionAvailable.observe(viewLifecycleOwner
        ) { available ->
            detailAdapter.ignitionAvailable = available
        }

        componentListViewModel.ignitionIgnitionActivatedValueItem.observe(viewLifecycleOwner
        ) { valueItem: NxgValueItem? ->
            detailAdapter.ignitionActivatedValueItem = valueItem
        }

        componentListViewModel.ignitionIgnitionActivated.observe(viewLifecycleOwner
        ) { activated ->
            detailAdapter.ignitionActivated = activated
        }

        componentListViewModel.ignitionIgnitionCriteria.observe(viewLifecycleOwner
        ) { valueItem: NxgValueItem? ->
            detailAdapter.ignitionIgnitionCriteria = valueItem
        }

        componentListViewModel.ignitionStartTimeIgnition.observe(viewLifecycleOwner
        ) { valueItem: NxgValueItem? ->
            detailAdapter.ignitionStartTimeIgnition = valueItem
        }

        componentListViewModel.ignitionConsumerTempToStartIgnitionDegC.observe(viewLifecycleOwner
        ) { valueItem: NxgValueItem? ->
            detailAdapter.ignitionConsumerTempToStartIgnitionDegC = valueItem
        }

        // A null value counts as remote control disabled, which hides the chevron and makes a tap
        // show the disabled alert.
        componentListViewModel.isRemoteControlEnabled
            .observe(viewLifecycleOwner) { isEnabled ->
                detailAdapter.ignitionIsRemoteControlEnabled = isEnabled ?: false
            }

        componentListViewModel.isSpsIgnitionAvailable
            .observe(viewLifecycleOwner) { isSpsIgnition ->
                detailAdapter.isSpsIgnition = isSpsIgnition
            }
    }

    /**
     * Decides the status text in order: any error items win, then a disconnected or connecting
     * connection, then the facility status value.
     */
    private fun setErrorWarnOKStatus(
        facilityInfo: NxgFacilityInfo?,
        facilityStatusTextView: TextView
    ) {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if (context == null) {
            return
        }
        val errorItems: List<NxgErrorItem> = facilityInfo?.errorItems ?: emptyList()
        val connectionStatusValue: NxgValueItem? =
            facilityInfo?.connectionInfo?.valueItems?.get("connectionStatus")
        val facilityStatusValue = facilityInfo?.connectionInfo?.valueItems?.get("facilityStatus")
        if (errorItems.isNotEmpty()) {
            facilityStatusTextView.text = errorItems.statusString(requireContext())
        } else {
            try {
                val connectionStatus: ConnectionStatus? =
                    connectionStatusValue?.let { ConnectionStatus.valueOf(it.value as String) }
                // Example: no error items and connectionStatus "CONNECTING" shows the disconnected
                // text, whatever the facility status is.
                if (connectionStatus == ConnectionStatus.GRACEFULLY_DISCONNECTED ||
                    connectionStatus == ConnectionStatus.UNGRACEFULLY_DISCONNECTED ||
                    connectionStatus == ConnectionStatus.CONNECTION_ERROR ||
                    connectionStatus == ConnectionStatus.NO_CONNECTION ||
                    connectionStatus == ConnectionStatus.CONNECTING
                ) {
                    facilityStatusTextView.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_DISCONNECTED)
                    return
                }
                val facilityStatus: FacilityStatus? =
                    facilityStatusValue?.let { FacilityStatus.valueOf(it.value as String) }
                // A missing facilityStatus item gives null and falls to the else branch. Example:
                // no error items, no connectionStatus item and facilityStatus "WARNING" shows the
                // warning text.
                when (facilityStatus) {
                    FacilityStatus.OK -> facilityStatusTextView.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_OK)
                    FacilityStatus.ERROR -> facilityStatusTextView.setText(R.string.COMMON___ERROR)
                    FacilityStatus.WARNING -> facilityStatusTextView.setText(R.string.COMMON___WARNING)
                    else                   -> facilityStatusTextView.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_UNKNOWN)
                }
            } catch (e: Exception) {
                facilityStatusTextView.setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___STATUS_UNKNOWN)
            }
        }
    }


    /**
     * Shows the sub-status text built from the error items and hides the view when there is none,
     * including when errorItems is null.
     */
    private fun setStatusSubtitle(
        facilityInfo: NxgFacilityInfo?,
        facilityStatusDetailText: TextView
    ) {
        if (context == null) {
            return
        }
        val statusSubtitle = facilityInfo?.errorItems?.subStatusString(requireContext())
        statusSubtitle?.let {
            facilityStatusDetailText.visibility = View.VISIBLE
            facilityStatusDetailText.text = it
        } ?: run {
            facilityStatusDetailText.visibility = View.GONE
        }
    }

    /**
     * Observers are attached before the adapter is set on the RecyclerView; either way, property
     * changes only cause a rebind once the adapter is attached.
     */
    private fun addFacilityHeaderFragment() {
        val detailAdapter = DetailAdapter()
        setupViewModelObservers(detailAdapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = detailAdapter
    }

    /**
     * Always holds exactly one row. Each property setter calls notifyDataSetChanged, so a full
     * rebind follows any change coming from the view model.
     */
    inner class DetailAdapter : RecyclerView.Adapter<DetailAdapter.ViewHolder>() {

        /**
         * Stays 0 until a component id arrives from selectedComponentId; it is sent as
         * "componentId" when opening the SPS ignition screen.
         */
        var componentId: Int = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var facilityInfo: NxgFacilityInfo? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionAvailable: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionActivated: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var isSpsIgnition: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionStartTimeIgnition: NxgValueItem? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionActivatedValueItem: NxgValueItem? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionIgnitionCriteria: NxgValueItem? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionConsumerTempToStartIgnitionDegC: NxgValueItem? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var ignitionIsRemoteControlEnabled: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * An inner class of an inner class, so it can reach both the adapter's fields and the
         * fragment's viewLifecycleOwner and helpers.
         */
        inner class ViewHolder(private val binding: ItemNxgFacilityDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                facilityInfo: NxgFacilityInfo,
                ignitionAvailable: Boolean,
                ignitionActivated: Boolean,
                isFacilityOnline: Boolean,
                isSpsIgnition: Boolean
            ) {
                binding.apply {
                    // Setting the lifecycle owner lets the binding layout observe LiveData and
                    // stop with this fragment's view.
                    lifecycleOwner = viewLifecycleOwner
                    setFacilityInfo(facilityInfo)
                    setIgnitionAvailable(ignitionAvailable)
                    // The SPS variant labels the state as boiler active or inactive; otherwise it
                    // uses ignition on or off. Both cases follow ignitionActivated.
                    setIgnitionActivatedText(
                        binding.root.context.getString(
                            if (isSpsIgnition) {
                                if (ignitionActivated) R.string.FACILITY___FACILITY_DETAIL___BOILER_ACTIVE
                                else R.string.FACILITY___FACILITY_DETAIL___BOILER_INACTIVE
                            } else {
                                if (ignitionActivated) R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON
                                else R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF
                            }
                        )
                    )
                    setIgnitionActivatedIcon(
                        if (ignitionActivated) R.drawable.ic_power_on else R.drawable.ic_power_off
                    )
                    // The chevron shows only when the facility is online and remote control is
                    // enabled; either being false hides it.
                    ignitionChevronRight.visibility =
                        if (isFacilityOnline &&
                            this@DetailAdapter.ignitionIsRemoteControlEnabled
                        ) View.VISIBLE else View.GONE
                    llPotContainer.setOnClickListener {
                        checkAndOpenDialogFragment()
                    }

                    // Forces the binding to apply now instead of on the next frame, so the row
                    // never shows stale values after a rebind.
                    executePendingBindings()
                }
            }
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {

            val binding: ItemNxgFacilityDetailHeaderBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_nxg_facility_detail_header,
                    parent,
                    false
                )

            // Started once per created holder, separately from onBindViewHolder; it sets the
            // status texts and indicator directly, whether or not facilityInfo is set on the
            // adapter yet.
            repeatOnLifecycle {
                componentListViewModel.facilityInfo.collect { nxgFacilityInfo ->
                    setErrorWarnOKStatus(nxgFacilityInfo, binding.tvFacilityStatus)
                    setStatusSubtitle(nxgFacilityInfo, binding.tvFacilityStatusDetail)

                    // A null facility info or null errorItems counts as no errors and hides the
                    // indicator.
                    val hasErrors = nxgFacilityInfo?.errorItems?.isNotEmpty() == true
                    binding.ivIndicator.visibility = if (hasErrors) View.VISIBLE else View.GONE

                    // The listener is replaced on each emission, so it always uses the latest
                    // hasErrors value; with no errors a tap does nothing.
                    binding.rlFacilityState.setOnClickListener {
                        if (hasErrors) {
                            findNavController().navigate(R.id.action_show_facility_errors)
                        }
                    }
                }
            }

            return ViewHolder(binding)
        }

        /**
         * Nothing is bound until facilityInfo is set, so the row shows the layout's defaults at
         * first; online state is read from the view model at bind time.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            facilityInfo?.let {
                holder.bind(
                    it,
                    ignitionAvailable,
                    ignitionActivated,
                    componentListViewModel.isOnline.value!! == true,
                    isSpsIgnition
                )
            } ?: Unit

        /**
         * Fixed at one, so there is always exactly one header holder even while data is still
         * missing.
         */
        override fun getItemCount(): Int = 1

        /**
         * SPS facilities use their own flow. Otherwise all four ignition value items must be
         * loaded, or a tap does nothing.
         */
        private fun checkAndOpenDialogFragment() {
            if (componentListViewModel.isSpsIgnitionAvailable.value == true) {
                checkAndOpenSpsIgnitionDialog()
                return
            }

            // Copied into locals so the null checks below smart-cast to non-null values.
            val ignitionActivatedValueItem = this.ignitionActivatedValueItem
            val ignitionIgnitionCriteria = this.ignitionIgnitionCriteria
            val ignitionStartTimeIgnition = this.ignitionStartTimeIgnition
            val ignitionConsumerTempToStartIgnitionDegC = this.ignitionConsumerTempToStartIgnitionDegC
            val ignitionIsRemoteControlEnabled = this.ignitionIsRemoteControlEnabled

            if (ignitionActivatedValueItem != null && ignitionIgnitionCriteria != null && ignitionStartTimeIgnition != null && ignitionConsumerTempToStartIgnitionDegC != null) {
                // Remote control disabled shows an explanatory alert. When it is enabled, the edit
                // screen opens only if all four items are editable, and otherwise nothing happens.
                if (!ignitionIsRemoteControlEnabled) {
                    showAlert()
                } else {
                    if (ignitionActivatedValueItem.editable && ignitionIgnitionCriteria.editable && ignitionStartTimeIgnition.editable && ignitionConsumerTempToStartIgnitionDegC.editable) {
                        openEditDialogFragment()
                    }
                }
            }
        }

        private fun checkAndOpenSpsIgnitionDialog() {
            // Uses the view's lifecycle scope, so the check is cancelled if the view is destroyed
            // during the delay.
            viewLifecycleOwner.lifecycleScope.launch {
                // A tap during the initial load is ignored. A missing SPS-allowed item also stops
                // here without any feedback.
                if (componentListViewModel.viewModelState.value == ViewModelState.LOADING) return@launch
                val ignitionsSpsAllowedValueItem =
                    componentListViewModel.getIgnitionSpsAllowedValueItem() ?: return@launch
                componentListViewModel.fetchAndUpdateValueItem(ignitionsSpsAllowedValueItem)

                // The SPS-allowed item is read again after this pause instead of reusing the
                // earlier reference, so a value updated in the meantime is seen.
                delay(100)

                // When offline the tap ends silently, with neither navigation nor a dialog.
                if (!componentListViewModel.isOnline.value!!) {
                    return@launch
                }

                // Available only when the item's value equals the Int 1; any other value, or a
                // missing item, counts as not available.
                val ignitionAvailable = componentListViewModel.getIgnitionSpsAllowedValueItem()?.value == 1
                val ignitionNotAvailableReason: String? = if (!ignitionAvailable) {
                    componentListViewModel.getIgnitionSpsAllowedValueItem()?.getDisplayValueFromPossibleValues()
                } else {
                    null
                }
                // A missing editable item counts as not editable, and its notEditableReason is
                // then null as well.
                val editable = componentListViewModel.getIgnitionEditableValueItem()?.editable ?: false
                val notEditableReason: String? = if (!editable) {
                    componentListViewModel.getIgnitionEditableValueItem()?.notEditableReason
                } else {
                    null
                }

                Timber.tag(LOG_TAG)
                    .d("Ignition available: $ignitionAvailable, Ignition not available reason: $ignitionNotAvailableReason, editable: $editable, not editable reason: $notEditableReason")

                // Navigation needs both checks to pass. Example: available but not editable, with
                // a reason, shows that reason in a dialog.
                if (ignitionAvailable && editable) {
                    val bundle = Bundle().apply {
                        putInt(
                            "facilityId",
                            componentListViewModel.facilityId
                        )
                        putInt(
                            "componentId",
                            componentId
                        )
                    }
                    findNavController().navigate(
                        R.id.nxg_automatic_ignition_sps_fragment,
                        bundle
                    )
                } else {
                    // The availability reason takes precedence over the editability reason; when
                    // both are null, no dialog appears.
                    when {
                        ignitionNotAvailableReason != null -> {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.title_remote_control_deactivated)
                                .setMessage(ignitionNotAvailableReason)
                                .setPositiveButton(R.string.COMPONENTS___TIME_SELECTOR___BUTTON_CLOSE) { _, _ ->
                                }
                                .show()
                        }
                        notEditableReason != null -> {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.title_remote_control_deactivated)
                                .setMessage(notEditableReason)
                                .setPositiveButton(R.string.COMPONENTS___TIME_SELECTOR___BUTTON_CLOSE) { _, _ ->
                                }
                                .show()
                        }
                    }

                }
            }
        }

        /**
         * The builder is null when the fragment has no activity, and then the safe calls show
         * nothing.
         */
        private fun showAlert() {
            val builder: AlertDialog.Builder? = activity?.let {
                AlertDialog.Builder(it, R.style.AlertDialogCustom)
            }

            builder?.setTitle(R.string.FACILITY___IGNITION_INFORMATION___IGNITION_OFF)
            builder?.setMessage(R.string.FACILITY___FACILITY_DETAIL___GENERIC___REMOTE_ON_DISABLED_TITLE)
            builder?.setNegativeButton(R.string.COMMON___CLOSE, null)
            builder?.show()
        }

        /**
         * Opens the automatic ignition screen with an empty arguments bundle, so that screen has
         * to get its data from elsewhere.
         */
        private fun openEditDialogFragment() {
            findNavController().navigate(
                R.id.action_facility_overview_automatic_ignition_fragment, bundleOf()
            )
        }
    }

    //endregion

    //region Weather Fragment
    private fun addWeatherFragment() {
        // Replaces whatever is in the weather container with a fresh NxgWeatherFragment each time
        // the view is created.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.componentWeatherFragment,
                NxgWeatherFragment.newInstance(false),
                NxgWeatherFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }
    //endregion

    //region Component list fragment
    private fun addComponentListFragment() {
        // Replaces whatever is in the component list container with a fresh
        // NxgComponentListFragment each time the view is created.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.componentListFragment,
                NxgComponentListFragment.newInstance("Hello world"),
                NxgComponentListFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }
    //endregion

    override fun onComponentDetailSelected(index: Int) {
        // Selecting the component tab in code runs the same listener as a tap, so the details
        // fragment is rebuilt with the current selectedComponentIndex and phones switch to the
        // details container.
        navigationView.selectedItemId = R.id.menu_component
    }

    /**
     * Rebuilt from the activity's intent on every read. A missing id becomes 0 and missing strings
     * become empty; it feeds the Koin parameters of componentListViewModel.
     */
    private val facilityInformation
        get(): FacilityInformation {
            val facilityId: Int = requireActivity().intent.getIntExtra("facilityId", 0)
            val facilityName: String =
                requireActivity().intent.getStringExtra("facilityName") ?: ""
            val facilityZip: String =
                requireActivity().intent.getStringExtra("facilityZip") ?: ""
            val facilityPlace: String =
                requireActivity().intent.getStringExtra("facilityPlace") ?: ""
            val facilityCountryCode: String =
                requireActivity().intent.getStringExtra("facilityCountryCode") ?: ""
            val facilityIdName: String =
            requireActivity().intent.getStringExtra("PARAM_FACILITY_ID_NAME") ?: ""
            val facilityGeneration: FacilityDisplay.GenerationType =
            requireActivity().intent.getSerializableExtra("facilityGeneration") as FacilityDisplay.GenerationType
            return FacilityInformation(
                facilityId = facilityId,
                facilityName = facilityName,
                facilityIdName = facilityIdName,
                facilityCountryCode = facilityCountryCode,
                facilityPlace = facilityPlace,
                facilityZip = facilityZip,
                facilityGeneration = facilityGeneration
            )
        }

    companion object {
        private const val LOG_TAG = "NxgContainerFragment"

        @JvmStatic
        fun newInstance(): NxgContainerFragment {
            val fragment = NxgContainerFragment()
            val args = bundleOf()
            fragment.arguments = args
            return fragment
        }
    }
}
