/*
 * A view model that loads a facility's displays and their access entries from NxgControlsService,
 * exposes them as a StateFlow, and reports results as one-off events. Each user action checks
 * isLoading, runs one service call in viewModelScope, and on success reloads everything through
 * loadData, passing on any success message as a toast. Failures go through handleLoadFailure,
 * which turns invalid credentials into their own event and any other error into a toast. Every
 * service call uses the facilityId stored by onViewResumed, so that method must run first for
 * calls to reach the right facility.
 */
package at.calbedor.connect.viewModels

import android.util.Log
import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.extensions.component1
import at.calbedor.connect.extensions.component2
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.connect.services.interfaces.NxgControlsService
import cz.msebera.android.httpclient.auth.InvalidCredentialsException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class NxgControlsViewModel(
    private val service: NxgControlsService
) : ViewModel() {

    companion object {
        private const val LOG_TAG = "NxgControlsViewModel"
    }

    /**
     * With unlimited capacity, send never suspends, so events queue until the UI collects them;
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<Event>(capacity = Channel.UNLIMITED)
    val events: Flow<Event> = _events.receiveAsFlow()

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Stays 0 until onViewResumed stores the real id.
     */
    private var facilityId: Int = 0

    fun onViewResumed(facilityId: Int) {
        this.facilityId = facilityId
        loadData()
    }

    fun onAddUser(facilityDisplay: FacilityDisplay, email: String, allowMessages: Boolean) {
        // Drops the action while another request or reload has isLoading set.
        if (_state.value.isLoading) return

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }

            // On success the service returns a message, which loadData shows as a toast before
            // reloading.
            service.createDisplayAccess(
                facilityId,
                facilityDisplay.displayId,
                email,
                allowMessages
            ).onSuccess { message ->
                loadData(message)
            }.onFailure {
                handleLoadFailure(it)
            }

            // loadData launches its own coroutine, so the reload sets isLoading true and false
            // again by itself after this reset.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onEditFacilityDisplay(facilityDisplay: FacilityDisplay, newValue: String) {
        if (_state.value.isLoading) return

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // Non-NxG displays use the plain update; NxG displays also pass the id of
            // displayNameValueItem, which may be null.
            if (facilityDisplay.generation != FacilityDisplay.GenerationType.GEN_NXG) {
                service.updateDisplayControlData(
                    facilityId,
                    facilityDisplay.displayId,
                    newValue
                ).onSuccess {
                    loadData(it)
                }.onFailure {
                    handleLoadFailure(it)
                }
            } else {
                service.updateDisplayControlDataNxG(
                    facilityId,
                    facilityDisplay.displayId,
                    newValue,
                    facilityDisplay.displayNameValueItem?.id
                ).onSuccess {
                    loadData(it)
                }.onFailure {
                    handleLoadFailure(it)
                }
            }
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onDeleteFacilityDisplay(facilityDisplay: FacilityDisplay) {
        if (_state.value.isLoading) return

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            service.deleteFacilityControlData(
                facilityId,
                facilityDisplay.displayId
            ).onSuccess {
                // Deletion yields no message, so the reload runs without a toast.
                loadData()
            }.onFailure {
                handleLoadFailure(it)
            }
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onDeleteFacilityAccess(facilityAccess: FacilityAccess) {
        if (_state.value.isLoading) return

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            service.deleteControlUserData(
                facilityId,
                facilityAccess.display.displayId,
                facilityAccess.userId
            ).onSuccess {
                loadData()
            }.onFailure {
                handleLoadFailure(it)
            }
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The service receives the whole FacilityAccess rather than separate ids.
     */
    fun onAllowMessagesFacilityAccess(
        facilityAccess: FacilityAccess,
        allow: Boolean
    ) {
        if (_state.value.isLoading) return

        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            service.updateDisplayAccessData(
                facilityId,
                facilityAccess,
                allow
            ).onSuccess {
                loadData(it)
            }.onFailure {
                handleLoadFailure(it)
            }
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Not guarded by isLoading, so onViewResumed reloads even while an action is in progress.
     */
    fun loadData(successMessage: String? = null) {
        viewModelScope.launch {
            successMessage?.let {
                _events.send(Event.Toast(it))
            }
            _state.update { it.copy(isLoading = true) }
            // The imported component1/component2 extensions split each result into data and
            // throwable; both requests run in order, and the second runs even if the first failed.
            val (controlData, throwable1) = service.getFacilityControlData(facilityId)
            val (accessData, throwable2) = service.getFacilityAccessData(facilityId)
            Timber.tag(LOG_TAG).i("controlData: $controlData")
            Timber.tag(LOG_TAG).i("accessData: $accessData")
            _state.update { it.copy(isLoading = false) }

            when {
                controlData != null && accessData != null -> {
                    handleDataSuccess(controlData, accessData)
                }

                else -> {
                    // Only one error is reported: the control-data error first, then the
                    // access-data error, then a generic exception if neither gives one.
                    handleLoadFailure(throwable1 ?: throwable2 ?: Exception("Unknown error"))
                }
            }
        }
    }

    private fun handleDataSuccess(
        controlData: List<FacilityDisplay>,
        accessData: List<FacilityAccess>
    ) {
        // Keeps only entries with access level NXG_GUEST, then gives each display the guests whose
        // display id matches. For example, with displays 1 and 2 and a guest only on display 2,
        // display 1 gets an empty list.
        val guestsAccess = accessData.filter { access ->
            access.accessLevel == "NXG_GUEST"
        }
        _state.update { it.copy(data = controlData.map {
            FacilityDisplayDataWithAccessData(
                facilityDisplay = it,
                filteredUsers = guestsAccess.filter { access ->
                    access.display.displayId == it.displayId
                }.toImmutableList()
            )
        }.toImmutableList())
        }
    }

    private fun handleLoadFailure(throwable: Throwable) {
        // Logged through android.util.Log, not through Timber like the load results.
        Log.e(LOG_TAG, "handleDataFailure: ", throwable)
        // send is a suspend function, so a new coroutine is launched; with unlimited capacity it
        // does not wait for a collector.
        viewModelScope.launch {
            when (throwable) {
                is InvalidCredentialsException -> {
                    _events.send(Event.InvalidCredentials)
                }

                else -> {
                    _events.send(Event.Toast(throwable.message ?: "Unknown error"))
                }
            }
        }
    }

    @Immutable
    sealed interface Event {
        @Immutable
        data object InvalidCredentials : Event

        @Immutable
        data class Toast(val message: String) : Event
    }

    /**
     * A null data means nothing has loaded yet, unlike an empty list after a load with no
     * displays.
     */
    data class State(
        val isLoading: Boolean = false,
        val data: ImmutableList<FacilityDisplayDataWithAccessData>? = null
    )

    /**
     * filteredUsers holds only the NXG_GUEST entries for this display.
     */
    data class FacilityDisplayDataWithAccessData(
        val facilityDisplay: FacilityDisplay,
        val filteredUsers: ImmutableList<FacilityAccess>
    )
}
