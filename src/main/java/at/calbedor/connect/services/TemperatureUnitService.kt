/*
 * Contract for saving the chosen temperature unit, with success or failure returned as a Result.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.TemperatureUnit

interface TemperatureUnitService {

    suspend fun updateTemperatureUnit(temperatureUnit: TemperatureUnit): Result<Unit>
}
