/*
 * Keeps one pager view model per facility name for the life of this ViewModel and cancels them all
 * when it is cleared.
 */
package at.calbedor.connect.compose.hisDat

import androidx.lifecycle.ViewModel

import at.calbedor.connect.model.FacilityDisplay

import kotlinx.coroutines.cancel

/**
 * Only once created and cached
 */
class HistoricDataChartDetailScreenViewModel : ViewModel() {

    private val map = mutableMapOf<String, HistoricDataChartDetailPagerScreenViewModel>()

    fun model(
        facilityName: String,
        facilityIdName: String,
        facilityGeneration: FacilityDisplay.GenerationType
    ): HistoricDataChartDetailPagerScreenViewModel {
        // Keyed by name only, so later calls with another id or generation get the existing
        // instance.
        if (!map.containsKey(facilityName)) {
            map[facilityName] =
                HistoricDataChartDetailPagerScreenViewModel(facilityName, facilityIdName, facilityGeneration)
        }

        return map[facilityName]!!
    }

    override fun onCleared() {
        super.onCleared()

        map.forEach {
            // Cancels each pager model's scope, stopping its pending loads.
            it.value.cancel()
        }

        map.clear()
    }
}
