/*
 * Derives display data for a facility component from its valueItems map: a name, an activity flag,
 * the current operating mode and a short status text. Each helper reads fixed keys chosen by the
 * component type, and falls back when the map, the key or the expected value type is missing.
 * currentOperationModeText builds on currentOperationMode and adds formatted temperatures for some
 * types. Two helpers on NxgComponentDetail scan the value items of its top view instead.
 */
package at.calbedor.connect.model.nxg

import at.calbedor.connect.formatter.DefaultNumberFormatter

/**
 * The base component of a facility.
 *
 */
data class NxgBaseComponent(
    val componentId: Int,
    val displayType: String,
    val id: String,
    val index: Int,
    val type: NxgComponentType,
    val valueItems: Map<String, NxgValueItem>? = null,
)

/** Returns the component's name, falling back to its default name or display type **/
fun NxgBaseComponent.componentName(): String? {
    /**
     * Only the "componentName" entry is used; a null map or a missing key goes straight to
     * displayType.
     */
    val item = this.valueItems?.get("componentName")
    return if (item != null && item.value is String) {
        val name = item.value as? String
        // An empty or null name falls back to defaultValue, then to displayType; e.g. value ""
        // with defaultValue null yields displayType.
        if (!name.isNullOrEmpty()) name else item.defaultValue ?: this.displayType
    } else {
        this.displayType
    }
}

/** Returns the component's current activity state **/
fun NxgBaseComponent.isComponentActive(): Boolean {
    // Each type reads its own key; the safe cast plus "== true" turns a missing map, a missing key
    // or a non-Boolean value into false. Some types share a key, e.g. heating circuit and
    // difference control.
    return when (this.type) {
        NxgComponentType.HEATING_CIRCUIT -> valueItems?.get("providerHandleConsumerSourceIsConsumerActive")?.value as? Boolean == true
        NxgComponentType.DHW_CIRCUIT, NxgComponentType.BUFFER -> valueItems?.get("consumerHandleProviderSourceIsProviderActive")?.value as? Boolean == true
        NxgComponentType.PUFFER -> valueItems?.get("loadingPumpIsComponentActive")?.value as? Boolean == true
        NxgComponentType.READ_ONLY_INFORMATION -> valueItems?.get("isSolarActive")?.value as? Boolean == true
        NxgComponentType.SOLAR_HEARTING -> valueItems?.get("pumpIsComponentActive")?.value as? Boolean == true
        NxgComponentType.DIFFERENCE_CONTROL -> valueItems?.get("providerHandleConsumerSourceIsConsumerActive")?.value as? Boolean == true
        NxgComponentType.LASTMANAGEMENT -> valueItems?.get("isThermostatActive")?.value as? Boolean == true
        NxgComponentType.CHOPPER -> valueItems?.get("uiFlagIsSourceActive")?.value as? Boolean == true
        NxgComponentType.PUMP_CONTROLLER -> valueItems?.get("pumpControllerIsComponentActive")?.value as? Boolean == true
        NxgComponentType.TEM_SEPARATION -> valueItems?.get("temSeparationPrimaryPumpIsComponentActive")?.value as? Boolean == true
        NxgComponentType.PUMP -> valueItems?.get("pumpIsComponentActive")?.value as? Boolean == true
        else -> {
            // Unlisted types, such as BOILER and DHW, always report inactive.
            false
        }
    }
}

/** Gets the current operation mode as readable display value */
fun NxgBaseComponent.currentOperationMode(): String? {
    return when (this.type) {
        NxgComponentType.BOILER -> {
            // The first key present wins even if its value is null, so actualState hides
            // boilerOperatingMode whenever it exists.
            val opMode = valueItems?.get("actualState") ?: valueItems?.get("boilerOperatingMode")
            // A null value is compared against 0 instead; if no possible value matches, the result
            // is null.
            val state = opMode?.value ?: 0
            (opMode?.possibleValues?.firstOrNull { it.value == state })?.displayValue
        }

        NxgComponentType.DHW -> {
            val opMode = valueItems?.get("operatingMode") ?: valueItems?.get("dhwOperatingMode")
            val state = opMode?.value ?: 0
            (opMode?.possibleValues?.firstOrNull { it.value == state })?.displayValue
        }

        else -> {
            // Every other type, heating circuits included, reads operatingMode or hcOperatingMode.
            val opMode = valueItems?.get("operatingMode") ?: valueItems?.get("hcOperatingMode")
            val state = opMode?.value ?: 0
            (opMode?.possibleValues?.firstOrNull { it.value == state })?.displayValue
        }
    }
}

/** Returns the short description of the current state according to the component type.  */
fun NxgBaseComponent.currentOperationModeText(): String? {
    return when (this.type) {
        NxgComponentType.HEATING_CIRCUIT -> currentOperationMode()
        NxgComponentType.BOILER -> {
            currentOperationMode()
        }

        NxgComponentType.DHW -> {
            // The text is the mode followed by the tank temperature, e.g. "Auto", formatted "52.3"
            // and unit "°C" give "Auto 52.3 °C".
            var text: String? = currentOperationMode()
            val dhwTemp =
                valueItems?.get("dhwTankTop") ?: valueItems?.get("dhwTemp")
            val formatter = DefaultNumberFormatter(dhwTemp?.decimal ?: 1)
            // A value that is not a Double, such as an Int, reaches the formatter as null.
            val temp = formatter.getFormattedValue(dhwTemp?.value as? Double)
            val tempUnit = dhwTemp?.displayUnit ?: ""
            // When the mode is null, only the temperature and unit remain.
            text = if (text != null) "$text $temp $tempUnit" else "$temp $tempUnit"
            text
        }

        NxgComponentType.DIFFERENCE_CONTROL -> {
            var text: String? = ""
            val dcInstallation =
                valueItems?.get("actualFeederTempDegC")
            val dcBehavior =
                valueItems?.get("actualReferenceTempDegC")


            // Both temperatures use the feeder item's decimal count; the reference item's own
            // decimal is ignored.
            val formatter = DefaultNumberFormatter(dcInstallation?.decimal ?: 1)
            val top = formatter.getFormattedValue(dcInstallation?.value as? Double )
            val bottom = formatter.getFormattedValue(dcBehavior?.value as? Double)
            val unit = dcInstallation?.displayUnit ?: ""
            val unitBehavior = dcBehavior?.displayUnit ?: ""
            // A missing unit leaves an empty string, so the spaces around it remain.
            text = "$top $unit ➜ $bottom $unitBehavior"
            text
        }

        NxgComponentType.BUFFER_TYPE_SYSTEM -> {
            var text: String? = ""
            val bctTemp =
                valueItems?.get("buffer1SensorBarSlotA")
            // Only sensor bar slot A is shown for this type, with one decimal by default.
            val formatter = DefaultNumberFormatter(bctTemp?.decimal ?: 1)
            val temp = formatter.getFormattedValue(bctTemp?.value as? Double)
            val tempUnit = bctTemp?.displayUnit ?: ""
            text = "$temp $tempUnit"
            text
        }
        else -> ""
    }
}

/** Returns true if the top view contains an active room influence value item */
fun NxgComponentDetail.isHeatingCircuitWithRoomInfluence(): Boolean {
    // Only the first item named roomInfluenceActive counts, and its value must be exactly true;
    // any exception also yields false.
    return try {
        topView?.flatMap { it.valueItems ?: emptyList() }
            ?.firstOrNull { it.name == "roomInfluenceActive" }
            ?.value == true
    } catch (e: Exception) {
        false
    }
}

/** Uses the facility generation if known, otherwise looks for SPS operating mode items in the top view */
fun NxgComponentDetail.isSPS(): Boolean {
    // A known generation decides alone: any value other than "GEN_SPS" returns false without
    // checking the top view.
    if (facilityGeneration != null) {
        return facilityGeneration.equals("GEN_SPS")
    }
    // Here the mere presence of either item counts, whatever its value; a null top view gives
    // false.
    return topView?.flatMap { it.valueItems ?: emptyList() }
        ?.firstOrNull { it.name == "hcOperatingMode" || it.name == "dhwOperatingMode" } != null
}
