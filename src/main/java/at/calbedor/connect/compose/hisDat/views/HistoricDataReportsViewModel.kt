/*
 * Splits a chart template's input parameters into three Compose-observable states: footer
 * parameters, parameters that match a ParameterGrouping by chartType, and all the rest.
 * setTemplateInputParams rebuilds all three at once from a full parameter list, and
 * toggleInputParam then flips entries in the ungrouped list only. title, view, chartTemplate and
 * chartType are plain properties, so changing them does not trigger recomposition.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import at.calbedor.connect.compose.hisDat.ChartType
import at.calbedor.shared.models.ChartTemplate
import at.calbedor.shared.models.ChartTemplateInputParam
import at.calbedor.shared.models.ParameterGrouping
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

class HistoricDataReportsViewModel : ViewModel() {
    var title = ""
    var view = ""
    var chartTemplate: ChartTemplate? = null
    var chartType = ChartType.BAR_CHART
    var chartTemplateInputParams: List<ChartTemplateInputParam>? = null
    val nonGroupedInputParams: MutableState<ImmutableList<ChartTemplateInputParam>> =
        mutableStateOf(listOf<ChartTemplateInputParam>().toImmutableList())
    val groupedInputParams: MutableState<ImmutableMap<ParameterGrouping, ImmutableList<ChartTemplateInputParam>>> =
        mutableStateOf(mapOf<ParameterGrouping, ImmutableList<ChartTemplateInputParam>>().toImmutableMap())
    val footerInputParams: MutableState<ImmutableList<ChartTemplateInputParam>> =
        mutableStateOf(listOf<ChartTemplateInputParam>().toImmutableList())

    fun setTemplateInputParams(
        inputParams: List<ChartTemplateInputParam>,
        paramGroupings: List<ParameterGrouping>
    ) {
        chartTemplateInputParams = inputParams
        // Footer parameters are recognised only by this exact chartType string. They are kept out
        // of both the ungrouped and the grouped results and go only into footerInputParams.
        val inputParamsWithoutFooter = inputParams.filter { it.chartType != "footer-plot-bands-chart" }

        // A parameter stays ungrouped only if no grouping has its chartType. Such parameters are
        // sorted by displayName.
        nonGroupedInputParams.value = inputParamsWithoutFooter.filter { inputParam ->
            paramGroupings.none { paramGrouping ->
                inputParam.chartType == paramGrouping.chartType
            }
        }.sortedBy { it.displayName }.toImmutableList()

        // Every grouping becomes a key, even one with no matching parameters, which gets an empty
        // list. If two groupings share a chartType, the same parameter appears under both.
        groupedInputParams.value = paramGroupings.associateWith { paramGrouping ->
            inputParamsWithoutFooter.filter { inputParam ->
                inputParam.chartType == paramGrouping.chartType
            }.sortedBy { it.displayName }.toImmutableList()
        }.toImmutableMap()

        inputParamsWithoutFooter.filter { inputParam ->
            paramGroupings.any { paramGrouping ->
                inputParam.chartType == paramGrouping.chartType
            }
        }.toImmutableList()

        // Unlike the other two lists, this one is not sorted and keeps the input order.
        footerInputParams.value = inputParams.filter {
            it.chartType == "footer-plot-bands-chart"
        }.toImmutableList()
    }

    fun toggleInputParam(inputParam: ChartTemplateInputParam) {
        val inputParams = nonGroupedInputParams.value.map {
            // Matching uses equality, so every element equal to inputParam is flipped. The grouped
            // list, the footer list and chartTemplateInputParams keep their old values.
            if (it == inputParam) {
                it.copy(enabled = !it.enabled)
            } else {
                it
            }
        }.toImmutableList()
        // Replacing the whole list is what notifies the state observers, because the items
        // themselves are immutable copies.
        nonGroupedInputParams.value = inputParams
    }
}
