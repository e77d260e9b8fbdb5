/*
 * Combines LiveData sources and re-emits values through MediatorLiveData.
 */
package at.calbedor.connect.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <A, B> LiveData<A>.combine(other: LiveData<B>): PairLiveData<A, B> = PairLiveData(this, other)

fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    // The mediator forwards values only while it is observed.
    mediatorLiveData.addSource(this) {
        mediatorLiveData.value = it
    }

    return mediatorLiveData
}

fun <T> MutableLiveData<T>.notifyObserver() {
    // Reassigning the same value re-dispatches it to observers; setValue requires the main thread.
    this.value = this.value
}

fun <T> MediatorLiveData<T>.addSources(sources: Array<LiveData<*>>, block: () -> Unit) {
    for (source in sources) {
        this.addSource(source) {
            block()
        }
    }
}
