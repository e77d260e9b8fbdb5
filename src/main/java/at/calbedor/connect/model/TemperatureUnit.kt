/*
 * Maps each temperature unit to the text name used in JSON.
 */
package at.calbedor.connect.model

import com.google.gson.annotations.SerializedName

/**
 * Temperature unit.
 */
enum class TemperatureUnit {
    @SerializedName("Celsius") CELSIUS,
    @SerializedName("Fahrenheit") FAHRENHEIT
}
