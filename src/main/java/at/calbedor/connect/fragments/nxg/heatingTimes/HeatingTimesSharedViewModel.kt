/*
 * Holds state shared across the activity for the heating times screens. It starts with no value
 * item and MONDAY as the selected day. onUpdateAction stays null until something assigns it, so
 * callers must check for null before invoking it.
 */
package at.calbedor.connect.fragments.nxg.heatingTimes

import androidx.lifecycle.MutableLiveData
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.BaseViewModel

class HeatingTimesSharedViewModel(
   var heatingTimesInformation: HeatingTimesInformation
): BaseViewModel() {

    val valueItem: MutableLiveData<NxgValueItem?> = MutableLiveData()
    var selectedDay: MutableLiveData<Weekday> = MutableLiveData(Weekday.MONDAY)
    var onUpdateAction: (() -> Unit)? = null
}
