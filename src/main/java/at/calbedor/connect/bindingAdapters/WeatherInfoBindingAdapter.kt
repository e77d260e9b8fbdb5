/*
 * Binding adapters that render weather data: a temperature in Celsius or Fahrenheit, a label for
 * that temperature, a weather icon and a weekday name. The three-argument temperature adapter
 * prefers the measured outside temperature and falls back to the weather info's day temperature.
 * The label adapter picks its wording based on whether that same outside temperature item is
 * present.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import at.calbedor.connect.R
import at.calbedor.connect.model.WeatherInfo
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.utils.LanguageUtils

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.roundToInt

@BindingAdapter("outsideTemperature", "weatherInfoTemperature", "useFahrenheit")
fun TextView.bindTemperature(outsideTemperature: NxgValueItem?, weatherInfo: WeatherInfo?, useFahrenheit: Boolean) {

    // Because of the as? cast, a value that is not a Double becomes null and falls back to the day
    // temperature, just like a missing item.
    var currentTemperature = outsideTemperature?.value as? Double?
    if(currentTemperature == null)
        currentTemperature = weatherInfo?.dayTemperature

    if(useFahrenheit) {
        // The temperature is rounded to the nearest whole degree, so 21.6 becomes 22. If both
        // sources are null, null is passed to the format string.
        this.text = context.getString(R.string.format_fahrenheit, currentTemperature?.roundToInt())
    } else {
        this.text = context.getString(R.string.format_celsius, currentTemperature?.roundToInt())
    }

}

@BindingAdapter("weatherInfoTemperature", "useFahrenheit")
fun TextView.bindTemperature(weatherInfo: WeatherInfo?, useFahrenheit: Boolean) {

    if(useFahrenheit) {
        this.text = context.getString(R.string.format_fahrenheit, weatherInfo?.dayTemperature?.roundToInt())
    } else {
        this.text = context.getString(R.string.format_celsius, weatherInfo?.dayTemperature?.roundToInt())
    }

}

@BindingAdapter("outsideTemperatureLabel")
fun TextView.bindWeatherInfoTodayLabel(outsideTemperature: NxgValueItem?) {
    if (outsideTemperature != null) {
        this.text = context.getString(R.string.system_overview_current_temperature)
    } else {
        this.text = context.getString(R.string.FACILITY___FACILITY_DETAIL___OVERVIEW___WEATHER___TODAY)
    }
}

@BindingAdapter("weatherIcon")
fun ImageView.bindWeatherIcon(weatherInfo: WeatherInfo?) {
    if(weatherInfo != null) {
        this.setImageResource(weatherInfo.iconResourceId)
    }
}

@BindingAdapter("weatherDate")
fun TextView.bindWeatherDate(weatherInfo: WeatherInfo?) {
    if (weatherInfo != null) {
        // The time is treated as seconds and multiplied by 1000 to get the milliseconds Date
        // expects. The EEEE pattern gives the full weekday name in the app's current locale.
        val weatherDate = Date(weatherInfo.time * 1000)
        this.text = SimpleDateFormat("EEEE", LanguageUtils.getCurrentLocale(context)).format(weatherDate)
    }
}
