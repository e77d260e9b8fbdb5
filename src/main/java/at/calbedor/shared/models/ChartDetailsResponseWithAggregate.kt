/*
 * Holds named Double aggregates alongside data points; both fields are reassignable.
 */
package at.calbedor.shared.models

data class ChartDetailsResponseWithAggregate(
    var aggregates: Map<String, Double>,
    var data: List<ChartDetailsReponseValues>
)
