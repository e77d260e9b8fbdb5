/*
 * Base fragment for one component's detail screen. It inflates a shared layout holding a
 * swipe-refresh and a value list that does not scroll on its own, then inflates the subclass's
 * layout into a ViewStub. Component details come from the activity-scoped ComponentListViewModel,
 * are copied into this fragment's NxgComponentDetailViewModel, and are also turned into list rows
 * for the adapter. An edit starts in openEditDialogForValueItem, which picks a dialog and
 * registers this fragment as its listener, so changes come back through onValueItemChanged(s) and
 * go to the view model. The visible and hasInflated flags decide whether onCreateView or
 * onViewCreated inflates the stub.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogFragment
import at.calbedor.connect.customViews.valueItems.NxgStringListValueDialogFragment
import at.calbedor.connect.customViews.valueItems.OnValueItemChangedListener
import at.calbedor.connect.databinding.FragmentNxgBaseComponentBinding
import at.calbedor.connect.databinding.ItemNxgComponentDetailBinding
import at.calbedor.connect.databinding.ItemNxgComponentHeaderBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.NxgValueItemType
import at.calbedor.connect.viewModels.ListItemHeaderViewModel
import at.calbedor.connect.viewModels.ListItemViewModel
import at.calbedor.connect.viewModels.NxgValueItemViewModel
import at.calbedor.connect.viewModels.ViewModelState
import at.calbedor.connect.viewModels.components.NxgComponentDetailViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Subclasses supply layoutResId and onCreateViewAfterViewStubInflated; componentId is read from
 * the fragment arguments.
 */
abstract class NxgBaseComponentFragment :  NxgBaseFragment<NxgComponentDetailViewModel>(), OnValueItemChangedListener {
    /**
     * The JvmName is required because the property's generated getter would otherwise share the
     * JVM signature getViewModel() with the override below.
     */
    @get:JvmName("viewModelProperty") val viewModel by viewModel<NxgComponentDetailViewModel>()
    override fun getViewModel() = viewModel
    /**
     * Read from the activity's intent on every access, so it throws if the fragment is not
     * attached; it is only used as the creation parameter below.
     */
    private val facilityInformation: FacilityInformation
        get() {
            val intent = requireActivity().intent
            return intent.getFacilityInformation()
        }

    /**
     * Activity-scoped, so every component fragment in the same activity shares one instance; the
     * parameter is only needed when Koin creates it.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel {parametersOf(facilityInformation)}
    /**
     * Reads the current online flag; openOperatingModeDialog opens nothing while this is false.
     */
    private val isFacilityEditingEnabled: Boolean
        get() = componentListViewModel.isOnline.value
    /**
     * Stays 0 until onCreate runs, and Bundle.getInt also yields 0 when the argument is missing;
     * it is the key into the componentDetails map and the id passed to heating-times navigation.
     */
    protected var componentId = 0

    /**
     * Subclasses override this to expose a view whose visibility follows the online and
     * remote-control flags.
     */
    open val ignitionChevron: View?
        get() = null

    /**
     * Subclasses may assign this; while it is null, the online collector skips it.
     */
    open var operationModeChevron: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            componentId = it.getInt(ARG_COMPONENT_ID)
        }
    }

    /** The resource ID of the layout to be inflated in the `<ViewStub>` */
    protected abstract var layoutResId: Int

    // Called when the view stub is inflated
    protected abstract fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    )

    /** The view stub in the root view */
    private var mViewStub: ViewStub? = null

    /** The saved instance bundle to reuse in `onCreateViewAfterViewStubInflated`  */
    private var mSavedInstanceState: Bundle? = null

    /** Will be set to `true` after `onCreateViewAfterViewStubInflated` is called  */
    private var hasInflated = false

    /**
     * Set to `true` in `onViewCreated` and reset in `onPause`; the view stub is only inflated
     * in `onCreateView` while this is `true`.
     */
    private var visible = false

    /**
     * Builds the shared layout, wires the adapter and refresh, and inflates the subclass stub only
     * if the fragment is already marked visible.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentNxgBaseComponentBinding>(
            layoutInflater, R.layout.fragment_nxg_base_component, container, false)
        // Binds the layout to this fragment's view model, and uses the view lifecycle so bound
        // LiveData stops updating after onDestroyView.
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        // the layout manager of the value list does not scroll vertically
        val nxgValuesRecyclerView = binding.recyclerView
        val valueItemAdapter = ValueItemAdapter()
        // Stable IDs stay off, because getItemId can repeat: a header uses the hash of its title,
        // and an item uses the hash of its valueItem id, or 0 when the id is null.
        valueItemAdapter.setHasStableIds(false)

        nxgValuesRecyclerView.adapter = valueItemAdapter
        nxgValuesRecyclerView.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        binding.swiperefresh.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        // The component details reload only for a positive selected id (a null id becomes 0 and is
        // skipped); the detail view model reloads in every case.
        binding.swiperefresh.setOnRefreshListener {
            val id = componentListViewModel.currentSelectedComponentId
            if((id ?: 0) > 0) {
                componentListViewModel.loadComponentDetails(id!!)
            }
            viewModel.reloadData(componentListViewModel.facilityId, -1, true)
        }

        mViewStub = binding.topView.viewStub
        mSavedInstanceState = savedInstanceState
        // The layout must be set before inflate(), since a ViewStub with no layout resource cannot
        // inflate.
        mViewStub?.layoutResource = layoutResId
        // A ViewStub can inflate only once, because it removes itself from its parent; hasInflated
        // stops a second call on the same view.
        if (visible && !hasInflated) {
            val inflatedView = mViewStub!!.inflate()
            onCreateViewAfterViewStubInflated(inflatedView!!, mSavedInstanceState)
            hasInflated = true
        }

        return binding.root
    }

    /**
     * Called from onViewCreated, so viewLifecycleOwner exists and every observer ends with the
     * view.
     */
    private fun setupObservers(binding: FragmentNxgBaseComponentBinding) {
        // Each state goes to the hosting activity's progress bar. On UPDATED, both the detail data
        // and the selected component's details reload; 0 is passed when no component is selected.
        viewModel.viewModelState.observe(viewLifecycleOwner) { state ->
            (activity as? NxgFacilityDetailActivity)?.showProgressBar(state)
            when (state) {
                ViewModelState.UPDATED -> {
                    viewModel.reloadData(componentListViewModel.facilityId, -1, true)
                    componentListViewModel.loadComponentDetails(componentListViewModel.currentSelectedComponentId ?: 0)
                }
                else -> {
                }
            }
        }

        // Both collectors are launched as separate coroutines, so one suspending collect does not
        // block the other.
        repeatOnViewLifecycle {
            launch {
                // postValue queues the value for the main thread. The operation-mode chevron shows
                // whenever the device is online. The ignition chevron also needs
                // isRemoteControlEnabled to be exactly true, so online with a null flag hides it.
                componentListViewModel.isOnline.collect { online ->
                    viewModel.isOnline.postValue(online)
                    operationModeChevron?.visibility = if (online)
                        View.VISIBLE else View.GONE
                    ignitionChevron?.visibility = if (online && componentListViewModel.isRemoteControlEnabled.value == true)
                        View.VISIBLE else View.GONE
                }
            }
            launch {
                // details maps component ids to detail objects; when componentId is not in the
                // map, the view model receives null and the list keeps its previous rows.
                componentListViewModel.componentDetails.collect { details ->
                    val componentDetailViewModel = details[componentId]
                    viewModel.componentDetails.postValue(details)
                    viewModel.selectedComponentDetail.postValue(componentDetailViewModel)

                    componentDetailViewModel?.let {
                        (binding.recyclerView.adapter as ValueItemAdapter).items =
                            componentListViewModel.getListViewItems(it, false)
                    }
                }
            }
        }
    }

    /**
     * Wraps the single operating-mode item in a list, so showEditDialog picks its dialog by the
     * item's type.
     */
    open fun openOperatingModeDialog() {
        if (isFacilityEditingEnabled && viewModel.operatingMode.value != null) {
            openEditDialogForValueItem(
                listOf(viewModel.operatingMode.value!!),
                getString(R.string.DIALOGS___EDIT_COMPONENT_VALUE___OPERATING_MODE_TYPES)
            )
        }
    }

    /**
     * Marks the fragment visible and inflates the stub if onCreateView did not, then wires the
     * click handler and observers; findBinding returns null if the view is not a data-binding
     * root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.findBinding<FragmentNxgBaseComponentBinding>(view)
        // always inflate here in case it did not happen in onCreateView
        visible = true
        if (mViewStub != null && !hasInflated) {
            val inflatedView = mViewStub!!.inflate()
            onCreateViewAfterViewStubInflated(inflatedView!!, mSavedInstanceState)
            hasInflated = true
        }

        // Navigation only happens when the host is an NxgFacilityDetailActivity; otherwise the
        // click does nothing.
        binding?.rlHeatingEdit?.setOnClickListener {
            (activity as? NxgFacilityDetailActivity)?.navigateToHeatingTimes(componentId)
        }

        // Observers need the binding to reach the adapter, so without one they are never set up.
        binding ?: return
        setupObservers(binding)
    }

    /**
     * The next view gets a new ViewStub, so the flag must be cleared for that stub to inflate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hasInflated = false
    }

    /**
     * Clearing visible means a view created while paused waits for onViewCreated before inflating
     * the stub.
     */
    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onDetach() {
        super.onDetach()
        hasInflated = false
    }

    /**
     * Ignores a null item and a facility id of 0. The debounced path calls cancelRunningJob first,
     * then schedules the update; the direct path sends it at once.
     */
    override fun onValueItemChanged(newValueItem: NxgValueItem?, useDebouncing: Boolean) {
        timber.log.Timber.d("onValueItemChanged: $newValueItem")
        newValueItem ?: return
        val facilityId = componentListViewModel.facilityId
        if (facilityId == 0) return
        if (useDebouncing) {
            viewModel.cancelRunningJob()
            viewModel.updateValueItemWithDebounce(facilityId , newValueItem)
        } else {
            viewModel.updateValueItem(facilityId, newValueItem)
        }
    }

    /**
     * Same flow as onValueItemChanged, applied to several items at once.
     */
    override fun onValueItemsChanged(newValueItems: List<NxgValueItem>, useDebouncing: Boolean) {
        timber.log.Timber.d("onValueItemsChanged: $newValueItems")
        newValueItems ?: return
        val facilityId = componentListViewModel.facilityId
        if (facilityId == 0) return
        if (useDebouncing) {
            viewModel.cancelRunningJob()
            viewModel.updateValueItemsWithDebounce(facilityId , newValueItems)
        } else {
            viewModel.updateValueItems(facilityId, newValueItems)
        }
    }

    /**
     * all { } is true for an empty list, so an empty list passes this check and then reaches
     * showEditDialog, which opens nothing for size 0. A blocked edit shows an error only when a
     * non-empty reason exists; otherwise it returns silently.
     */
    fun openEditDialogForValueItem(valueItems: List<NxgValueItem>, defaultTitle: String) {
        timber.log.Timber.d("openEditDialogForValueItem: $valueItems")
        val editable = valueItems.all { it.editable }
        if (editable == false) {
            if(valueItems.notEditableReason()?.isNotEmpty() == true) {
                UiHelper.showErrorDialog(requireContext(), valueItems.notEditableReason()!!)
            }
            return
        }
        // With a warning, showEditDialog is passed as the confirm dialog's callback instead of
        // being called directly.
        if (valueItems.editWarningReason() != null) {
            UiHelper.showConfirmDialog(requireContext(), valueItems.editWarningReason()!!, {
                showEditDialog(valueItems, defaultTitle)
            })
        } else {
            showEditDialog(valueItems, defaultTitle)
        }
    }

    /**
     * Two items open the heating-curve dialog, with the first item as minimum and the second as
     * maximum. One item is dispatched by its type. Any other count, for example 3, opens nothing.
     */
    private fun showEditDialog(valueItems: List<NxgValueItem>, defaultTitle: String) {
        if (valueItems.size == 2) {
            showEditHeatingCurveDialog(valueItems[0], valueItems[1], defaultTitle)
        } else if (valueItems.size == 1) {
            when (valueItems.first().type) {
                NxgValueItemType.STRING_LIST_VALUE -> {
                    showEditDialogForStringListValueItem(valueItems.first(), defaultTitle)
                }
                NxgValueItemType.POINT_ARRAY_VALUE -> {
                    showEditHeatingCurveDialog(valueItems.first(), defaultTitle)
                }
                else -> {
                    Log.e(TAG, "Not implemented yet")
                }
            }
        }
    }

    /**
     * The item's displayText is the title, and defaultTitle is used when it is null. The dialog
     * goes to childFragmentManager, so it belongs to this fragment, and it reports back to this
     * fragment through the listener.
     */
    private fun showEditDialogForStringListValueItem(
        valueItem: NxgValueItem,
        defaultTitle: String
    ) {
        val viewTitle = valueItem.displayText ?: defaultTitle
        val editListDialogFragment =
            NxgStringListValueDialogFragment.newInstance(viewTitle, valueItem)
        editListDialogFragment.onValueItemChangedListener = this
        editListDialogFragment.show(childFragmentManager, "dialog")
    }

    /**
     * The title comes from the minimum item; the maximum item's displayText is never used.
     */
    private fun showEditHeatingCurveDialog(
        minValueItem: NxgValueItem,
        maxValueItem: NxgValueItem,
        defaultTitle: String
    ) {
        val viewTitle = minValueItem.displayText ?: defaultTitle
        val editHeatingCurveDialogFragment = NxgEditHeatingCurveDialogFragment.newInstance(
            viewTitle,
            minValueItem,
            maxValueItem
        )
        editHeatingCurveDialogFragment.onValueItemChangedListener = this
        editHeatingCurveDialogFragment.show(childFragmentManager, "dialog")
    }

    private fun showEditHeatingCurveDialog(valueItem: NxgValueItem, defaultTitle: String) {
        val viewTitle = valueItem.displayText ?: defaultTitle
        val editHeatingCurveDialogFragment = NxgEditHeatingCurveDialogFragment.newInstance(viewTitle, valueItem)
        editHeatingCurveDialogFragment.onValueItemChangedListener = this
        editHeatingCurveDialogFragment.show(childFragmentManager, "dialog")
    }

    /**
     * The view-type constants must equal the type values of ListItemViewModel, because
     * getItemViewType returns the item's type unchanged.
     */
    companion object {
        private const val ARG_COMPONENT_ID = "componentId"
        private const val TAG = "NxgBaseComponentFragment"
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
    }

    /**
     * Shows the header and value rows built by componentListViewModel.getListViewItems for the
     * selected component.
     */
    inner class ValueItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment replaces the whole list and calls notifyDataSetChanged, so every row
         * rebinds on each componentDetails emission.
         */
        var items: List<ListItemViewModel>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any view type other than the two constants throws.
            when (viewType) {
                ITEM_VIEW_TYPE_HEADER -> {
                    val binding : ItemNxgComponentHeaderBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_nxg_component_header,
                        parent, false)
                    return HeaderViewHolder(binding)
                }
                ITEM_VIEW_TYPE_ITEM -> {
                    val binding : ItemNxgComponentDetailBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_nxg_component_detail,
                        parent, false)
                    return DetailViewHolder(binding)
                }
                else -> {
                    throw RuntimeException("Invalid view type")
                }
            }
        }

        /**
         * The casts assume header rows are ListItemHeaderViewModel and item rows are
         * NxgValueItemViewModel; a mismatch throws ClassCastException.
         */
        override fun getItemId(position: Int): Long {
            val valueViewModel = items?.get(position)
            val value =
                when (getItemViewType(position)) {
                    ITEM_VIEW_TYPE_HEADER -> {
                        (valueViewModel as ListItemHeaderViewModel).title.hashCode()
                    }
                    ITEM_VIEW_TYPE_ITEM -> {
                        (valueViewModel as NxgValueItemViewModel).valueItem.id?.hashCode() ?: 0
                    }
                    else -> {
                        throw RuntimeException("Invalid view type")
                    }
                }
            return value.toLong()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // items cannot be null here, because getItemCount returns 0 while it is null, so no
            // row is bound.
            val valueViewModel = items?.get(position)
            when (getItemViewType(position)) {
                ITEM_VIEW_TYPE_HEADER -> {
                    val headerViewHolder: HeaderViewHolder = holder as HeaderViewHolder
                    headerViewHolder.bind(valueViewModel as ListItemHeaderViewModel)
                }
                ITEM_VIEW_TYPE_ITEM -> {

                    val valueItemViewHolder: DetailViewHolder = holder as DetailViewHolder
                    valueItemViewHolder.bind(valueViewModel as NxgValueItemViewModel)
                }
                else -> {
                    throw RuntimeException("Invalid view type")
                }
            }
        }

        /**
         * Returns 0 before the first componentDetails emission sets items.
         */
        override fun getItemCount() = items?.size ?: 0

        inner class HeaderViewHolder(private val binding: ItemNxgComponentHeaderBinding)
            : RecyclerView.ViewHolder(binding.root) {
            fun bind(listItem: ListItemHeaderViewModel) {
                binding.headerViewModel = listItem
            }
        }

        inner class DetailViewHolder(private val binding: ItemNxgComponentDetailBinding)
            : RecyclerView.ViewHolder(binding.root) {
            fun bind(listItem: NxgValueItemViewModel) {
                binding.valueItem = listItem
            }
        }

        /**
         * A row whose type is null is treated as a header.
         */
        override fun getItemViewType(position: Int): Int {
            return items?.get(position)?.type ?: ITEM_VIEW_TYPE_HEADER
        }
    }
}
