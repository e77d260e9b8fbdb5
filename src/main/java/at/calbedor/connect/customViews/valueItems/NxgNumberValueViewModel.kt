/*
 * Backs a numeric stepper item by holding the value item and the facility's online state as
 * LiveData, deriving enabled flags for the plus and minus buttons from both, and shifting the
 * value by one step per press. Each increment or decrement writes the new number into the item,
 * republishes it and restarts a three-second debounce. When the debounce ends, the change goes to
 * the listener, after a confirm dialog if the item carries a warning reason.
 */
package at.calbedor.connect.customViews.valueItems

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.model.nxg.NxgValueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NxgNumberValueViewModel : androidx.lifecycle.ViewModel() {
    /**
     * increment and decrement change this item in place and repost the same object, so observers
     * see the new value.
     */
    val valueItem = androidx.lifecycle.MutableLiveData<NxgValueItem?>()
    val facilityIsOnline = androidx.lifecycle.MutableLiveData<Boolean>()
    private var lastUpdateJob: Job? = null
    private val stepWidth: LiveData<Double?> = valueItem.map { value: NxgValueItem? ->
        val width = value?.stepWidth ?: 0.0
        if (0 < width) width else 0.5
    }

    /**
     * Each call builds a new mediator that recomputes whenever either source changes, reading the
     * other source's current value, so observers should keep one instance rather than calling this
     * repeatedly.
     */
    fun isPlusEnabled(): androidx.lifecycle.MediatorLiveData<Boolean?> {
        val isEnabled = androidx.lifecycle.MediatorLiveData<Boolean?>()
        isEnabled.addSource(
            facilityIsOnline
        ) { online: Boolean? ->
            isEnabled.setValue(
                online!! && valueItem.value != null && plusEditable(
                    valueItem.value!!
                )
            )
        }
        isEnabled.addSource(
            valueItem
        ) { item: NxgValueItem? ->
            isEnabled.setValue(facilityIsOnline.value == true && item != null && plusEditable(item))
        }
        return isEnabled
    }

    private fun plusEditable(item: NxgValueItem): Boolean {
        if (!item.notEditableReason.isNullOrEmpty()) return true

        // A non-Double value counts as 0.0 and a missing max as Double.MAX_VALUE. With no max,
        // plus is enabled for any value below it.
        val itemValue = item.value as? Double ?: 0.0
        // Example: a value of 10.0 with a max of 10.0 gives false and disables plus, while 9.5
        // gives true.
        val maxValue = item.max ?: Double.MAX_VALUE

        return itemValue < maxValue
    }

    /**
     * Like isPlusEnabled, each read of this property returns a new mediator that combines the
     * online state and the item through minusEditable.
     */
    val isMinusEnabled: androidx.lifecycle.MediatorLiveData<Boolean?>
        get() {
            val isEnabled = androidx.lifecycle.MediatorLiveData<Boolean?>()
            isEnabled.addSource(
                facilityIsOnline
            ) { online: Boolean? ->
                isEnabled.setValue(
                    online!! && valueItem.value != null && minusEditable(
                        valueItem.value!!
                    )
                )
            }
            isEnabled.addSource(
                valueItem
            ) { item: NxgValueItem? ->
                isEnabled.setValue(facilityIsOnline.value == true && item != null && minusEditable(item))
            }
            return isEnabled
        }

    private fun minusEditable(item: NxgValueItem): Boolean {
        if (!item.notEditableReason.isNullOrEmpty()) return true

        val itemValue = item.value as? Double ?: 0.0
        // A missing min becomes -Double.MAX_VALUE, so minus is enabled for any value above it.
        val minValue = item.min ?: -Double.MAX_VALUE

        return itemValue > minValue
    }

    fun increment(context: android.content.Context) {
        if (valueItem.value?.value is Double) {
            // Only Double values step, and other types leave the item untouched. Example: 20.0
            // with a stepWidth of 0 becomes 20.5, because non-positive widths fall back to 0.5.
            // Nothing here clamps the result to max.
            val valueNew = (valueItem.value?.value as Double) + currentStepWidth()

            valueItem.value?.value = valueNew
            // postValue hands the same object back to LiveData on the main thread, so observers
            // re-read the changed value.
            valueItem.postValue(valueItem.value)
            sendValueDebounced(context)
        }
    }

    var originalValue: Double = 0.0

    // Waits until no further change happened for 3 seconds before reporting the value
    private fun sendValueDebounced(context: android.content.Context) {
        // Cancelling the pending job means only the last press within three seconds is reported.
        // Example: presses at 0 s and 2 s cause a single send at 5 s.
        lastUpdateJob?.cancel()
        lastUpdateJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(3000)
            }
            // Of the two dialog callbacks, the first reports the item to the listener, and the
            // second restores originalValue and reposts it without notifying the listener.
            if (valueItem.value?.editWarningReason != null) {
                UiHelper.showConfirmDialog(
                    context,
                    valueItem.value?.editWarningReason!!,
                    {
                        onValueItemChangedListener?.onValueItemChanged(
                            valueItem.value,
                            false
                        )
                    },
                    {
                        valueItem.value?.value = originalValue
                        valueItem.postValue(valueItem.value)
                    }
                )
            } else {
                onValueItemChangedListener?.onValueItemChanged(valueItem.value, false)
            }
        }
    }

    fun decrement(context: android.content.Context) {
        if (valueItem.value?.value is Double) {
            // Mirrors increment, and nothing here clamps the result to min.
            val value = (valueItem.value?.value as Double) - currentStepWidth()

            valueItem.value?.value = value
            valueItem.postValue(valueItem.value)

            sendValueDebounced(context)
        }
    }

    var onValueItemChangedListener: OnValueItemChangedListener? = null

    /**
     * Uses the same rule as stepWidth, so a missing or non-positive width steps by 0.5.
     */
    private fun currentStepWidth(): Double {
        val width = valueItem.value?.stepWidth ?: 0.0
        return if (0 < width) width else 0.5
    }
}
