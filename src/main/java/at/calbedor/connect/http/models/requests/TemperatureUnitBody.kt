/*
 * Request payload carrying the chosen TemperatureUnit value as its only field.
 */
package at.calbedor.connect.http.models.requests

import at.calbedor.connect.model.TemperatureUnit

data class TemperatureUnitBody(val temperatureUnit: TemperatureUnit)
