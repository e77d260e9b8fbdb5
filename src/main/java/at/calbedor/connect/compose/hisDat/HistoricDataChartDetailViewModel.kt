/*
 * Debounces and runs chart detail requests for one facility, keeping the results in a
 * Compose-observable map keyed by request. loadChartDetails seeds an empty cache entry, cancels
 * any pending job for the same request and launches a delayed job that calls fetchChartDetails.
 * fetchChartDetails uses currentRequests to skip a request that is already in flight and writes
 * the response into the cache.
 */
package at.calbedor.connect.compose.hisDat

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.shared.models.ChartDetailRequest
import at.calbedor.shared.models.ChartDetailsResponseWithAggregate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HistoricDataChartDetailViewModel(val facilityName: String) : ViewModel() {
    private val api: APIService = API.retrofitService

    val cachedData: MutableState<Map<ChartDetailRequest, Map<String, ChartDetailsResponseWithAggregate>>> =
        mutableStateOf(
            emptyMap()
        );

    /**
     * Copies the map and assigns a new one instead of mutating it, so the state value changes and
     * readers of cachedData recompose.
     */
    private fun updateCache(key: ChartDetailRequest, value: Map<String, ChartDetailsResponseWithAggregate>) {
        val map = this.cachedData.value.toMutableMap();
        map[key] = value;
        this.cachedData.value = map;
        return;
    }

    private val currentRequests = mutableListOf<ChartDetailRequest>();
    private var loadChartDetilsJob: HashMap<ChartDetailRequest, Job> = HashMap()

    fun loadChartDetails(chartDetailRequest: ChartDetailRequest) {
        // An existing entry is kept until a new response replaces it; only unknown requests get an
        // empty placeholder.
        if (!cachedData.value.containsKey(chartDetailRequest)) {
            updateCache(chartDetailRequest, emptyMap())
        }

       // Cancelling the pending job for the same request means calls at 0 ms and 300 ms lead to
       // one fetch, at about 800 ms.
       loadChartDetilsJob[chartDetailRequest]?.cancel()

       loadChartDetilsJob[chartDetailRequest] = viewModelScope.launch {
            // debounce: only the last request within 500 ms gets fetched
            delay(500);

           val job = loadChartDetilsJob[chartDetailRequest]
            if(job != null && !job.isCancelled) {
                fetchChartDetails(chartDetailRequest);
            }

           loadChartDetilsJob.remove(chartDetailRequest)
        }


    }

    private suspend fun fetchChartDetails(chartDetailRequest: ChartDetailRequest) {
        try {
            if (!currentRequests.contains(chartDetailRequest)) {
                currentRequests.add(chartDetailRequest);
                try {
                    val result = api.getChartDatails(
                        this.facilityName,
                        chartDetailRequest
                    )

                    // The cache is only reassigned when the response differs by equality, which
                    // avoids needless state changes.
                    if (cachedData.value[chartDetailRequest] != result) {
                        updateCache(
                            chartDetailRequest, result
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrowing cancellation lets the coroutine stop instead of being logged as
                    // an error.
                    throw e
                } catch (e: Exception) {
                    Log.e(javaClass.name, e.toString())
                }
            }
        } finally {

            // Runs even when the call throws or is cancelled, so the in-flight marker is cleared.
            currentRequests.remove(chartDetailRequest);
        }
    }
}
