/*
 * Saves the chosen temperature unit for the stored user through APIService and converts the
 * returned NetworkResponse into a Result.
 */
package at.calbedor.connect.services

import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.NetworkResponse
import at.calbedor.connect.http.models.requests.TemperatureUnitBody
import at.calbedor.connect.model.TemperatureUnit
import at.calbedor.connect.prefs.UserDataManager

class TemperatureUnitServiceImpl(
    private val userDataManager: UserDataManager,
    private val api: APIService,
) : TemperatureUnitService {

    override suspend fun updateTemperatureUnit(temperatureUnit: TemperatureUnit): Result<Unit> =
        runCatching {
            val userId = userDataManager.userData.id
            val body = TemperatureUnitBody(temperatureUnit)

            when (val response = api.putTemperatureUnit(userId, body)) {
                is NetworkResponse.ApiError -> throw IllegalStateException(response.body.message)
                is NetworkResponse.NetworkError -> throw response.error
                is NetworkResponse.Success -> Unit
                is NetworkResponse.UnknownError -> throw response.error ?: IllegalStateException("Unknown error")
            }
        }
}
