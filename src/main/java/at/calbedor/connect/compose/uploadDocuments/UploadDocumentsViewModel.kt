/*
 * Holds the state of a document upload screen as read-only StateFlows: the files that can be
 * uploaded to a facility, the media the user picked for each, and a loading flag. onViewCreated
 * starts a one-time fetch of available files for the current user and facility. A failed fetch
 * sends CloseScreen through the side-effect channel. onMediaSelected replaces the stored selection
 * for one file id.
 */
package at.calbedor.connect.compose.uploadDocuments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.models.responses.AvailableFile
import at.calbedor.connect.prefs.UserDataManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class UploadDocumentsViewModel(
    private val userDataManager: UserDataManager,
    private val api: APIService = API.retrofitService,
) : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends and effects wait until collected; receiveAsFlow
     * hands each effect to only one collector.
     */
    private val _sideEffects = Channel<SideEffect>(Channel.UNLIMITED)
    val sideEffects = _sideEffects.receiveAsFlow()

    private val _uploadData = MutableStateFlow<List<UploadedItem>>(emptyList())
    val uploadData = _uploadData.asStateFlow()

    private val _availableFiles = MutableStateFlow<Map<String, AvailableFile>>(emptyMap())
    val availableFiles = _availableFiles.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    fun onViewCreated(facilityId: Int) {
        loadAvailableFiles(facilityId)
    }

    fun onMediaSelected(media: List<UploadedItem>) {
        if (media.isEmpty())
            return

        // Replace all previously uploaded items of this file with the new selection
        val fileId = media.first().fileId
        // Only the first item's fileId is read, so the batch counts as one file; e.g. with items
        // for "a" and "b" stored, a new "a" batch keeps "b" and appends after it.
        _uploadData.update { value ->
            value.filterNot { it.fileId == fileId } + media
        }
    }

    private fun loadAvailableFiles(facilityId: Int) {
        viewModelScope.launch {
            // Skips if a fetch is running or files are already loaded, so repeated onViewCreated
            // calls reuse the first result.
            if (_loading.value) return@launch

            if (_availableFiles.value.isNotEmpty()) {
                return@launch
            }

            _loading.value = true
            Timber.tag(LOG_TAG).d("Loading available files for facility $facilityId and user ${userDataManager.getUserData().id}")
            val response = try {
                api.getAvailableFiles(userDataManager.getUserData().id, facilityId)

            } catch (exception: Exception) {
                Timber.tag(LOG_TAG).e(exception)
                null
            }
            Timber.tag(LOG_TAG).d("Response: $response")

            if (response == null) {
                _loading.value = false
                _sideEffects.send(SideEffect.CloseScreen)
                return@launch
            }

            // Keeps only entries whose direction is "toFacility"; if none match, the map stays
            // empty and a later call fetches again.
            _availableFiles.value = response.filter {
                it.value.direction == "toFacility"
            }

            _loading.value = false
        }
    }

    sealed interface SideEffect {
        data object CloseScreen : SideEffect
    }

    companion object {
        private const val LOG_TAG = "UploadDocumentsViewModel"
    }
}
