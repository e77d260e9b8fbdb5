/*
 * Holds plain mutable chart settings: chart type (bar chart by default), an optional template with
 * its input parameters, title and view. The fields are not Compose state, so changing them
 * triggers no recomposition.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.lifecycle.ViewModel

import at.calbedor.connect.compose.hisDat.ChartType
import at.calbedor.shared.models.ChartTemplate
import at.calbedor.shared.models.ChartTemplateInputParam

class ConversionViewModel: ViewModel() {
    var chartType: ChartType = ChartType.BAR_CHART
    var chartTemplateInputParams: List<ChartTemplateInputParam>? = null;
    var chartTemplate: ChartTemplate? = null;
    var title: String = ""
    var view: String = ""

}
