/*
 * Abstract view model that sends changed value items for a facility to an update service and then
 * polls for the result of that change, reporting progress through viewModelState as UPDATING, then
 * UPDATED or ERROR. The debounced entry points hold the request back three seconds and restart the
 * wait on each new call, so only the last edit in a burst is sent. The service callback returns a
 * correlationId, which the poller uses to check the result. Every failure path posts the same
 * set-parameter error message.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.viewModelScope
import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.nxg.NxgUpdateValueItemResponse
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgUpdateValueItemCallback
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class NxgBaseValueItemViewModel(
    private val resourceManager: ResourceManager,
    private val userDataManager: UserDataManager,
    private val updateValueItemService: NxgUpdateValueItemService,
    private val poller: NxgUpdateValueItemPoller
                                        ) : BaseViewModel()
{
    /**
     * Holds the pending debounce job. Both debounce methods share it, so a call to either one
     * cancels a wait started by the other.
     */
    private var lastUpdateJob: Job? = null

    /**
     * Cancels only the debounce wait. Once the delay has passed, the polling launched from the
     * service callback runs in its own viewModelScope job, and this call does not stop it.
     */
    fun cancelRunningJob() {
        lastUpdateJob?.cancel()
    }

    fun updateValueItemWithDebounce(facilityId: Int, valueItem: NxgValueItem) {
        lastUpdateJob?.cancel()
        lastUpdateJob = viewModelScope.launch {
            // Example: calls at 0 s and 2 s cancel the first job, so a single update goes out at 5
            // s.
            delay(3000L)
            updateValueItem(facilityId, valueItem)
        }
    }

    fun updateValueItemsWithDebounce(facilityId: Int, valueItems: List<NxgValueItem>) {
        lastUpdateJob?.cancel()
        lastUpdateJob = viewModelScope.launch {
            delay(3000L)
            updateValueItems(facilityId, valueItems)
        }
    }

    fun updateValueItems(facilityId: Int, valueItems: List<NxgValueItem>) {
        viewModelState.postValue(ViewModelState.UPDATING)

        // The polling interval is read through getString from an integer resource and parsed to a
        // Long. Together with maxRetries, it limits how long polling can run.
        val timeBetweenRetries = resourceManager.getString(R.integer.configPollingTimeout).toLong()
        val maxRetries = 150L
        val userId = userDataManager.getUserData().id

        updateValueItemService.updateValueItems(userId, facilityId, valueItems, object : NxgUpdateValueItemCallback {
            override fun onValueItemUpdated(updateValueItemResponse: NxgUpdateValueItemResponse) {
                viewModelScope.launch {
                    // A response without a correlationId ends in the ERROR state without polling.
                    val correlationId = updateValueItemResponse.correlationId
                    if (correlationId == null) {
                        viewModelState.postValue(ViewModelState.ERROR)
                        postErrorMessage(resourceManager.getString(R.string.msg_error_set_param))
                        return@launch
                    }
                    // The first success or failure both stops the poller and sets the final state.
                    poller.poll(userId, facilityId, correlationId, timeBetweenRetries, maxRetries)
                       .collect { result ->
                           result.onSuccess {
                                poller.cancel()
                                viewModelState.postValue(ViewModelState.UPDATED)
                            }
                            result.onFailure {
                                poller.cancel()
                                viewModelState.postValue(ViewModelState.ERROR)
                                postErrorMessage(resourceManager.getString(R.string.msg_error_set_param))
                            }
                        }
                }
            }

            // All service-level failures end the same way whatever the cause; errorMsg and
            // throwable are not passed on to the user.
            override fun onValueItemError(errorMsg: String?) {
                postErrorMessage(resourceManager.getString(R.string.msg_error_set_param))
                viewModelState.postValue(ViewModelState.ERROR)
            }

            override fun onInvalidCredentials() {
                postErrorMessage(resourceManager.getString(R.string.msg_error_set_param))
                viewModelState.postValue(ViewModelState.ERROR)
            }

            override fun onError(throwable: Throwable) {
                postErrorMessage(resourceManager.getString(R.string.msg_error_set_param))
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }

    /**
     * Sends one item through the list path as a one-element list, without any debounce.
     */
    fun updateValueItem(facilityId: Int, valueItem: NxgValueItem) {
        updateValueItems(facilityId, listOf(valueItem))
    }

    abstract fun reloadData(facilityId: Int, componentId: Int, reloading: Boolean)
}
