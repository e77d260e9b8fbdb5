/*
 * Defines the string keys for component, facility and dialog arguments, and the code that writes a
 * value and the code that reads it must use the same constant.
 */
package at.calbedor.connect.fragments.nxg

const val PARAM_COMPONENT_ID = "componentId"
const val PARAM_COMPONENT_TYPE = "componentType"

const val PARAM_FACILITY_ID = "facilityId"
const val PARAM_FACILITY_NAME = "facilityName"
const val PARAM_FACILITY_PLACE = "facilityPlace"
const val PARAM_FACILITY_ZIP = "facilityZip"
const val PARAM_FACILITY_COUNTRY_CODE = "facilityCountryCode"
const val PARAM_FACILITY_SERVICE = "isServiceFacility"

/**
 * Some key strings equal their constant's name rather than a camel-case word, and all fourteen
 * strings differ from one another.
 */
const val PARAM_COMPONENT_NAME = "PARAM_COMPONENT_NAME"
const val PARAM_COMPONENT_VALUE_ITEM = "componentValueItem"
const val PARAM_COMPONENT_UPPER_VALUE_ITEM = "PARAM_COMPONENT_UPPER_VALUE_ITEM"
const val PARAM_DIALOG_TITLE = "dialogTitle"
const val PARAM_USE_FAHRENHEIT = "useFahrenheit"
const val PARAM_FACILITY_IS_ONLINE = "PARAM_FACILITY_IS_ONLINE"
