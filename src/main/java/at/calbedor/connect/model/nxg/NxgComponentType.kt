/*
 * Lists the component kinds a facility can report, each constant carrying its JSON text in the
 * type property. Gson reads this enum through the attached deserializer, and the SerializedName
 * annotations repeat the same strings, with one exception noted below.
 */
package at.calbedor.connect.model.nxg

import at.calbedor.connect.json.NxgComponentTypeDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * With JsonAdapter on the class, Gson uses this deserializer instead of its built-in enum
 * handling, so that class decides how incoming and unmatched strings are treated.
 */
@JsonAdapter(NxgComponentTypeDeserializer::class)
public enum class NxgComponentType(val type: String) {

    @SerializedName("System") SYSTEM("System"),
    @SerializedName("HeatingCircuit") HEATING_CIRCUIT("HeatingCircuit"),
    @SerializedName("Boiler") BOILER("Boiler"),
    @SerializedName("SecondaryBoiler") SECONDARY_BOILER("SecondaryBoiler"),
    @SerializedName("DHW") DHW("DHW"),
    @SerializedName("BufferTank") BUFFER_TANK("BufferTank"),
    @SerializedName("Solar") SOLAR("Solar"),
    @SerializedName("Cascade") CASCADE("Cascade"),
    @SerializedName("DifferenceControl") DIFFERENCE_CONTROL("DifferenceControl"),
    @SerializedName("CirculationPump") CIRCULATION_PUMP("CirculationPump"),
    @SerializedName("FeedSystem") FEED_SYSTEM("FeedSystem"),
    @SerializedName("NetworkPump") NETWORK_PUMP("NetworkPump"),
    /**
     * The serialized name is "Unknown", but the type property holds "UNKNOWN", so code that
     * compares type must use the upper-case form.
     */
    @SerializedName("Unknown") UNKNOWN("UNKNOWN"),
    @SerializedName("CogenerationUnit") COGENERATION_UNIT("CogenerationUnit"),
    @SerializedName("WoodGasificationUnit") WOOD_GASIFICATION_UNIT("WoodGasificationUnit"),
    @SerializedName("ThermostatController") THERMOSTAT_CONTROLLER("ThermostatController"),
    @SerializedName("AutonomousConsumer") AUTONOMOUS_CONSUMER("AutonomousConsumer"),
    @SerializedName("BufferTankSystemDual") BUFFER_TYPE_SYSTEM_DUAL("BufferTankSystemDual"),
    @SerializedName("BufferTankSystem") BUFFER_TYPE_SYSTEM("BufferTankSystem"),
    @SerializedName("EES") EES("EES"),
    @SerializedName("FWM") FWM("FWM"),
    @SerializedName("NetworkRegulation") NETWORK_REGULATION("NetworkRegulation"),
    @SerializedName("SystemSeparation") SYSTEM_SEPARATION("SystemSeparation"),
    @SerializedName("MaterialStorage") MATERIAL_STORAGE("MaterialStorage"),
    @SerializedName("DHWCircuit") DHW_CIRCUIT("DHWCircuit"),
    @SerializedName("Buffer") BUFFER("Buffer"),
    /**
     * BUFFER, PUFFER, BUFFER_TANK and the two BufferTankSystem constants are separate values, not
     * aliases, so a check for buffers must name each one.
     */
    @SerializedName("Puffer") PUFFER("Puffer"),
    @SerializedName("ReadOnlyInformation") READ_ONLY_INFORMATION("ReadOnlyInformation"),
    @SerializedName("SolarHeating") SOLAR_HEARTING("SolarHeating"),
    @SerializedName("Lastmanagement") LASTMANAGEMENT("Lastmanagement"),
    @SerializedName("Chopper") CHOPPER("Chopper"),
    @SerializedName("PumpController") PUMP_CONTROLLER("PumpController"),
    @SerializedName("TemSeparation") TEM_SEPARATION("TemSeparation"),
    @SerializedName("Pump") PUMP("Pump");

}
