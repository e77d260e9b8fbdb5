/*
 * Provides the shared loading state and two one-shot message streams for screen view models to
 * extend. Error and success texts are queued in channels and exposed as flows, so each posted
 * message is received once by a collector instead of being kept as a current value.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel : ViewModel() {
    open var viewModelState = MutableLiveData<ViewModelState>()

    /**
     * With unlimited capacity, send never suspends, and messages wait in the buffer until a
     * collector reads them.
     */
    private val _lastErrorMessage = Channel<String>(Channel.UNLIMITED)

    /**
     * Returns a [Flow] object to monitor last displayed error message
     */
    val lastErrorMessage: Flow<String> = _lastErrorMessage.receiveAsFlow()

    /**
     * The launch runs in viewModelScope, so a message not yet sent when the view model is cleared
     * is dropped with that scope.
     */
    fun postErrorMessage(errorMessage: String) {
        viewModelScope.launch {
            _lastErrorMessage.send(errorMessage)
        }
    }

    private val _lastSuccessMessage = Channel<String>(Channel.UNLIMITED)

    /**
     * Returns a [Flow] object to monitor last displayed success message
     */
    val lastSuccessMessage: Flow<String> = _lastSuccessMessage.receiveAsFlow()

    fun postSuccessMessage(message: String) {
        viewModelScope.launch {
            _lastSuccessMessage.send(message)
        }
    }
}
