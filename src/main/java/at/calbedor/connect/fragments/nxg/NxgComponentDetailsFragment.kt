/*
 * Shows one facility's components as swipeable pages, with one tab per component kept in step with
 * the pages. The component list flows from the activity-scoped ComponentListViewModel into this
 * fragment's detail view model, and from there into the pager adapter and the tabs. Tab taps, page
 * swipes and the shared selectedComponentIndex drive each other: a page selection writes the index
 * and selects the matching tab, and a change of the index moves the pager. Each new details map
 * refreshes the adapter, so placeholder pages are rebuilt once their detail arrives. Every resume
 * reloads the base data and resets the action bar.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentDetailsBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.fragments.EmptyFragment
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentAutonomousConsumerFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentBoilerFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentBufferDualFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentBufferFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentCirculationPumpFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentCogenerationUnitFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentDHWFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentDifferentialControlFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentDummyFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentEESFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentFWMFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentHeatingCircuitFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentHeatingCircuitWithRoomInfluenceFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentNetworkRegulationFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentSolarFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentSystemSeparationFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentThermostatFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentWoodGasificationUnitFragment
import at.calbedor.connect.fragments.nxg.components.NxgMaterialStorageFragment
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.model.nxg.componentName
import at.calbedor.connect.model.nxg.isSPS
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel

import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import kotlin.math.min

class NxgComponentDetailsFragment : NxgBaseFragment<NxgComponentDetailViewModel>() {
    /**
     * Set in onViewCreated and used to decide whether page changes animate; while it is still 0,
     * the elapsed time is huge, so changes would animate.
     */
    private var viewCreatedTimestamp = 0L

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the overridden
     * getViewModel() function below.
     */
    @get:JvmName("viewModelProperty") val viewModel: NxgComponentDetailViewModel by viewModel()

    override fun getViewModel() = viewModel

    /**
     * Read from the host activity's intent on every access, so it needs the fragment to be
     * attached.
     */
    private val facilityInformation: FacilityInformation
        get() = requireActivity().intent.getFacilityInformation()

    /**
     * Falls back to 0 when there are no arguments or the key is absent, so an explicit index 0
     * cannot be told apart from no index.
     */
    private val initialComponentIndex: Int
        get() = arguments?.getInt("selectedComponentIndex") ?: 0

    /**
     * Scoped to the activity, so the component list, details and selected index are shared with
     * anything else that uses this view model in the same activity.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel { parametersOf(facilityInformation) }

    // The first tab selection event is caused by setting up the tabs and is skipped
    private var ignoreTabSelection = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNxgComponentDetailsBinding =
            DataBindingUtil.inflate(
                this.layoutInflater,
                R.layout.fragment_nxg_component_details,
                container,
                false
            )

        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.componentListViewModel = componentListViewModel

        // The first access to mAdapter here creates the lazy adapter on the child fragment
        // manager.
        binding.viewpager.adapter = mAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Adding the first tab to an empty TabLayout selects it automatically, which is
                // the event dropped here; later selections move the pager.
                if (ignoreTabSelection) {
                    ignoreTabSelection = false
                    return
                }

                Timber.tag(LOG_TAG).d("Tab selected: ${tab?.position}")
                // Page changes are only animated once the view has been shown for more than 2 seconds
                binding.viewpager.setCurrentItem(
                    tab?.position ?: 0,
                    System.currentTimeMillis() - viewCreatedTimestamp > 2000
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        })

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Runs for both swipes and programmatic moves; it writes the shared index, and
            // selecting the same tab makes onTabSelected target the page already shown.
            override fun onPageSelected(position: Int) {
                Timber.tag(LOG_TAG).d("Page selected: $position")
                componentListViewModel.selectedComponentIndex.value = position

                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Mirrors the view model's state into the activity's progress bar; the cast requires the
        // host to be NxgFacilityDetailActivity.
        viewModel.viewModelState.observe(viewLifecycleOwner) {
            (activity as NxgFacilityDetailActivity).showProgressBar(it)
        }

        // This collector runs in the view's scope and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Forwards the shared online flag into this fragment's view model, which the layout
            // binding reads.
            componentListViewModel.isOnline
                .collect {
                    viewModel.isOnline.postValue(it)
                }
        }

        // Copies the shared component list into the local LiveData with postValue, so the tab and
        // adapter setup below runs on a later main-thread pass.
        componentListViewModel.componentList
            .observe(viewLifecycleOwner) { baseComponentsList ->
                viewModel.baseComponentDetailsLiveData.postValue(baseComponentsList)
            }

        // distinctUntilChanged skips lists equal to the previous one, so the tabs and pages are
        // not rebuilt for unchanged data.
        viewModel.baseComponentDetailsLiveData.distinctUntilChanged()
            .observe(viewLifecycleOwner) { baseComponentsList ->
                Timber.tag(LOG_TAG).d("Setting up tabs for ${baseComponentsList.size} components")

                // The adapter gets its own copy, and notifyDataSetChanged lets it drop placeholder
                // pages and pick up a new count.
                mAdapter.components = baseComponentsList.toMutableList()
                mAdapter.notifyDataSetChanged()

                // Tabs are rebuilt only when the count differs; otherwise only their texts are
                // brought up to date, so the selected tab and page stay.
                if (baseComponentsList.size == binding.tabLayout.tabCount) {
                    baseComponentsList.forEachIndexed { i, c ->
                        binding.tabLayout.getTabAt(i)?.setText(c.componentName())
                    }
                } else {
                    Timber.tag(LOG_TAG).d("Setting up tabs")
                    // Re-adding tabs auto-selects the first one, which can move the pager to page
                    // 0; the posted selection below sets the intended tab afterwards.
                    binding.tabLayout.removeAllTabs()
                    baseComponentsList.forEach { baseComponent ->
                        binding.tabLayout.addTab(
                            binding.tabLayout.newTab().setText(
                                baseComponent.componentName()
                            )
                        )
                    }
                }

                if (baseComponentsList.isNotEmpty()) {
                    // For example, with 5 tabs, maxIndex is 4, so a pager left on page 7 after the
                    // list shrank is clamped to page 4.
                    val maxIndex = binding.tabLayout.tabCount - 1
                    val initialIndex = initialComponentIndex
                    // A positive index from the arguments wins once and is then removed, so later
                    // list updates keep the user's current page instead of jumping back.
                    val selectedIndex = if (initialIndex > 0) {
                        arguments?.remove("selectedComponentIndex")
                        initialIndex
                    } else {
                        min(binding.viewpager.currentItem, maxIndex)
                    }
                    Timber.tag(LOG_TAG).d("Setting current item to $selectedIndex")

                    // Posted so it runs after the tab changes above are processed; selecting the
                    // tab fires onTabSelected, which moves the pager, and the adapter is refreshed
                    // again.
                    binding.tabLayout.post {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedIndex))
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

        // Lets anyone holding the shared view model move this pager by setting the index; repeated
        // equal values are filtered, so the same move is not applied twice.
        componentListViewModel.selectedComponentIndex.asLiveData()
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { componentIndex ->
                Timber.tag(LOG_TAG).d("Selected component index: $componentIndex")
                binding.viewpager.setCurrentItem(
                    componentIndex,
                    System.currentTimeMillis() - viewCreatedTimestamp > 2000
                )
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset for each new view, so the 2-second animation rule counts from this view's
        // creation.
        viewCreatedTimestamp = System.currentTimeMillis()

        // Each new details map refreshes the adapter, so placeholder pages are dropped and getItem
        // rebuilds them with the detail now present.
        repeatOnViewLifecycle {
            componentListViewModel.componentDetails.collect {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so returning to this screen refreshes the component list and
        // its details.
        componentListViewModel.loadBaseData()

        (activity as NxgFacilityDetailActivity).apply {
            supportActionBar?.title = componentListViewModel.facilityInformation.facilityName
            // With these settings, the home button shows the menu icon rather than acting as back.
            navShouldHomeButtonAsBackButton = false
            supportActionBar?.setHomeButtonEnabled(false)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    /**
     * Only the current page's fragment is resumed; the others stay at most started, and off-screen
     * page fragments may be destroyed with their state saved.
     */
    inner class PagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Replaced as a whole by the list observer, which must call notifyDataSetChanged
         * afterwards so getCount and the pages match.
         */
        var components: List<NxgBaseComponent> = emptyList()

        override fun getCount(): Int = components.size

        override fun getPageTitle(position: Int) = components[position].componentName()

        // Placeholder fragments are recreated on every data change
        override fun getItemPosition(item: Any): Int {
            // POSITION_NONE makes the pager destroy these pages and call getItem again; every
            // other page is kept as it is on each refresh.
            return if (item is EmptyFragment || item is NxgComponentDummyFragment) {
                POSITION_NONE
            } else {
                POSITION_UNCHANGED
            }
        }

        /**
         * Called only when the pager has no fragment for the position, so the choice below is made
         * when a page is first built or rebuilt.
         */
        override fun getItem(position: Int): Fragment {
            val component = components[position]
            Timber.tag(LOG_TAG)
                .d("Creating fragment for position $position and type ${component.type}")
            // The detail comes from the current details map by componentId and is null until that
            // component's detail has loaded.
            val componentDetail =
                componentListViewModel.componentDetails.value[component.componentId]

            when (component.type) {
                NxgComponentType.HEATING_CIRCUIT -> {
                    // A missing detail gives a placeholder page, which is replaced once the
                    // detail arrives.
                    return if (componentDetail != null && !componentDetail.isSPS()) {
                        // A loaded detail that is not SPS gets the room-influence page, and an SPS
                        // detail gets the plain heating-circuit page.
                        NxgComponentHeatingCircuitWithRoomInfluenceFragment.newInstance(
                            facilityName = componentListViewModel.facilityInformation.facilityName,
                            facilityId = componentListViewModel.facilityId,
                            componentId = component.componentId
                        )
                    } else if (componentDetail != null && componentDetail.isSPS()) {
                        NxgComponentHeatingCircuitFragment.newInstance(
                            facilityName = componentListViewModel.facilityInformation.facilityName,
                            facilityId = componentListViewModel.facilityId,
                            componentId = component.componentId
                        )
                    } else {
                        EmptyFragment()
                    }
                }

                NxgComponentType.BOILER -> {
                    return NxgComponentBoilerFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.DHW -> {
                    return NxgComponentDHWFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.BUFFER_TYPE_SYSTEM -> {
                    // The buffer pages also receive the detail as it stands at creation time; a
                    // later detail does not reach an already built page through this call.
                    return NxgComponentBufferFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId,
                        detail = componentListViewModel.componentDetails.value[component.componentId]
                    )
                }

                // BUFFER_TANK uses the same page class as BUFFER_TYPE_SYSTEM.
                NxgComponentType.BUFFER_TANK -> {
                    return NxgComponentBufferFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId,
                        detail = componentListViewModel.componentDetails.value[component.componentId]
                    )
                }

                NxgComponentType.BUFFER_TYPE_SYSTEM_DUAL -> {
                    // The dual buffer type gets its own page class and is given the same
                    // creation-time detail.
                    return NxgComponentBufferDualFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId,
                        detail = componentListViewModel.componentDetails.value[component.componentId]
                    )
                }

                NxgComponentType.DIFFERENCE_CONTROL -> {
                    return NxgComponentDifferentialControlFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.COGENERATION_UNIT -> {
                    return NxgComponentCogenerationUnitFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.WOOD_GASIFICATION_UNIT -> {
                    return NxgComponentWoodGasificationUnitFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.SOLAR -> {
                    return NxgComponentSolarFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.CIRCULATION_PUMP -> {
                    return NxgComponentCirculationPumpFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.THERMOSTAT_CONTROLLER -> {
                    return NxgComponentThermostatFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.AUTONOMOUS_CONSUMER -> {
                    return NxgComponentAutonomousConsumerFragment.newInstance(
                        facilityName = componentListViewModel.facilityInformation.facilityName,
                        facilityId = componentListViewModel.facilityId,
                        componentId = component.componentId
                    )
                }

                NxgComponentType.FWM -> {
                    // FWM, EES and material storage pages are given only the component id, with no
                    // facility name or id.
                    return NxgComponentFWMFragment.newInstance(
                        componentId = component.componentId
                    )
                }

                NxgComponentType.EES -> {
                    return NxgComponentEESFragment.newInstance(
                        componentId = component.componentId
                    )
                }

                NxgComponentType.NETWORK_REGULATION -> return NxgComponentNetworkRegulationFragment.newInstance(
                    facilityName = componentListViewModel.facilityInformation.facilityName,
                    facilityId = componentListViewModel.facilityId,
                    componentId = component.componentId
                )

                NxgComponentType.SYSTEM_SEPARATION -> return NxgComponentSystemSeparationFragment.newInstance(
                    facilityName = componentListViewModel.facilityInformation.facilityName,
                    facilityId = componentListViewModel.facilityId,
                    componentId = component.componentId
                )

                // Any type not listed falls to the dummy page, which counts as a placeholder and
                // so is rebuilt on every adapter refresh.
                NxgComponentType.MATERIAL_STORAGE -> return NxgMaterialStorageFragment.newInstance(
                    componentId = component.componentId
                )

                else -> return NxgComponentDummyFragment.newInstance(
                    facilityName = componentListViewModel.facilityInformation.facilityName,
                    facilityId = componentListViewModel.facilityId,
                    componentId = component.componentId
                )
            }
        }

    }

    /**
     * Created on first access and held by the fragment rather than the view, so a recreated view
     * reuses the same adapter; using childFragmentManager makes the pages child fragments of this
     * fragment.
     */
    val mAdapter: PagerAdapter by lazy { PagerAdapter(childFragmentManager) }

    companion object {
        /**
         * Tag used for all Timber debug output from this fragment and its adapter.
         */
        private const val LOG_TAG = "NxgComponentDetailsFragment"
    }
}
