/*
 * Merges several LiveData into one: each source's latest value is kept at that source's index, and
 * combine reruns over the whole list on every emission.
 */
package at.calbedor.connect.viewModels.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<R>(liveDatas: Array<LiveData<*>>, private val combine: (List<Any?>) -> R) :
    MediatorLiveData<R>() {
    private val datas: MutableList<Any?>

    init {
        // Slots start as null, so combine sees null for any source that has not emitted yet.
        datas = MutableList<Any?>(liveDatas.size) { null }
        for (i in liveDatas.indices) {
            super.addSource(liveDatas[i]) { o: Any? ->
                datas[i] = o
                value = combine(datas)
            }
        }
    }
}
