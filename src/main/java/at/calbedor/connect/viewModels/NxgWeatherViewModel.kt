/*
 * Feeds a weather screen: loadData passes the facility's zip, place and country code to
 * WeatherService and spreads the result over three LiveData slots for today, tomorrow and a date.
 * Separately, components posted to componentListLiveData are scanned for the outside-temperature
 * value shown beside the forecast. viewModelState goes LOADING, then LOADED or ERROR.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.model.WeatherInfo
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.services.WeatherService

class NxgWeatherViewModel(private val weatherService: WeatherService) : BaseViewModel() {
    val todayWeatherInfo = MutableLiveData<WeatherInfo>()
    val tomorrowWeatherInfo = MutableLiveData<WeatherInfo>()
    val dateWeatherInfo = MutableLiveData<WeatherInfo>()

    val componentListLiveData = MutableLiveData<List<NxgBaseComponent>>()

    // first component that reports an outside temperature
    val outsideTemperature: LiveData<NxgValueItem?> = componentListLiveData.map { components: List<NxgBaseComponent> ->
        var valueItem: NxgValueItem? = null
        // The loop stops at the first match, so later components are ignored; an empty list or no
        // match gives null.
        for (compo in components) {
            // Comparing with true treats a null valueItems map as no match.
            if (compo.valueItems?.containsKey("pt1OutsideTempDegC") == true) {
                valueItem = compo.valueItems?.get("pt1OutsideTempDegC")
                break
            }
        }

        valueItem
    }

    fun loadData(facilityInformation: FacilityInformation, unitFahrenheit: Boolean) {
        loadWeatherInfos(facilityInformation.facilityZip, facilityInformation.facilityPlace, facilityInformation.facilityCountryCode, unitFahrenheit)
    }

    private fun loadWeatherInfos(zip: String, place: String, countryCode: String, unitFahrenheit: Boolean) {
        viewModelState.postValue(ViewModelState.LOADING)

        // unitFahrenheit is handed to the service, which returns the unit again in the callback.
        weatherService.fetchWeather(zip, place, countryCode, unitFahrenheit, object : WeatherService.WeatherServiceCallback {
            override fun onWeatherInfoFetched(weatherInfos: List<WeatherInfo>?, unitFahrenheit: Boolean) {
                // LOADED is posted before the list is checked, so a null or wrongly sized list
                // still ends in LOADED.
                viewModelState.postValue(ViewModelState.LOADED)
                weatherInfos?.let { weatherInfo ->
                    if (weatherInfo.size == 3) {
                        todayWeatherInfo.postValue(weatherInfo[0])
                        tomorrowWeatherInfo.postValue(weatherInfo[1])
                        dateWeatherInfo.postValue(weatherInfo[2])
                    }
                }
            }

            override fun onWeatherInfoError(errorMsg: String?) {
                // The error text is not used; only the ERROR state is posted.
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }
}
