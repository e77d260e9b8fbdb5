/*
 * Backs a dialog that edits a heating curve stored in a list of value items, exposing a lower and
 * an upper value plus four flags that enable the plus and minus buttons. The list has two shapes:
 * several items, where the first and last items carry the two values and their own min/max bounds,
 * or a single item whose value is a point array, where the two values are the y of the curve's end
 * points. Increment and decrement add or subtract a step width through the private lowerValue and
 * upperValue setters. Each setter changes the item in place and then posts the list again, so the
 * mapped flags are recomputed from the new state.
 */
package at.calbedor.connect.customViews.valueItems

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import at.calbedor.connect.model.nxg.NxgPointArrayValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.BaseViewModel

class NxgEditHeatingCurveDialogViewModel : BaseViewModel() {
    /**
     * valueItemLiveData is the only state; the lowerValue and upperValue accessors and the flags
     * all read it, so it must hold a list before any of them is used.
     */
    var valueItemLiveData: MutableLiveData<List<NxgValueItem>> =
        MutableLiveData()

    // With more than one item the first item holds the lower value; with a single item
    // the lower value is the y of the curve point with the smallest x.
    private var lowerValue: Double
        get() = if ((valueItemLiveData.value?.size
                ?: 0) > 1
        ) {
            val value = valueItemLiveData.value?.firstOrNull()?.value
            if (value is Double) {
                value
            } else {
                0.0
            }
        } else {
            val value =
                valueItemLiveData.value?.firstOrNull()?.value as NxgPointArrayValue
            value.points.minByOrNull { it.x }?.y ?: 0.0
        }
        set(value) {
            val valueItem = valueItemLiveData.value
            if ((valueItemLiveData.value?.size
                    ?: 0) > 1
            ) {
                valueItem?.firstOrNull()?.value = value
                val item = valueItem?.firstOrNull() ?: return
                // Posting a fresh copy with the same item in slot 0 hands observers a new list
                // instance, and that posting is what makes the flag mappings run again.
                valueItemLiveData.postValue(
                    valueItemLiveData.value.orEmpty().toMutableList().apply {
                        set(0, item)
                    })
            } else {
                val pointArrayValue =
                    valueItemLiveData.value?.firstOrNull()?.value as NxgPointArrayValue
                // Only the point with the smallest x changes; with an empty point list nothing
                // changes, but the list is still posted.
                pointArrayValue.points.minByOrNull { it.x }?.let { it.y = value }
                valueItem?.let { valueItemLiveData.postValue(it) }
            }
        }

    // With more than one item the last item holds the upper value; with a single item
    // the upper value is the y of the curve point with the largest x.
    private var upperValue: Double
        get() = if ((valueItemLiveData.value?.size ?: 0) > 1) {
            val value = valueItemLiveData.value?.lastOrNull()?.value
            if (value is Double) {
                value
            } else {
                0.0
            }
        } else {
            val value = valueItemLiveData.value?.firstOrNull()?.value as NxgPointArrayValue

            value.points.maxByOrNull { it.x }?.y ?: 0.0
        }
        set(value) {
            val valueItem = valueItemLiveData.value
            if ((valueItemLiveData.value?.size
                    ?: 0) > 1
            ) {
                valueItem?.lastOrNull()?.value = value
                val item = valueItem?.lastOrNull() ?: return
                valueItemLiveData.postValue(
                    valueItemLiveData.value.orEmpty().toMutableList().apply {
                        set(1, item)
                    })
            } else {
                val pointArrayValue =
                    valueItemLiveData.value?.firstOrNull()?.value as NxgPointArrayValue
                pointArrayValue.points.maxByOrNull { it.x }?.let { it.y = value }
                valueItem?.let { valueItemLiveData.postValue(it) }
            }
        }

    /**
     * Example with two items: if the last item holds 22.0 and its max is 25.0, yPlusEnabled is
     * true, and yMinusEnabled is true when its min is below 22.0.
     */
    val yPlusEnabled: LiveData<Boolean> = valueItemLiveData.map {
        Log.e("FOO", "upper $upperValue, ymax ${it.yMax()}")
        upperValue < it.yMax()
    }
    val yMinusEnabled: LiveData<Boolean> = valueItemLiveData.map {
        Log.e("FOO", "upper $upperValue, ymin ${it.yMin()}")
        upperValue > it.yMin()
    }
    /**
     * The x flags compare lowerValue with the first item's bounds, which come from xMin and xMax
     * below.
     */
    val xPlusEnabled: LiveData<Boolean> = valueItemLiveData.map {
        Log.e("FOO", "lowerValue $lowerValue, xMax ${it.xMax()}")
        lowerValue < it.xMax()
    }
    val xMinusEnabled: LiveData<Boolean> = valueItemLiveData.map {
        Log.e("FOO", "lowerValue $lowerValue, xMin ${it.xMin()}")
        lowerValue > it.xMin()
    }

    /**
     * Index 0 moves lowerValue and index 1 moves upperValue; any other index does nothing. A null
     * stepWidth counts as 1.0. Example: one curve item with step width 0.5 and index 1 raises the
     * y of the largest-x point from 40.0 to 40.5.
     */
    fun incrementValue(index: Int) {
        val item =
            valueItemLiveData.value?.getOrNull(index) ?: valueItemLiveData.value?.firstOrNull()
        if (item != null) {
            when (index) {
                0 -> {
                    lowerValue = lowerValue + (item.stepWidth ?: 1.0)
                }

                1 -> {
                    upperValue = upperValue + (item.stepWidth ?: 1.0)
                }

                else -> {}
            }
        }
    }

    /**
     * No clamping happens here, so the enable flags are the only limit shown on how far a value
     * can move.
     */
    fun decrementValue(index: Int) {
        val item =
            valueItemLiveData.value?.getOrNull(index) ?: valueItemLiveData.value?.firstOrNull()
        if (item != null) {
            when (index) {
                0 -> {
                    lowerValue = lowerValue - (item.stepWidth ?: 1.0)
                }

                1 -> {
                    upperValue = upperValue - (item.stepWidth ?: 1.0)
                }

                else -> {}
            }
        }
    }
}

/**
 * With several items this returns the first item's min, and with one item it returns that item's
 * yMin; a null bound becomes 0.0, and an empty list throws from first().
 */
fun List<NxgValueItem>.xMin(): Double {
    val item = first()
    return if (size > 1) {
        item.min ?: 0.0
    } else {
        item.yMin ?: 0.0
    }
}

fun List<NxgValueItem>.xMax(): Double {
    val item = first()
    return if (size > 1) {
        item.max ?: 0.0
    } else {
        item.yMax ?: 0.0
    }
}

/**
 * The y bounds use the last item, so with a single item the x and y bounds are the same numbers.
 */
fun List<NxgValueItem>.yMin(): Double {
    val item = last()
    return if (size > 1) {
        item.min ?: 0.0
    } else {
        item.yMin ?: 0.0
    }
}

fun List<NxgValueItem>.yMax(): Double {
    val item = last()
    return if (size > 1) {
        item.max ?: 0.0
    } else {
        item.yMax ?: 0.0
    }
}
