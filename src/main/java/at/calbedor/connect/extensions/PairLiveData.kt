package at.calbedor.connect.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PairLiveData<TFirst, TSecond>(
    first: LiveData<TFirst>, second: LiveData<TSecond>
) : MediatorLiveData<Pair<TFirst?, TSecond?>>() {
    init {
        // Each source emits its own new value together with the other's current value, which
        // stays null until that source is set.
        addSource(first) { value = Pair(it, second.value) }
        addSource(second) { value = Pair(first.value, it) }
    }
}
