/*
 * Holds one facility's component list and derives the ignition and remote-control state shown in
 * the UI. loadBaseData fetches the facility info, sets the online flag and loads the component
 * list, and also starts a separate detail load per component that fills componentDetails keyed by
 * id. Apart from isSpsGeneration, every derived LiveData reads only the first component's
 * valueItems map by string key. fetchAndUpdateValueItem posts one item, swaps the result into a
 * copy of that first component and reassigns componentList, so every mapped LiveData recomputes.
 * selectedComponentId combines the index flow with the list and records the chosen id as a side
 * effect.
 */
package at.calbedor.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgErrorItem
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.services.interfaces.NxgComponentInfoService
import at.calbedor.connect.viewModels.BaseViewModel
import at.calbedor.connect.viewModels.ListItemHeaderViewModel
import at.calbedor.connect.viewModels.ListItemViewModel
import at.calbedor.connect.viewModels.NxgValueItemViewModel
import at.calbedor.connect.viewModels.ViewModelState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import timber.log.Timber

class ComponentListViewModel(
        val facilityInformation: FacilityInformation
) : BaseViewModel() {

    val facilityId: Int
        get() = facilityInformation.facilityId

    /**
     * Resolved lazily through Koin on first access, so nothing is looked up until a load or update
     * call runs.
     */
    private val componentService by KoinJavaComponent.inject<NxgComponentInfoService>(NxgComponentInfoService::class.java)

    /**
     * Written only as a side effect of collecting selectedComponentId, so it stays null until that
     * flow is collected with an in-range index.
     */
    var currentSelectedComponentId: Int? = null
    var isServiceFacility: Boolean = false

    override var viewModelState: MutableLiveData<ViewModelState> = MutableLiveData()

    var bottomNavigationBarSelectedItemId: Int = R.id.menu_home

    private val _isOnline = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = _isOnline

    private val _facilityInfo = MutableStateFlow<NxgFacilityInfo?>(null)
    val facilityInfo: StateFlow<NxgFacilityInfo?> = _facilityInfo

    var componentList: MutableLiveData<List<NxgBaseComponent>> = MutableLiveData()
    var selectedErrorItem: MutableLiveData<NxgErrorItem?> = MutableLiveData()

    private val _selectedComponentIndex = MutableStateFlow(0)
    /**
     * Exposed as the mutable flow itself, so callers change the selection by setting its value.
     */
    val selectedComponentIndex = _selectedComponentIndex

    val componentDetails = MutableStateFlow<Map<Int, NxgComponentDetail>>(emptyMap())

    /**
     * Looks at every component, not just the first; an empty list gives false.
     */
    val isSpsGeneration: LiveData<Boolean> = componentList.map { list ->
        if (list.isNotEmpty()) {
            list.any { it.componentId == 1 }
        } else false
    }

    /**
     * Starts as false; for an empty list getOrNull yields null, so both lookups are null and the
     * result is false.
     */
    val isSpsIgnitionAvailable: LiveData<Boolean> = MediatorLiveData(false).apply {
        addSource(componentList) { list ->
            val getIgniteOnffModeParam = list.getOrNull(0)?.valueItems?.get("plantOnOffMode")
            val getIgniteAllowdParam = list.getOrNull(0)?.valueItems?.get("plantRemoteOnOffAllowed")

            value = (getIgniteOnffModeParam?.value != null) || (getIgniteAllowdParam?.value != null)
        }
    }

    /**
     * The ignitionAvailable item counts only when its value is the Boolean true, while either SPS
     * key counts as soon as its value is non-null.
     */
    val ignitionAvailable: LiveData<Boolean> = componentList.map { list ->
        if (list.isNotEmpty()) {
            val old = list[0].valueItems?.get("ignitionAvailable")
            val getIgniteOnffModeParam = list[0].valueItems?.get("plantOnOffMode")
            val getIgniteAllowdParam = list[0].valueItems?.get("plantRemoteOnOffAllowed")

            old?.value == true                                  ||
            getIgniteOnffModeParam?.value != null               ||      // SPS
            getIgniteAllowdParam?.value != null                         // SPS

        } else false
    }

    val ignitionIgnitionActivatedValueItem: LiveData<NxgValueItem?> = componentList.map { list ->
        if (list.isNotEmpty())
            // Falls back to plantOnOffMode when ignitionIgnitionActivated is missing, so SPS
            // plants feed the same item.
            list[0].valueItems?.get("ignitionIgnitionActivated") ?: list[0].valueItems?.get("plantOnOffMode")
        else null
    }

    val ignitionIgnitionCriteria: LiveData<NxgValueItem?> = componentList.map { list ->
        if (list.isNotEmpty())
            list[0].valueItems?.get("ignitionIgnitionCriteria")
        else null
    }

    val ignitionStartTimeIgnition: LiveData<NxgValueItem?> = componentList.map { list ->
        if (list.isNotEmpty())
            list[0].valueItems?.get("ignitionStartTimeIgnition")
        else null
    }

    val ignitionConsumerTempToStartIgnitionDegC: LiveData<NxgValueItem?> = componentList.map { list ->
        if (list.isNotEmpty())
            list[0].valueItems?.get("ignitionConsumerTempToStartIgnitionDegC")
        else null
    }

    /**
     * Only a Boolean true gives true; a numeric plantOnOffMode value such as 1 fails the cast and
     * yields false.
     */
    val ignitionIgnitionActivated: LiveData<Boolean> = ignitionIgnitionActivatedValueItem.map {
        (it?.value as? Boolean) ?: false
    }

    /**
     * Null for an empty list separates "not loaded" from false. Example: plantRemoteOnOffAllowed
     * with value 1 but editable false gives false unless isRemoteControlEnabled is true.
     */
    val isRemoteControlEnabled: LiveData<Boolean?> = componentList.map { list ->
        if (list.isNotEmpty()) {
            val getAllowIgniteParam     = list[0].valueItems?.get("isRemoteControlEnabled")
            val getIgniteOnffModeParam  = list[0].valueItems?.get("plantRemoteOnOffAllowed")

            (getAllowIgniteParam?.value == true) ||
            (getIgniteOnffModeParam != null && getIgniteOnffModeParam.value == 1 && getIgniteOnffModeParam.editable)

        } else null
    }

    /**
     * Each access builds a new combined flow. asFlow emits only after componentList has a value,
     * and an index outside the list, e.g. 2 with two components, emits null.
     */
    val selectedComponentId: Flow<Int?>
        get() = combine(selectedComponentIndex, componentList.asFlow()) { selectedComponentIndex, components ->
            if (selectedComponentIndex >= 0 && selectedComponentIndex < components.size) {
                currentSelectedComponentId = components[selectedComponentIndex].componentId
                components[selectedComponentIndex].componentId
            } else null
        }

    /**
     * If useAll is set but allView is null, this falls back to the grouped listView; if both are
     * null the result is empty.
     */
    fun getListViewItems(componentDetails: NxgComponentDetail, useAll: Boolean): List<ListItemViewModel> {
        val result = mutableListOf<ListItemViewModel>()
        val allView = componentDetails.allView
        val listView = componentDetails.listView

        if (useAll && allView != null) {
            result.addAll(allView.map { NxgValueItemViewModel(it) })
        } else if (listView != null) {
            for (e in listView) {
                val valueItems = e.valueItems
                // Groups with no items are dropped together with their header, so no header is
                // ever shown without rows.
                if (valueItems.isNullOrEmpty()) continue
                result.add(ListItemHeaderViewModel(e.displayText.toString()))
                result.addAll(valueItems.map { NxgValueItemViewModel(it) })
            }
        }
        return result
    }

    fun loadComponentDetails(componentId: Int) {
        viewModelScope.launch {
            try {
                val details = componentService.getComponentDetail(componentId, facilityId)
                // Copying and reassigning gives the StateFlow a new map to emit. Nothing suspends
                // between the read and the write, so concurrent detail loads resuming on the main
                // dispatcher do not overwrite each other's entries.
                val updatedMap = componentDetails.value.toMutableMap()
                updatedMap[componentId] = details
                componentDetails.value = updatedMap
            } catch (e: Exception) {
                // A failed detail load leaves the map unchanged, and the entry for that id stays
                // absent.
                Timber.e(e)
            }
        }
    }

    fun loadBaseData() {
        viewModelScope.launch {
            viewModelState.postValue(ViewModelState.LOADING)
            try {
                _facilityInfo.value = componentService.getFacilityInfo(facilityInformation.facilityId)
                // An error item that is already selected is kept across reloads; only an empty
                // selection gets the first error.
                if (selectedErrorItem.value == null)
                    selectedErrorItem.value = facilityInfo.value?.errorItems?.firstOrNull()

                // A null facility info or any status other than "CONNECTED" counts as offline.
                _isOnline.value = facilityInfo.value?.getConnectionStatus() == "CONNECTED"

                val components = componentService.getComponentList(facilityInformation.facilityId)
                // The detail loads are launched and not awaited, so LOADED is posted before
                // componentDetails fills in.
                components.forEach { component -> loadComponentDetails(component.componentId) }
                componentList.postValue(components)
                viewModelState.postValue(ViewModelState.LOADED)
            } catch (e: Exception) {
                // Any failure in the facility or list calls maps to ERROR, and values loaded
                // earlier stay in place.
                viewModelState.postValue(ViewModelState.ERROR)
            }
        }
    }

    suspend fun fetchAndUpdateValueItem(valueItem: NxgValueItem) {
        // An item without an id is ignored without touching the loading state.
        val key = valueItem.id ?: return
        val newValue = try {
            viewModelState.postValue(ViewModelState.LOADING)
            componentService.postNxgValueItemList(facilityInformation.facilityId, key)
        } catch (e: Throwable) {
            Timber.e(e)
            // A failed post returns the state to LOADED rather than ERROR and leaves the list as
            // it was.
            viewModelState.postValue(ViewModelState.LOADED)
            return
        }

        viewModelState.postValue(ViewModelState.LOADED)

        val all = componentList.value?.toMutableList() ?: return
        val firstComponent = all.firstOrNull() ?: return
        val items = firstComponent.valueItems ?: return

        // The new item is stored under the old item's name, which must equal the map key the
        // derived LiveData read, e.g. "plantOnOffMode".
        val oldValue = valueItem.name ?: return
        val newItems = items.toMutableMap().apply { put(oldValue, newValue) }
        val updatedComponent = firstComponent.copy(valueItems = newItems)

        val newAll = all.toMutableList().apply { this[0] = updatedComponent }
        // Uses setValue, so this must run on the main thread. The new list instance re-triggers
        // every mapped LiveData above.
        componentList.value = newAll
    }

    /**
     * Reads the current snapshot, so it returns null before the list is loaded or when the key is
     * absent.
     */
    fun getIgnitionSpsAllowedValueItem(): NxgValueItem? {
        return componentList.value?.getOrNull(0)?.valueItems?.get("plantRemoteOnOffAllowed")
    }

    fun getIgnitionEditableValueItem(): NxgValueItem? {
        return componentList.value?.getOrNull(0)?.valueItems?.get("plantOnOffMode")
    }
}
