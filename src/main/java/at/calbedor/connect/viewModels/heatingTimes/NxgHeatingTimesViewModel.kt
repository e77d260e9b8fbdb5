/*
 * Loads one component's details and exposes its heating schedule as LiveData for a screen.
 * reloadData posts LOADING and asks the component detail service for the component. On success it
 * posts the detail, then the first value item of the "timeScheduleView" top view, then LOADED;
 * either failure callback posts ERROR. The title, the editability flag and the seven per-weekday
 * time-frame lists all derive from valueItem, so posting it refreshes all of them.
 */
package at.calbedor.connect.viewModels.heatingTimes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import at.calbedor.connect.extensions.toMutableLiveData
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgTimeFrame
import at.calbedor.connect.model.nxg.NxgTimeFrameValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgComponentDetailCallback
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.viewModels.BaseViewModel
import at.calbedor.connect.viewModels.ViewModelState

class NxgHeatingTimesViewModel(private val userDataManager: UserDataManager, private val componentDetailService: NxgComponentDetailService) : BaseViewModel() {

    val valueItem = MutableLiveData<NxgValueItem>()

    private val componentDetail = MutableLiveData<NxgComponentDetail>()

    val title : LiveData<String> = valueItem.map { valueItem -> valueItem?.displayText ?: ""}
    /**
     * Prefers displayName and falls back to defaultName when displayName is null or empty; a null
     * detail yields null.
     */
    val componentName : LiveData<String?> = componentDetail.map {componentDetail -> if(!componentDetail?.displayName.isNullOrEmpty()) componentDetail?.displayName else componentDetail?.defaultName}
    val isEditable : LiveData<Boolean> = valueItem.map { valueItem -> valueItem?.editable ?: false}

    /**
     * Weekday index 0 is Sunday through 6 for Saturday; each list holds only frames starting on
     * that day and is null when the item has no time-frame value.
     */
    val timeFramesSunday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 0) }.toMutableLiveData()
    val timeFramesForMonday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 1) }.toMutableLiveData()
    val timeFramesForTuesday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 2) }.toMutableLiveData()
    val timeFramesWednesday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 3) }.toMutableLiveData()
    val timeFramesThursday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 4) }.toMutableLiveData()
    val timeFramesFriday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 5) }.toMutableLiveData()
    val timeFramesSaturday = valueItem.map { valueItem -> getTimesFramesForWeekday(valueItem, 6) }.toMutableLiveData()

    fun reloadData(facilityId: Int, componentId: Int) {
        val userId = userDataManager.getUserData().id

        viewModelState.postValue(ViewModelState.LOADING)
        componentDetailService.loadComponent(userId, facilityId, componentId, false, object : NxgComponentDetailCallback {
            override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {

                componentDetail.postValue(componentDetails)

                // A null topView or a missing entry with this name yields a null value item rather
                // than an error, and the state still ends as LOADED.
                val timeScheduleView = componentDetails.topView?.find {it.name == "timeScheduleView"}

                // An empty valueItems list also posts a null value item.
                valueItem.postValue(timeScheduleView?.valueItems?.firstOrNull())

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
     * Returns null when the item is null or its value is not an NxgTimeFrameValue; otherwise it
     * keeps the frames whose start weekday equals weekDay. Every frame needs a startTime, because
     * a missing one throws a NullPointerException at !!.
     */
    private fun getTimesFramesForWeekday(valueItem: NxgValueItem?, weekDay: Int): List<NxgTimeFrame>? {
        val timeFrameValue: NxgTimeFrameValue? = valueItem?.value as? NxgTimeFrameValue
        return timeFrameValue?.timeFrames?.filter { it.startTime!!.weekday == weekDay }
    }

}
