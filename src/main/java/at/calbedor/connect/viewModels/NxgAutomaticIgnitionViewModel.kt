/*
 * Backs the automatic ignition screen of one Nxg component: it loads the component detail, lets
 * the user edit four value items of its "generalView" top view, and sends them back. reloadData
 * posts the detail into componentDetailsLiveData, from which map chains derive each item by name.
 * The setters change the held NxgValueItem in place and repost it so observers refresh.
 * applyIgnition copies the activation flag into its item and passes all four items to
 * updateValueItems, sending nothing while any of them is null.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.extensions.toMutableLiveData
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgComponentDetailCallback
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService

import java.time.ZonedDateTime

class NxgAutomaticIgnitionViewModel(private val userDataManager: UserDataManager,
                                    private val componentDetailService: NxgComponentDetailService,
                                    resourceManager: ResourceManager,
                                    updateValueItemService: NxgUpdateValueItemService,
                                    poller: NxgUpdateValueItemPoller): NxgBaseValueItemViewModel(resourceManager, userDataManager, updateValueItemService, poller) {

    /**
     * Last loaded component detail; every item below is derived from it.
     */
    val componentDetailsLiveData: MutableLiveData<NxgComponentDetail> = MutableLiveData()

    // Top item view model

    private val generalTopViewLiveData: LiveData<List<NxgValueItem>?> = componentDetailsLiveData.map {

        // Valueitems of the first top view named "generalView", or null if the detail, its topView
        // list or that view is missing.
        it?.let {

            it.topView?.let { topViews ->

                topViews.find { swipeView ->

                    swipeView.name == "generalView"

                }?.valueItems
            }
        }
    }

    /**
     * Holds the raw "ignitionIgnitionActivated" item, which applyIgnition writes the flag into
     * before sending.
     */
    private val _ignitionActivated = generalTopViewLiveData.map {

        it?.find { item ->

            item.name == "ignitionIgnitionActivated"
        }

    }.toMutableLiveData()
    /**
     * True only when the item's value is the Boolean true; a missing item or a non-Boolean value
     * gives false.
     */
    val ignitionActivated = _ignitionActivated.map {

        (it?.value as? Boolean) == true
    }.toMutableLiveData()

    /**
     * This and the two items below are null when no item with that name exists.
     */
    val ignitionIgnitionCriteria = generalTopViewLiveData.map {

        it?.find { item ->

            item.name == "ignitionIgnitionCriteria"
        }
        
    }.toMutableLiveData()

    val ignitionStartTimeIgnition = generalTopViewLiveData.map {

        it?.find { item ->

            item.name == "ignitionStartTimeIgnition"
        }

    }.toMutableLiveData()

    val ignitionConsumerTempToStartIgnitionDegC = generalTopViewLiveData.map {

        it?.find { item ->

            item.name == "ignitionConsumerTempToStartIgnitionDegC"
        }

    }.toMutableLiveData()

    /**
     * Expects the criteria item's value to be an Int, otherwise the cast throws. For example, with
     * a current value of 1, ignitionType 2 stores 2 and reposts the item, while ignitionType 1
     * changes nothing. A missing item is ignored.
     */
    fun setIgnitionCriteria(ignitionType: Int) {

        ignitionIgnitionCriteria.value?.let { liveData ->

            val currentItem : Int = (liveData.value as Int)

            if (!ignitionType.equals(currentItem)) {

                liveData.value = ignitionType
                ignitionIgnitionCriteria.postValue(liveData)
            }
        }
    }

    /**
     * Replaces only the date of the stored ZonedDateTime, keeping time and zone, with month
     * running 1 to 12. Year and month are set before the day, so a stored day 31 is first clamped
     * to the new month's last day and then replaced. A day invalid for that month throws
     * DateTimeException. Without a ZonedDateTime value nothing changes.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int){

        ignitionStartTimeIgnition.value?.let { item ->

            val time = item.value as? ZonedDateTime

            time?.let {
                val dateChangedTime = it.withYear(year)
                                         .withMonth(month)
                                         .withDayOfMonth(dayOfMonth)

                item.value = dateChangedTime
                ignitionStartTimeIgnition.postValue(item)
            }
        }
    }

    /**
     * Sets hour 0 to 23 and minute and second 0 to 59 on the stored time, keeping date, zone and
     * nanoseconds; out-of-range values throw DateTimeException.
     */
    fun updateTime(hour: Int, minute: Int, second: Int){

        ignitionStartTimeIgnition.value?.let { item ->

            val time = item.value as? ZonedDateTime

            time?.let {
                val newDate = it.withHour(hour)
                                .withMinute(minute)
                                .withSecond(second)

                item.value = newDate

                ignitionStartTimeIgnition.postValue(item)
            }
        }
    }

    fun applyIgnition(facilityId: Int){

        // Copies the current flag into the activation item so the sent list carries the edited
        // on/off state.
        _ignitionActivated.value?.let { item ->

            item.value = ignitionActivated.value
        }

        _ignitionActivated.value?.let { item ->

            ignitionIgnitionCriteria.value?.let { signal ->

                ignitionStartTimeIgnition.value?.let { degrees ->

                    ignitionConsumerTempToStartIgnitionDegC.value?.let { time ->

                        val valueItems = listOf(item, signal, degrees, time)
                        // The list order is activation, criteria, start time and then temperature
                        // item, as built above.
                        updateValueItems(facilityId, valueItems)
                    }
                }
            }
        }
    }

    override fun reloadData(facilityId: Int, componentId: Int, reloading: Boolean) {

        // LOADING comes first, then LOADED once the detail is posted, or ERROR for both failure
        // callbacks.
        viewModelState.postValue(ViewModelState.LOADING)
        val userId = userDataManager.getUserData().id

        componentDetailService.loadComponent(userId, facilityId, componentId, false, object : NxgComponentDetailCallback {

            override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {

                componentDetailsLiveData.postValue(componentDetails)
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
}
