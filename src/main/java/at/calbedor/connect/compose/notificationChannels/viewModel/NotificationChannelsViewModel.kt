/*
 * Fetches a facility's contact channels and header flags from the HTTP service, and sends channel
 * toggles and notification settings back. Every public method launches a coroutine in
 * viewModelScope and returns at once. Results reach the UI through the Compose state properties
 * and the StateFlows. Both update methods hold uiState at Loading during the request and reset it
 * to Idle in finally. Failed requests are swallowed.
 */
package at.calbedor.connect.compose.notificationChannels.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.calbedor.connect.R
import at.calbedor.connect.compose.notificationChannels.NotificationChannelModel
import at.calbedor.connect.http.API
import at.calbedor.connect.http.models.requests.ContactDataBody
import at.calbedor.connect.model.ParamNotificationConfig
import at.calbedor.connect.prefs.UserDataManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationChannelsViewModel(val userDataManager: UserDataManager) : ViewModel() {
    private val api = API.retrofitService

    /**
     * False until a header loads, or when the header has no allowMessages value.
     */
    var messagesAllowed by mutableStateOf(false)
        private set

    var role by mutableStateOf<String?>(null)
        private set

    /**
     * Holds the same value as role and is set right after it.
     */
    private val _roleState = MutableStateFlow<String?>(null)
    val roleState: StateFlow<String?> = _roleState

    private fun loadFacilityHeader(facilityId: Int){
        viewModelScope.launch {
            try {
                val data = api.getFacilityHeader(facilityId)
                messagesAllowed = data.allowMessages ?: false
                // Takes only the first role; an empty list makes first() throw, so the catch
                // leaves role unchanged while messagesAllowed is already updated.
                role = data.roles?.first()
                _roleState.value = role
            } catch (_: Exception) {
            }
        }
    }

    var uiState by mutableStateOf<NotificationChannelUiState>(NotificationChannelUiState.Idle)
        private set

    private val _state = MutableStateFlow<List<NotificationChannelModel>>(emptyList())
    val state: StateFlow<List<NotificationChannelModel>> = _state

    fun loadNotificationChannels(facilityId: Int) {
        // Runs in its own coroutine, so the header may arrive before or after the channel list.
        loadFacilityHeader(facilityId)
        val permissions = userDataManager.getUserData().permissions
        val hasSMSPermission = permissions?.contains("SMS") == true
        viewModelScope.launch {
            try {
                // Without SMS permission, PHONE entries are dropped; TOKEN maps to the cellphone
                // icon, EMAIL to the email icon and any other type to the mobile icon, and
                // isActive is true when facilityId is in assignedFacilities.
                _state.value = api.getContactData()
                    .filter { if (hasSMSPermission) true else it.type != "PHONE" } // Phone channels are only shown if the user has SMS permission
                    .map { NotificationChannelModel(
                        id = it.id,
                        icon = if (it.type == "TOKEN") R.drawable.ic_monitor_cellphone else if (it.type == "EMAIL") R.drawable.ic_email else R.drawable.ic_mobile,
                        title = it.value ?: "",
                        isActive = it.assignedFacilities.contains(facilityId),
                        )
                    }
            } catch (_: Exception) {
                // Any failure replaces the previous list with an empty one.
                _state.value = emptyList()
            }
        }
    }

    fun updateNotificationChannel(facilityId: Int, channelId: Int, setActive: Boolean) {
        viewModelScope.launch {
            uiState = NotificationChannelUiState.Loading
            try {
                if (setActive) {
                    api.setNotificationChannel(facilityId = facilityId, contactData = ContactDataBody(contactDataId = channelId))
                } else {
                    api.deleteNotificationChannel(facilityId = facilityId, channelId = channelId)
                }
                // Reached only if the set or delete succeeded; the reload launches its own
                // coroutines, so Idle is set before the new list arrives.
                loadNotificationChannels(facilityId)
            } catch (_: Exception) {
            } finally {
                uiState = NotificationChannelUiState.Idle
            }
        }
    }

    /**
     * successBlock runs only when the request returns without throwing; on failure the caller gets
     * no signal.
     */
    fun updateNotificationsConfiguration(facilityId: Int, parameterId: String, paramNotificationConfig: ParamNotificationConfig, successBlock: () -> Unit) {
        viewModelScope.launch {
            uiState = NotificationChannelUiState.Loading
            try {
                api.updateNotificationsConfiguration(facilityId = facilityId, parameterId = parameterId, paramNotificationConfig = paramNotificationConfig)
                successBlock()
            } catch (_: Exception) {
            } finally {
                uiState = NotificationChannelUiState.Idle
            }
        }
    }

}
