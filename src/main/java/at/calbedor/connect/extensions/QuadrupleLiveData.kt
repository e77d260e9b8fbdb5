/*
 * Merges four LiveData sources into one that emits a Quadruple of their latest values. When any
 * source changes, its new value is combined with the current values of the other three, which are
 * null for sources that have no value yet.
 */
package at.calbedor.connect.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Four values, like Pair and Triple.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)

class QuadrupleLiveData<TFirst, TSecond, TThird, TFourth>(
    first: LiveData<TFirst>, second: LiveData<TSecond>, third: LiveData<TThird>, fourth: LiveData<TFourth>
) : MediatorLiveData<Quadruple<TFirst?, TSecond?, TThird?, TFourth?>>() {
    init {
        // Each source fills its own slot; for example, if only third has emitted 5, the result is
        // (null, null, 5, null).
        addSource(first) { value = Quadruple(it, second.value, third.value, fourth.value) }
        addSource(second) { value = Quadruple(first.value, it, third.value, fourth.value) }
        addSource(third) { value = Quadruple(first.value, second.value, it, fourth.value) }
        addSource(fourth) { value = Quadruple(first.value, second.value, third.value, it) }
    }
}
