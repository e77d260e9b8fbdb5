/*
 * Edits the weekly heating schedule of one component. reloadData fills valueItem from the
 * component detail service, and the view sets selectedDay. From these two, selectedTimeFrames
 * builds an editable list of that weekday's frames. Each add, remove or update changes that list
 * in place, calls notifyObserver, and then reruns validation, which fills four per-slot error
 * flows that isValidForm reduces to one flag. updateTimeFrames merges the edited frames into the
 * full schedule for the chosen days and passes the item to the base class's updateValueItem.
 */
package at.calbedor.connect.viewModels.heatingTimes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.extensions.combine
import at.calbedor.connect.extensions.notifyObserver
import at.calbedor.connect.extensions.toMutableLiveData
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgTimeFrame
import at.calbedor.connect.model.nxg.NxgTimeFrameEntry
import at.calbedor.connect.model.nxg.NxgTimeFrameValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgComponentDetailCallback
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService
import at.calbedor.connect.viewModels.NxgBaseValueItemViewModel
import at.calbedor.connect.viewModels.ViewModelState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class NxgEditHeatingTimesViewModel(
    val resourceManager: ResourceManager,
    private val userDataManager: UserDataManager,
    private val componentDetailService: NxgComponentDetailService,
    updateValueItemService: NxgUpdateValueItemService,
    poller: NxgUpdateValueItemPoller)
    : NxgBaseValueItemViewModel(resourceManager, userDataManager, updateValueItemService, poller) {

    /**
     * Holds the whole schedule item. Edits to selectedTimeFrames are not copied back into it until
     * updateTimeFrames runs.
     */
    val valueItem = MutableLiveData<NxgValueItem?>()
    val selectedDay = MutableLiveData<Int?>()

    /**
     * One error text for each of the first four list positions, where null means that slot is
     * fine.
     */
    val timeFrame1Error = MutableStateFlow<String?>(null)
    val timeFrame2Error = MutableStateFlow<String?>(null)
    val timeFrame3Error = MutableStateFlow<String?>(null)
    val timeFrame4Error = MutableStateFlow<String?>(null)

    /**
     * Rebuilt whenever valueItem or selectedDay changes, and toMutableList gives the edit methods
     * a fresh list each time. Any unsaved edits are therefore replaced by the stored frames when
     * either source changes.
     */
    val selectedTimeFrames = valueItem.combine(selectedDay).map { (valueItem, selectedDay) ->
        if (valueItem != null && selectedDay != null)
            getTimesFramesForWeekday(valueItem, selectedDay)?.toMutableList()
        else
            null
    }.toMutableLiveData()

    /**
     * Stays true only while all four error flows are null. stateIn needs a starting value, so the
     * same check is run once, synchronously, on the flows' current values.
     */
    val isValidForm = combine(
        timeFrame1Error,
        timeFrame2Error,
        timeFrame3Error,
        timeFrame4Error) { timeFrame1Error, timeFrame2Error, timeFrame3Error, timeFrame4Error ->
        listOf(timeFrame1Error, timeFrame2Error, timeFrame3Error, timeFrame4Error)
            .filterNotNull()
            .isEmpty()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf(
            timeFrame1Error.value,
            timeFrame2Error.value,
            timeFrame3Error.value,
            timeFrame4Error.value)
            .filterNotNull()
            .isEmpty())

    /**
     * With fewer than four frames, or no list at all, the button is offered. This matches the four
     * error slots that validation fills.
     */
    val shouldShowAdditionalHeatingPhaseButton =
        selectedTimeFrames.map { selectedTimeFrames ->
            selectedTimeFrames == null || selectedTimeFrames.size < 4
        }

    /**
     * Posts RELOADING or LOADING first, so the view can tell a refresh from a first load, then
     * waits for one of the three callbacks.
     */
    override fun reloadData(
        facilityId: Int,
        componentId: Int,
        reloading: Boolean) {
        val userId = userDataManager.userData.id

        if (reloading)
            viewModelState.postValue(ViewModelState.RELOADING)
        else
            viewModelState.postValue(ViewModelState.LOADING)

        componentDetailService.loadComponent(
            userId,
            facilityId,
            componentId,
            false,
            object : NxgComponentDetailCallback {
                override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {
                    // Takes the first value item of the top view named "timeScheduleView". If no
                    // such view exists, the chain posts null.
                    valueItem.postValue(
                        componentDetails
                            .topView
                            ?.firstOrNull { it.name == "timeScheduleView" }
                            ?.valueItems
                            ?.get(0))
                    viewModelState.postValue(ViewModelState.LOADED)
                }

                override fun onError() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
    }

    /**
     * postValue applies both values later on the main thread. Code that reads selectedDay.value
     * straight after this call may still see the old day.
     */
    fun setSelectedDay(valueItem: NxgValueItem?, selectedDay: Int) {
        this.valueItem.postValue(valueItem)
        this.selectedDay.postValue(selectedDay)
    }

    /**
     * The new frame runs from 00:00 to 00:00. It passes isValidTimeFrame, never overlaps, and
     * counts as empty, so saving drops it unless the user changes it. If there is no day or no
     * list, nothing is added, but validation still runs.
     */
    fun addTimeFrame() {
        selectedDay.value?.let { selectedDay ->
            val newTimeFrame = NxgTimeFrame(
                NxgTimeFrameEntry(0, 0, selectedDay),
                NxgTimeFrameEntry(0, 0, selectedDay))
            selectedTimeFrames.value?.add(newTimeFrame)

            selectedTimeFrames.notifyObserver()
        }

        validateTimeFrames()
    }

    /**
     * Frames after the index move down one place, so every slot's error is worked out again.
     */
    fun removeTimeFrame(index: Int) {
        selectedTimeFrames.value?.let { selectedTimeFrames ->
            selectedTimeFrames.removeAt(index)
            this.selectedTimeFrames.notifyObserver()
        }

        validateTimeFrames()
    }

    fun updateTimeFrame(
        timeFrameIndex: Int,
        selectedHour: Int,
        selectedMinute: Int,
        endTime: Boolean) {
        // Picking 00:00 as an end time is stored as 24:00, which is 1440 minutes. A frame from
        // 22:00 (1320) to midnight therefore stays valid, because 1320 < 1440.
        selectedDay.value?.let { selectedDay ->
            if (endTime) {
                // An end time of exactly midnight is stored as hour 24
                val hour =
                    if (selectedHour == 0 && selectedMinute == 0)
                        24
                    else
                        selectedHour

                val endTime =
                    NxgTimeFrameEntry(
                        hour, selectedMinute, selectedDay)

                // Replaces the entry on the existing frame object, so the list itself keeps the
                // same identity.
                selectedTimeFrames.value?.apply {
                    get(timeFrameIndex).endTime = endTime
                }
            }
            else {
                val startTime =
                    NxgTimeFrameEntry(selectedHour, selectedMinute, selectedDay)

                selectedTimeFrames.value?.apply {
                    get(timeFrameIndex).startTime = startTime
                }
            }

            selectedTimeFrames.notifyObserver()
        }

        validateTimeFrames()
    }

    /**
     * Slots past the end of the list get a null frame. That frame fails neither check, so its
     * error is cleared.
     */
    private fun validateTimeFrames() {
        selectedTimeFrames.value?.let { timeFrames ->
            val overlappingTimeFrames = getOverlappingTimeFrames(timeFrames)

            validateTimeFrame(timeFrames.getOrNull(0), timeFrame1Error, overlappingTimeFrames)
            validateTimeFrame(timeFrames.getOrNull(1), timeFrame2Error, overlappingTimeFrames)
            validateTimeFrame(timeFrames.getOrNull(2), timeFrame3Error, overlappingTimeFrames)
            validateTimeFrame(timeFrames.getOrNull(3), timeFrame4Error, overlappingTimeFrames)
        }
    }

    /**
     * The from/to check runs first, so a frame that is both reversed and overlapping shows only
     * the from/to message.
     */
    private fun validateTimeFrame(timeFrame: NxgTimeFrame?, errorStateFlow: MutableStateFlow<String?>, overlappingTimeFrames: List<NxgTimeFrame>) {
        if (timeFrame != null
            && !timeFrame.isValidTimeFrame()) {
            errorStateFlow.value = resourceManager.getString(R.string.COMPONENTS___TIME_SELECTOR___ERROR_FROM_TO)
        } else if (overlappingTimeFrames.contains(timeFrame)) {
            errorStateFlow.value = resourceManager.getString(R.string.COMPONENTS___TIME_SELECTOR___ERROR_OVERLAPPING)
        } else {
            errorStateFlow.value = null
        }
    }

    /**
     * Every ordered pair is tested, so one frame can appear more than once. The result is only
     * used with contains, so duplicates do no harm.
     */
    private fun getOverlappingTimeFrames(timeFrames: List<NxgTimeFrame>): List<NxgTimeFrame> {
        val overlappingTimeFrames = mutableListOf<NxgTimeFrame>()

        // Testing both orders matters because overlaps only checks whether the other frame's
        // endpoints fall inside this one. A frame that wholly encloses another is caught by the
        // reversed call.
        timeFrames.forEach { outerTimeFrame ->
            timeFrames.forEach { innerTimeFrame ->
                if (outerTimeFrame.overlaps(innerTimeFrame)) {
                    overlappingTimeFrames.add(outerTimeFrame)
                    overlappingTimeFrames.add(innerTimeFrame)
                }
            }
        }

        return overlappingTimeFrames
    }

    /**
     * Empty 00:00–00:00 frames are removed before the schedule value is replaced on the loaded
     * item.
     */
    fun updateTimeFrames(facilityId: Int, selectedDays: MutableList<Int>) {
        valueItem.value?.let { valueItem ->
            val newTimeFrames = buildTimeFrames(selectedDays)
                .filter { !it.isEmpty() }

            valueItem.value = NxgTimeFrameValue(newTimeFrames)

            updateValueItem(facilityId, valueItem)
        }
    }

    /**
     * Copies the edited frames onto every selected weekday, then keeps the stored frames of all
     * other days. For example, editing Monday's frames with selectedDays [1, 2] writes them to
     * days 1 and 2 and drops the old frames of days 1 and 2. Every frame needs both a start and an
     * end entry here.
     */
    private fun buildTimeFrames(selectedDays: MutableList<Int>): List<NxgTimeFrame> {
        val mergedTimeFrames = mutableListOf<NxgTimeFrame>()

        selectedTimeFrames.value?.let { selectedTimeFrames ->
            selectedDays.forEach { selectedDay ->
                selectedTimeFrames.forEach { timeFrame ->
                    mergedTimeFrames.add(
                        NxgTimeFrame(
                            NxgTimeFrameEntry(timeFrame.startTime!!.hour, timeFrame.startTime!!.min, selectedDay),
                            NxgTimeFrameEntry(timeFrame.endTime!!.hour, timeFrame.endTime!!.min, selectedDay)))
                }
            }
        }

        valueItem.value?.let { valueItem ->
            (valueItem.value as NxgTimeFrameValue).timeFrames?.let { originalTimeFrames ->
                mergedTimeFrames.addAll(
                    originalTimeFrames.filterNot { selectedDays.contains(it.startTime!!.weekday) })
            }
        }

        return mergedTimeFrames
    }

    /**
     * A frame belongs to the weekday of its start entry.
     */
    private fun getTimesFramesForWeekday(valueItem: NxgValueItem?, weekday: Int): List<NxgTimeFrame>? {
        return (valueItem?.value as? NxgTimeFrameValue)?.timeFrames
            ?.filter { it.startTime!!.weekday == weekday }
    }
}

// A frame from 00:00 to 00:00 counts as valid.
fun NxgTimeFrame.isValidTimeFrame(): Boolean =
    if (startTime != null && endTime != null) {
        (startTime!!.hour * 60) + startTime!!.min <
            (endTime!!.hour * 60) + endTime!!.min || (
                (startTime!!.hour * 60) + startTime!!.min == 0 &&
                    (endTime!!.hour * 60) + endTime!!.min == 0
            )
    } else {
        // A frame missing either entry counts as invalid, so it gets the from/to error.
        false
    }

/**
 * Minutes since midnight; for example, 07:30 gives 450 and 24:00 gives 1440.
 */
fun NxgTimeFrameEntry.getMinutes(): Int {
    return hour * 60 + min
}

/**
 * A missing entry compares unequal to 0, so a frame with a null entry is never empty.
 */
fun NxgTimeFrame.isEmpty(): Boolean =
    startTime?.getMinutes() == 0 && endTime?.getMinutes() == 0

// End times are exclusive; a missing entry counts as minute 0.
infix fun NxgTimeFrame.overlaps(timeFrame: NxgTimeFrame): Boolean {
    // Only the very same object is skipped, so two equal frames at different positions still
    // overlap each other.
    if (timeFrame === this) return false

    // Subtracting one makes the end exclusive. 08:00–10:00 becomes 480..599 and 10:00–12:00
    // becomes 600..719, so frames that only touch do not overlap.
    val thisRange =
        IntRange(
            startTime?.getMinutes() ?: 0,
            (endTime?.getMinutes() ?: 0) - 1,
        )
    val otherRange =
        IntRange(
            timeFrame.startTime?.getMinutes() ?: 0,
            (timeFrame.endTime?.getMinutes() ?: 0) - 1,
        )

    // A range whose end is not after its start, such as the empty 00:00 frame giving 0..-1, never
    // overlaps anything.
    if (thisRange.last < thisRange.first || otherRange.last < otherRange.first) return false

    return thisRange.contains(otherRange.first) || thisRange.contains(otherRange.last)
}

/**
 * Combines any number of same-typed StateFlows and applies transform to the array of their latest
 * values. The initial value comes from each flow's current value. T is reified so that
 * toTypedArray can create the Array<T>.
 */
inline fun <reified T, R> combineStateFlow(
    vararg flows: StateFlow<T>,
    scope: CoroutineScope = GlobalScope,
    sharingStarted: SharingStarted = SharingStarted.Eagerly,
    crossinline transform: (Array<T>) -> R,
): StateFlow<R> =
    combine(*flows) { values -> transform(values) }
        .stateIn(
            scope = scope,
            started = sharingStarted,
            initialValue = transform(flows.map { it.value }.toTypedArray()),
        )
