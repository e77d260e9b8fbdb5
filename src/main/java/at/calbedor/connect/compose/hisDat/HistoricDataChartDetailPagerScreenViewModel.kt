/*
 * Loads chart detail data for one facility on demand and exposes it as Compose state keyed by
 * request. Callers go through loadChartDetails, which waits 500 ms per request and then calls
 * fetchChartDetails. That method picks the endpoint by facility generation and writes the result
 * into cachedData through updateCache. The job map and the in-flight list are plain collections,
 * used from coroutines on the main dispatcher. Cancelling this scope stops every pending and
 * running load.
 */
package at.calbedor.connect.compose.hisDat

import androidx.compose.runtime.mutableStateOf

import at.calbedor.connect.http.API
import at.calbedor.connect.model.FacilityDisplay
import at.calbedor.shared.models.ChartDetailRequest
import at.calbedor.shared.models.ChartDetailsResponseWithAggregate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class HistoricDataChartDetailPagerScreenViewModel(
    private val facilityName: String,
    private val facilityIdName: String,
    private val facilityGeneration: FacilityDisplay.GenerationType) : CoroutineScope {
    /**
     * Delegates to the private scope, so cancel() on this object cancels every job it launched.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * SupervisorJob keeps one failed load from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    val cachedData = mutableStateOf<Map<ChartDetailRequest, Map<String, ChartDetailsResponseWithAggregate>>>(
        mapOf()
    )

    private val api = API.retrofitService
    private val currentRequests = mutableListOf<ChartDetailRequest>()
    private var loadChartDetailsJob = HashMap<ChartDetailRequest, Job>() // Jobs verwalten pro Request

    fun getFacilityName(): String = this.facilityName

    private fun updateCache(key: ChartDetailRequest, value: Map<String, ChartDetailsResponseWithAggregate>) {
        // A new map is assigned rather than mutated in place, so state readers see the change.
        cachedData.value = cachedData.value.toMutableMap().apply {
            put(key, value)
        }
    }

    /**
     * Debounce fast select + just load the last item
     */
    fun loadChartDetails(chartDetailRequest: ChartDetailRequest) {
        loadChartDetailsJob[chartDetailRequest]?.cancel() // Vorherigen Job für diesen Request abbrechen

        // For two calls on the same request 200 ms apart, the first job is cancelled inside delay,
        // so only the second one fetches.
        loadChartDetailsJob[chartDetailRequest] = scope.launch {
            delay(500) //Task durch Nutzen des Delay verzögern sodass man schnell durchklicken kann bis der Nutzer nicht mehr tippt

            if (loadChartDetailsJob[chartDetailRequest]?.isCancelled == false) {
                //Hier wird der Auftrag zum Laden / prüfen ob es geändert ist ausgelöst
                fetchChartDetails(chartDetailRequest)
            }

            loadChartDetailsJob.remove(chartDetailRequest) // Aufräumen
        }
    }

    /**
     * Load all the details
     */
    private suspend fun fetchChartDetails(chartDetailRequest: ChartDetailRequest) {
        // A request already in flight returns here without a second fetch.
        if (currentRequests.contains(chartDetailRequest)) {
            Timber.tag(LOG_TAG).d("Request already in progress")
            currentRequests.remove(chartDetailRequest)
            return
        }

        currentRequests.add(chartDetailRequest)

        try {
            Timber.tag(LOG_TAG).d("Fetching chart details for $chartDetailRequest")

            // Check data
            var chartData: Map<String, ChartDetailsResponseWithAggregate> = if(facilityGeneration != FacilityDisplay.GenerationType.GEN_3200) {
                // Every generation except GEN_3200 goes to the Nxg endpoint.
                api.getNxgChartDatails(facilityIdName, chartDetailRequest)
            }else{
                api.getChartDatails(facilityIdName, chartDetailRequest)
            }

            // Map equality decides, so an identical response leaves the state untouched.
            if (cachedData.value[chartDetailRequest] != chartData) {
                Timber.tag(LOG_TAG).d("Updating cache for $chartDetailRequest")
                updateCache(chartDetailRequest, chartData)
            }

        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being logged like other
            // failures.
            throw e
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e)
        } finally {
            currentRequests.remove(chartDetailRequest)
        }
    }

    companion object {
        private const val LOG_TAG = "HistoricDataChartDetailViewModel"
    }
}
