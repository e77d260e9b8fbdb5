/*
 * Merges three LiveData sources into one Triple and re-emits whenever any source changes. The
 * changed value comes from the callback, and the other two are their latest values, possibly null.
 */
package at.calbedor.connect.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TripleLiveData<TPayload, TLeftPayload, TRightPayload>(
    first: LiveData<TPayload>, second: LiveData<TLeftPayload>, third: LiveData<TRightPayload>
) : MediatorLiveData<Triple<TPayload?, TLeftPayload?, TRightPayload?>>() {
    init {
        addSource(first) { value = Triple(it, second.value, third.value) }
        addSource(second) { value = Triple(first.value, it, third.value) }
        addSource(third) { value = Triple(first.value, second.value, it) }
    }
}
