/*
 * Holds a nullable list of chart templates together with a nullable message.
 */
package at.calbedor.connect.compose.hisDat

import at.calbedor.shared.models.ChartTemplateResponse

data class ChartTemplateResponseMessage(
    var templates: List<ChartTemplateResponse>?, var message: String?
)
