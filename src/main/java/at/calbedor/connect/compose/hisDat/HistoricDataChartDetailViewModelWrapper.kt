/*
 * Hands out one HistoricDataChartDetailViewModel per facility name from a companion-object map,
 * creating it on first use, so callers passing the same name share its cache and jobs.
 */
package at.calbedor.connect.compose.hisDat

import androidx.lifecycle.ViewModel

class HistoricDataChartDetailViewModelWrapper: ViewModel() {
    companion object {
        private val map: MutableMap<String, HistoricDataChartDetailViewModel> = mutableMapOf();
        fun model(facilityName: String): HistoricDataChartDetailViewModel {
            if (!map.containsKey(facilityName)) {
                map[facilityName] = HistoricDataChartDetailViewModel(facilityName);
            }
            return map[facilityName]!!;
        }
    }

}
