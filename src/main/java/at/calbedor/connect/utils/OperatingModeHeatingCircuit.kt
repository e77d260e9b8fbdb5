package at.calbedor.connect.utils

/**
 * This enum describes the possible operating modes for the heating circuit
 */
enum class OperatingModeHeatingCircuit(val value: String) {
    /**
     * Heating circuit switched off
     */
    OFF("0"),

    /**
     * Heating circuit in automatic mode,
     * the actual target temperature is determined
     * based on the weekly time program.
     */
    AUTO("1"),

    /**
     * The heating circuit is in continuous operation
     * and is constantly heated with standard temperature.
     */
    EXTRA_HEAT("2"),

    /**
     * The heating circuit is in continuous operation
     * and is constantly heated with the rebate temperature.
     */
    REDUCE("3"),

    /**
     * The heating circuit is in continuous operation
     * and is constantly heated with the rebate temperature.
     */
    PERMANENT_REDUCE("4"),

    /**
     * The heating circuit is in the party switch function.
     * The party switch function applies starting from the
     * point in time at which the function is
     * activated to the next program switching time
     * at which the status should become 'automatic operation'.
     * Within the running period the status of the heating circuit
     * remains unchanged.
     */
    PARTY_SWITCH("5"),

    /**
     * The heating circuit is switched to permanent party.
     */
    PERMANENT_PARTY("6"),

    /**
     * Vacation operation is activated on the heating circuit.
     * The heating circuit is no longer heated.
     * The corresponding vacation period must be activated once or defined in the weekly time program.
     */
    VACATION("7"),

    /**
     * Each code must stay unique: fromValue takes the first entry with a matching value, so a
     * duplicate code would hide later entries.
     */
    AUFHEIZ_PROGRAMM("8"),

    EXTERNAL("9"),

    /**
     * Chimney clean is activated at the present heating circuit.
     */
    CHIMNEY_CLEAN("10"),

    HW_OFF("11"),

    HW_REDUCE("12");

    companion object {
        /**
         * Unknown or malformed codes, such as "13" or " 1", map to OFF instead of throwing, so
         * callers cannot tell a real OFF from an unrecognised code.
         */
        @JvmStatic
        fun fromValue(value: String): OperatingModeHeatingCircuit =
            entries.firstOrNull { it.value == value } ?: OFF
    }
}
