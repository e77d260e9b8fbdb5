/*
 * Loads a facility's info and its component list, and turns the selected component detail into the
 * values a detail screen displays. reloadData posts a loading state and starts two loads that run
 * side by side: a callback-based facility info request and a coroutine API call for the component
 * list. Each load posts its own LOADED or ERROR into the shared viewModelState. Nearly every
 * derived value maps the value items of the "generalView" top-view group of
 * selectedComponentDetail and picks items by name, often accepting several alternative names. Some
 * also combine that list with componentType so that each component type gets its own name set.
 */
package at.calbedor.connect.viewModels.components

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.extensions.QuadrupleLiveData
import at.calbedor.connect.extensions.addSources
import at.calbedor.connect.extensions.combine
import at.calbedor.connect.extensions.toMutableLiveData
import at.calbedor.connect.formatter.DefaultNumberFormatter
import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.model.nxg.NxgFacilityInfo
import at.calbedor.connect.model.nxg.NxgIgnitionType
import at.calbedor.connect.model.nxg.NxgPointOfTimeValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgFacilityInfoService
import at.calbedor.connect.services.NxgGetFacilityInfoCallback
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService
import at.calbedor.connect.viewModels.NxgBaseValueItemViewModel
import at.calbedor.connect.viewModels.ViewModelState
import kotlinx.coroutines.launch

/**
 * Passes the resource manager, user data manager, update service and poller up to
 * NxgBaseValueItemViewModel; the user data manager and facility info service are also kept here
 * for loadSystemInfos.
 */
class NxgComponentDetailViewModel(
    resourceManager: ResourceManager,
    savedStateHandle: SavedStateHandle,
    private val userDataManager: UserDataManager,
    private val nxgFacilityInfoService: NxgFacilityInfoService,
    updateValueItemService: NxgUpdateValueItemService,
    poller: NxgUpdateValueItemPoller
) : NxgBaseValueItemViewModel(resourceManager, userDataManager, updateValueItemService, poller) {

    /**
     * Used only by loadComponentDetails to fetch the component list.
     */
    private val api: APIService = API.retrofitService
    /**
     * Reads the "facilityId" key from the saved state, and yields 0 when the key is absent.
     */
    val facilityId: LiveData<Int> = savedStateHandle.getLiveData("facilityId", 0)
    /**
     * Receives the list returned by getComponentList; nothing in this class reads it back.
     */
    var baseComponentDetailsLiveData = MutableLiveData<List<NxgBaseComponent>>()
    /**
     * Written only by loadSystemInfos, and only when the service returns non-null info.
     */
    private val facilityInfoLiveData = MutableLiveData<NxgFacilityInfo>()

    /**
     * Starts as an empty map rather than null, so readers can look up ids without a null check on
     * the map itself.
     */
    val componentDetails: MutableLiveData<Map<Int, NxgComponentDetail>> =
        MutableLiveData(emptyMap())
    /**
     * Root of every derived top-view value below; when it has no value or no "generalView" group,
     * those values become null, false, or empty strings.
     */
    val selectedComponentDetail = MutableLiveData<NxgComponentDetail>()

    //top view
    private val generalTopViewLiveData =
        selectedComponentDetail.map { it?.topView?.find { it.name == "generalView" }?.valueItems }
    /**
     * Null until a detail is selected; the when blocks below then fall through to their else
     * branch.
     */
    val componentType = selectedComponentDetail.map { it?.componentType }
    val isOnline = MutableLiveData(false)
    /**
     * Yields only the first value item of the "timeScheduleView" group, or null when that group is
     * missing or empty.
     */
    val timeScheduleValueItems =
        selectedComponentDetail.map { it?.topView?.find { it.name == "timeScheduleView" }?.valueItems?.firstOrNull() }
    /**
     * False when nothing is selected, the group is missing, or the group has no items.
     */
    val hasTimeScheduledValues =
        selectedComponentDetail.map { it?.topView?.find { it.name == "timeScheduleView" }?.valueItems?.isNotEmpty() ?: false }


    /**
     * find returns the first item in list order whose name matches any of the accepted names, so
     * the server's item order decides the result, not the order of the names here. A DHW component
     * uses only the two DHW names; every other type, including a null type, uses the four state
     * names.
     */
    val actualState =
        generalTopViewLiveData.combine(componentType).map { (values, componentType) ->
            val isDHWComponent = componentType == NxgComponentType.DHW
            if (!isDHWComponent) {
                return@map values?.find {
                    it.name == "actualState" ||
                            it.name == "hcOperatingState" ||
                            it.name == "boilerOperatingState" ||
                            it.name == "bufferOperatingState"
                }
            } else {
                return@map values?.find { it.name == "dhwTankInformation" || it.name == "dhwOperatingState" }
            }
        }


    /**
     * A null componentType lands in the else branch and searches the generic, heating circuit and
     * boiler mode names.
     */
    val operatingMode = generalTopViewLiveData.combine(componentType).map { (values, componentType) ->
        when (componentType) {
            NxgComponentType.SOLAR -> {
                return@map values?.find { it.name == "solarOperatingMode" }
            }

            NxgComponentType.DHW -> {
                return@map values?.find { it.name == "operatingMode" || it.name == "dhwOperatingMode" }
            }

            else -> {
                return@map values?.find { it.name == "operatingMode" || it.name == "hcOperatingMode" || it.name == "boilerOperatingMode" }
            }
        }
    }

    /**
     * Only a Boolean true counts as active; a missing item, a null value or a non-Boolean value
     * gives false. For SOLAR either of two flags is enough: solarPumpIsComponentActive false plus
     * isSolarActive true gives true.
     */
    val isActive = generalTopViewLiveData.combine(componentType).map { (values, componentType) ->
        when (componentType) {
            NxgComponentType.SOLAR -> {
                ((values?.find { it.name == "solarPumpIsComponentActive" }?.value as? Boolean) == true) ||
                        ((values?.find { it.name == "isSolarActive" }?.value as? Boolean) == true)
            }

            NxgComponentType.DHW -> {
                ((values?.find { it.name == "loadingPumpIsComponentActive" }?.value as? Boolean)
                    ?: false)
            }

            NxgComponentType.HEATING_CIRCUIT -> {
                ((values?.find { it.name == "providerHandleConsumerSourceIsConsumerActive" }?.value as? Boolean)
                    ?: false)
            }

            // find stops at the first item matching either name, so if the provider-active item
            // comes first with false, a true boilerIsFiring later in the list is ignored.
            NxgComponentType.BOILER -> {
                ((values?.find {
                    it.name == "consumerHandleProviderSourceIsProviderActive"
                            || it.name == "boilerIsFiring"
                }?.value as? Boolean) ?: false)
            }

            NxgComponentType.DIFFERENCE_CONTROL -> {
                ((values?.find { it.name == "pumpIsComponentActive" }?.value as? Boolean)
                    ?: false)
            }

            else -> {
                ((values?.find {
                    it.name == "consumerHandleProviderSourceIsProviderActive"
                            || it.name == "boilerIsFiring"
                }?.value as? Boolean) ?: false)
            }
        }
    }

    val boilerTemperature = generalTopViewLiveData.map {
        it?.find { it.name == "checkedSensTempBoilerDegC" || it.name == "boilerTemp" || it.name == "tempBoiler" }
    }

    /**
     * Hidden (null) whenever any item in the group has the value "Logwood" or "LogWoodBoiler",
     * whatever that item's name is; otherwise it is the operationModeManagementOperatingMode item,
     * if present.
     */
    val operationModeManagementOperatingMode =
        generalTopViewLiveData.map {
            val availableMode = it?.firstOrNull {
                it.value == "Logwood"
                        || it.value == "LogWoodBoiler"
            }

            if (availableMode != null) {
                null
            } else {
                val valueItem = it?.find { it.name == "operationModeManagementOperatingMode" }
                valueItem
            }
        }

    val ignitionSpsActivatedValueItem =
        generalTopViewLiveData.map {
            it?.find {
                it.name == "plantOnOffMode"
            }
        }

    /**
     * True when a plantOnOffMode item exists with a non-null value, even a false one; this
     * presence of the item is what selects the plant on/off wording below.
     */
    private val ignitionAvailableSps = this.ignitionSpsActivatedValueItem.map { it?.value != null }

    /**
     * True when ignitionAvailable is Boolean true, or when plantOnOffMode carries any non-null
     * value.
     */
    val ignitionAvailable = generalTopViewLiveData.map {
        val isAvailable = it?.find {
            it.name == "ignitionAvailable"
        }
        val isAvailableSps = it?.find {
            it.name == "plantOnOffMode"
        }
        ((isAvailable?.value as? Boolean) == true) || isAvailableSps?.value != null
    }

    val ignitionActivatedValueItem =
        generalTopViewLiveData.map {
            it?.find {
                it.name == "ignitionIgnitionActivated"
            }
        }

    /**
     * Prefers the plantOnOffMode item and falls back to ignitionIgnitionActivated only when the
     * former is missing.
     */
    val automaticIgnition = generalTopViewLiveData.map {
        val isAvailableSps = it?.find {
            it.name == "plantOnOffMode"
        }

        val isAvailable = it?.find {
            it.name == "ignitionIgnitionActivated"
        }

        isAvailableSps ?: isAvailable
    }

    /**
     * Kept private; it feeds shouldShowTimeScheduleView.
     */
    private val ignitionIgnitionCriteria =
        generalTopViewLiveData.map {
            it?.find {
                it.name == "ignitionIgnitionCriteria"
            }
        }

    /**
     * Recomputed whenever any of the three sources emits. The plant on/off branch wins whenever
     * that item has a value: plantOnOffMode false with ignitionIgnitionActivated true still gives
     * BOILER_INACTIVE. Values are compared with true, so non-Boolean values read as off.
     */
    val ignitionActivatedTextLiveData: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSources(arrayOf<LiveData<*>>(
            ignitionAvailableSps,
            ignitionActivatedValueItem,
            ignitionSpsActivatedValueItem
        )) {
            val isSpsAvailable = ignitionAvailableSps.value ?: false
            val ignitionActivated =
                ignitionActivatedValueItem.value?.value == true
            val ignitionSpsActivated = ignitionSpsActivatedValueItem.value?.value == true
            this.value = if (isSpsAvailable) {
                if (ignitionSpsActivated) {
                    R.string.FACILITY___FACILITY_DETAIL___BOILER_ACTIVE
                } else {
                    R.string.FACILITY___FACILITY_DETAIL___BOILER_INACTIVE
                }
            } else {
                if (ignitionActivated) {
                    R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON
                } else {
                    R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF
                }
            }

        }
    }

    /**
     * The on icon shows if either the plant flag or the ignition flag is Boolean true; otherwise
     * the off icon shows.
     */
    val ignitionActivatedIconLiveData: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSources(arrayOf<LiveData<*>>(ignitionActivatedValueItem, ignitionSpsActivatedValueItem)) {
            val ignitionActivated =
                ignitionActivatedValueItem.value?.value == true
            val ignitionSpsActivated = ignitionSpsActivatedValueItem.value?.value == true
            this.value =
                if (ignitionSpsActivated || ignitionActivated) R.drawable.ic_power_on else R.drawable.ic_power_off
        }
    }

    /**
     * The ignition criteria is read through ignitionIgnitionCriteria.value as an Int and converted
     * with NxgIgnitionType.valueOf; the tuple's third element is not used.
     */
    val shouldShowTimeScheduleView =
        QuadrupleLiveData(componentType, ignitionAvailable, ignitionIgnitionCriteria, hasTimeScheduledValues)
            .map {
                val hasTimeScheduledValuesLocal = it.fourth == true
                val ignitionAvailableLocal = it.second == true
                val isBoiler = it.first == NxgComponentType.BOILER
                val ignitionType =
                    NxgIgnitionType.valueOf(ignitionIgnitionCriteria.value?.value as? Int)
                // for boilers, time schedules are only shown for these ignition criteria
                val predefinedStateHasCorrectIgnitionCriteria = ignitionType in listOfNotNull(
                    NxgIgnitionType.AfterHydraulicRequest,
                    NxgIgnitionType.AfterHydraulicTemperature,
                    NxgIgnitionType.ExternalInput
                )

                // Example: a boiler with schedule items and ignition available, but with a
                // criteria outside the three listed types, gives false. A non-boiler needs only
                // schedule items to be present.
                if (isBoiler) {
                    hasTimeScheduledValuesLocal && ignitionAvailableLocal && predefinedStateHasCorrectIgnitionCriteria
                } else {
                    hasTimeScheduledValuesLocal
                }
            }

    /**
     * A missing value is treated as 0 when matching possibleValues; the result is that entry's
     * displayValue, or null when no entry matches.
     */
    val operatingModeText = generalTopViewLiveData.map {
        val operatingModeValueItem =
            it?.find { it.name == "operatingMode" || it.name == "dhwOperatingMode" }
        val operatingMode = operatingModeValueItem?.value ?: 0
        operatingModeValueItem?.possibleValues?.find { it.value == operatingMode }?.displayValue
    }

    val desiredTemperature: LiveData<NxgValueItem?> = generalTopViewLiveData.map {
        it?.find { it.name == "setpointTempDegC" || it.name == "dhwTempSetpoint" }
    }.toMutableLiveData()

    /**
     * A value that is not a Double is shown as 0.0 with the item's decimal count, or 0 decimals
     * when the item is missing; the unit is then empty, so the text ends with a space.
     */
    val mainTemperature = generalTopViewLiveData.map {
        val desiredTemperature =
            it?.find { it.name == "dhwTankTop" || it.name == "dhwTemp" }
        val formatter = DefaultNumberFormatter(desiredTemperature?.decimal ?: 0)
        val value = desiredTemperature?.value as? Double ?: 0.0
        val formattedValue = formatter.getFormattedValue(value)
        "$formattedValue ${desiredTemperature?.displayUnit.orEmpty()}"
    }

    val desiredRoomTemperatureHeatingPhase = generalTopViewLiveData.map {
        it?.find { it.name == "setpointRoomTemperature" || it.name == "hcRoomTempSetHeat" }
    }.toMutableLiveData()

    val desiredRoomTemperatureCoolingPhase = generalTopViewLiveData.map {
        it?.find { it.name == "setpointRoomTemperatureSetback" || it.name == "hcRoomTempSetSetback" }
    }.toMutableLiveData()

    /**
     * Returns an empty string when neither room temperature item exists, so the view never gets
     * null here.
     */
    val roomTemperature = generalTopViewLiveData.map {
        val roomTemperature =
            it?.find { it.name == "pt1roomTempWithOffsetDegC" || it.name == "hcRoomTemp" }
        roomTemperature?.let { valueItem ->
            val value: Double = (valueItem.value as Double?) ?: 0.0
            val formatter = DefaultNumberFormatter(valueItem.decimal ?: 0)
            val roomTemperatureFormatted = formatter.getFormattedValue(value)
            "$roomTemperatureFormatted ${valueItem.displayUnit}"
        } ?: ""
    }

    /**
     * Holds zero, one or two items, with the forward flow item always ahead of the room influence
     * item when both exist.
     */
    val chartValueItems = generalTopViewLiveData.map {
        val heatingForwardFlow =
            it?.find { it.name == "curveHeatingForwardFlow" || it.name == "hcHcTempM10" }
        val heatingRoomInfluence = it?.find { it.name == "hcHcTempP10" }
        listOfNotNull(heatingForwardFlow, heatingRoomInfluence)
    }

    val heatingCurve = generalTopViewLiveData.map {
        it?.find { it.name == "curveHeatingForwardFlow" || it.name == "hcHcTempM10" }
    }

    val dhwOperatingMode = generalTopViewLiveData.map {
        it?.find { it.name == "dhwOperatingMode" }
    }

    val dhwSetpointTempDegC = generalTopViewLiveData.map {
        it?.find { it.name == "dhwSetpointTempDegC" }
    }

    /**
     * With no matching item both parts are empty, so the result is a single space.
     */
    val boilerPumpFlowSetpointEffective = generalTopViewLiveData.map {
        val valueItem =
            it?.find { it.name == "boilerPumpFlowSetpointEffective" || it.name == "bufferPumpState" }
        val value = valueItem?.value ?: ""
        val unit = valueItem?.displayUnit ?: ""

        "$value $unit"
    }

    /**
     * stateOfChargeLoadingBar takes precedence; bufferChargeBar is used only when the former is
     * absent.
     */
    val stateOfChargeLoadingBar = generalTopViewLiveData.map {
        val stateOfChargeLoadingBar =
            it?.find { it.name == "stateOfChargeLoadingBar" }
        val bufferChargeBar =
            it?.find { it.name == "bufferChargeBar" }
        stateOfChargeLoadingBar ?: bufferChargeBar
    }

    val stateOfChargePercent = generalTopViewLiveData.map {
        it?.find { it.name == "stateOfChargePerc" }
    }

    val bufferChargeBar = generalTopViewLiveData.map {
        it?.find { it.name == "bufferChargeBar" }
    }

    val currentTempDegC = generalTopViewLiveData.map {
        it?.find { it.name == "mainProviderMainProviderProviderHandleProviderSinkActualTemperatureDegC" }
    }

    val minTemperatureFeederDegC: LiveData<NxgValueItem?> = generalTopViewLiveData.map {
        it?.find { it.name == "minTemperatureFeederDegC" }
    }.toMutableLiveData()

    val maxTemperatureReferenceDegC: LiveData<NxgValueItem?> = generalTopViewLiveData.map {
        it?.find { it.name == "maxTemperatureReferenceDegC" }
    }.toMutableLiveData()

    val actualFeederTempDegC: LiveData<NxgValueItem?> = generalTopViewLiveData.map {
        it?.find { it.name == "actualFeederTempDegC" }
    }.toMutableLiveData()

    val actualReferenceTempDegC: LiveData<NxgValueItem?> = generalTopViewLiveData.map {
        it?.find { it.name == "actualReferenceTempDegC" }
    }.toMutableLiveData()

    val pumpFlowSetpointEffective = generalTopViewLiveData.map {
        it?.find { it.name == "pumpFlowSetpointEffective" }
    }

    /**
     * The accepted names depend on the type: DHW also accepts its state and tank items, a heating
     * circuit accepts only timeInformation, and every other type also accepts actualState.
     */
    private val timeInformation = generalTopViewLiveData.combine(componentType).map { (values, componentType) ->
        if (componentType == NxgComponentType.DHW) {
            return@map values?.find { it.name == "dhwOperatingState" || it.name == "dhwTankInformation" || it.name == "timeInformation" }
        } else if (componentType == NxgComponentType.HEATING_CIRCUIT) {
            return@map values?.find { it.name == "timeInformation" }
        } else {
            return@map values?.find { it.name == "timeInformation" || it.name == "actualState" }
        }
    }

    /**
     * Null when no item is found. With a blank displayText the result is the trimmed displayValue
     * or an empty string. Otherwise displayText is followed by displayValue, or by the
     * possibleValues label matching the raw value: displayText "Comfort", blank displayValue,
     * value 2 and a possible value 2 labelled "Eco" give "Comfort Eco".
     */
    val timeInformationText = timeInformation.map { timeInfo ->
        if (timeInfo == null) return@map null

        val displayText = timeInfo.displayText?.trim().orEmpty()
        if (displayText.isEmpty()) return@map timeInfo.displayValue?.trim().orEmpty()

        val tail = timeInfo.displayValue?.trim().orEmpty()
            .ifEmpty {
            val raw = timeInfo.value
            timeInfo.possibleValues?.firstOrNull { it.value == raw }?.displayValue.orEmpty()
            }

        "$displayText $tail".trim()
    }

    /**
     * The timeInformationText value is used as an index into possibleValues; a non-Int value falls
     * back to index 0. The time is appended only when timeInformationShowPointOfTime is Boolean
     * true.
     */
    val heatingPhaseEES = generalTopViewLiveData.map {
        val displayTextValueItem =
            it?.find { it.name == "timeInformationText" }
        val showTimeInformationPointOfTimeValueItem =
            it?.find { it.name == "timeInformationShowPointOfTime" }
        val timeInformationPointOfTime =
            it?.find { it.name == "timeInformationPointOfTime" }
        val timeInformationPointOfTimeValue =
            timeInformationPointOfTime?.value as? NxgPointOfTimeValue
        val index = displayTextValueItem?.value as? Int
        val heating = displayTextValueItem?.possibleValues?.getOrNull(index ?: 0)?.displayValue
        val isVisible = showTimeInformationPointOfTimeValueItem?.value == true
        if (isVisible) {
            val hour = timeInformationPointOfTimeValue?.hour ?: 0
            // An hour of 24 or more wraps to 0: hour 24 and min 5 give "00:05".
            val hour24Value = if (hour >= 24) 0 else hour
            val min = timeInformationPointOfTimeValue?.min ?: 0
            "$heating ${formatNumberToTime(hour24Value)}:${formatNumberToTime(min)}"
        } else {
            heating
        }
    }

    /**
     * Pads single-digit values with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    fun formatNumberToTime(number: Int): String {
        return (if (number <= 9) "0" else "") + number
    }

    val demandTemperatureDemandTemperature = generalTopViewLiveData.map {
        it?.find { it.name == "demandTemperatureDemandTemperature" }
    }

    /**
     * Reads the current list once instead of observing it, so it returns null if nothing has been
     * selected yet.
     */
    fun getIgnitionSpsAllowedValueItem(): NxgValueItem? {
        return generalTopViewLiveData.value?.find {
            it.name == "plantRemoteOnOffAllowed"
        }
    }

    /**
     * The reloading flag only picks RELOADING over LOADING. Both loads then report into the same
     * viewModelState, each posting its own LOADED or ERROR. postValue delivers on the main thread,
     * and when several values are posted before delivery, only the last one is seen.
     */
    override fun reloadData(facilityId: Int, componentId: Int, reloading: Boolean) {
        if (reloading) {
            viewModelState.postValue(ViewModelState.RELOADING)
        } else {
            viewModelState.postValue(ViewModelState.LOADING)
        }

        loadSystemInfos(facilityId)
        loadComponentDetails(facilityId)
    }

    private fun loadSystemInfos(facilityId: Int) {
        Log.e("NxgComponentDetailViewModel", "we're loading system infos")

        // The service call is keyed by the current user's id together with the facility.
        val userId = userDataManager.userData.id

        nxgFacilityInfoService.getFacilityInfoData(
            userId,
            facilityId,
            object : NxgGetFacilityInfoCallback {
                override fun onFacilityInfoDataRetrieved(nxgFacilityInfo: NxgFacilityInfo?) {
                    // A null result leaves facilityInfoLiveData unchanged, yet the state still
                    // moves to LOADED.
                    nxgFacilityInfo?.also {
                        facilityInfoLiveData.postValue(it)
                    }
                    viewModelState.postValue(ViewModelState.LOADED)
                }

                // A service error and invalid credentials both end in the same ERROR state.
                override fun onFacilityInfoDataError(errorMessage: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

            }
        )
    }

    private fun loadComponentDetails(facilityId: Int) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                // The list is posted before LOADED, so observers of the state find the new list
                // already queued.
                baseComponentDetailsLiveData.postValue(api.getComponentList(facilityId))
                viewModelState.postValue(ViewModelState.LOADED)
            } catch (ex: Exception) {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        }
    }
}
