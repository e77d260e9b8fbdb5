/*
 * Builds an NxgValueItem by hand from a JSON object. The "type" field is decoded first through the
 * Gson context, and it alone decides how "value" is read: as a ZonedDateTime, Double, Boolean,
 * Int, nested model or plain string. Every other field is then read key by key and passed to the
 * constructor by name. An absent key gives null, or false for the two boolean flags. A key present
 * with JSON null makes its asX accessor throw, and only the fallback branch for value catches
 * that.
 */
package at.calbedor.connect.json

import android.util.Log

import at.calbedor.connect.model.nxg.NxgPointArrayValue
import at.calbedor.connect.model.nxg.NxgPointOfTimeValue
import at.calbedor.connect.model.nxg.NxgPossibleValue
import at.calbedor.connect.model.nxg.NxgTimeFrameValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.NxgValueItemType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class NxgValueItemDeserializer : JsonDeserializer<NxgValueItem> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NxgValueItem {
        // The element must be a JSON object; any other kind makes asJsonObject throw out of
        // deserialize.
        val parsedJson = json?.asJsonObject

        // Delegates to whatever adapter Gson has for NxgValueItemType; a missing "type" key or a
        // null context gives null, which routes value to the else branch.
        val valueType = context?.deserialize<NxgValueItemType>(
            parsedJson?.get("type"),
            NxgValueItemType::class.java
        )

        val value: Any? = when (valueType) {
            // Needs an ISO form with an offset, such as one ending in +01:00; a string without an
            // offset throws DateTimeParseException, which is not caught.
            NxgValueItemType.TIMESTAMP_VALUE ->
                parsedJson?.get("value")?.asString?.let { timestamp ->
                    ZonedDateTime.parse(
                        timestamp,
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME
                    )
                }

            // Gson also parses numeric strings here, so "5" and 5 both give 5.0.
            NxgValueItemType.NUMBER_VALUE -> parsedJson?.get("value")?.asDouble

            NxgValueItemType.BOOLEAN_VALUE -> parsedJson?.get("value")?.asBoolean

            NxgValueItemType.STRING_LIST_VALUE -> parsedJson?.get("value")?.asInt

            // Nested values are decoded through the context, so any adapters registered for these
            // classes apply.
            NxgValueItemType.TIME_SCHEDULE_VALUE ->
                context?.deserialize<NxgTimeFrameValue>(
                    parsedJson?.get("value"),
                    NxgTimeFrameValue::class.java
                )

            NxgValueItemType.POINT_ARRAY_VALUE ->
                context?.deserialize<NxgPointArrayValue>(
                    parsedJson?.get("value"),
                    NxgPointArrayValue::class.java
                )

            NxgValueItemType.POINT_OF_TIME_VALUE ->
                context?.deserialize<NxgPointOfTimeValue>(
                    parsedJson?.get("value"),
                    NxgPointOfTimeValue::class.java
                )

            else ->
                try {
                    // Fallback for null or unlisted types: objects and JSON null make asString
                    // throw, so the error is logged and value stays null.
                    parsedJson?.get("value")?.asString
                } catch (e: Exception) {
                    Log.e("NxgValueItemDeserializer", "Error while deserializing: $e")
                    null
                }
        }

        // The anonymous TypeToken subclass keeps the element type, so Gson builds NxgPossibleValue
        // objects instead of generic maps; a missing key yields null.
        val possibleValuesType = object : TypeToken<ArrayList<NxgPossibleValue>>() {}.type
        val possibleValues: List<NxgPossibleValue>? =
            context?.deserialize(parsedJson?.get("possibleValues"), possibleValuesType)

        val name = parsedJson?.get("name")?.asString
        val id = parsedJson?.get("id")?.asString
        // A missing key gives null, and null == true is false, so editable defaults to false; a
        // string "TRUE" parses to true and "yes" to false.
        val editable = parsedJson?.get("editable")?.asBoolean == true
        val editWarningReason = parsedJson?.get("editWarningReason")?.asString
        val notEditableReason = parsedJson?.get("notEditableReason")?.asString
        val displayText = parsedJson?.get("displayText")?.asString
        val displayValue = parsedJson?.get("displayValue")?.asString
        val defaultValue = parsedJson?.get("defaultValue")?.asString
        val minLength = parsedJson?.get("minLength")?.asInt
        val maxLength = parsedJson?.get("maxLength")?.asInt
        val min = parsedJson?.get("min")?.asDouble
        val max = parsedJson?.get("max")?.asDouble
        val xMin = parsedJson?.get("xMin")?.asDouble
        val xMax = parsedJson?.get("xMax")?.asDouble
        val yMin = parsedJson?.get("yMin")?.asDouble
        val yMax = parsedJson?.get("yMax")?.asDouble
        val unit = parsedJson?.get("unit")?.asString
        val isInvalid = parsedJson?.get("isInvalid")?.asBoolean == true
        val displayUnit = parsedJson?.get("displayUnit")?.asString
        val yUnitDisplayName = parsedJson?.get("yUnitDisplayName")?.asString
        val decimal = parsedJson?.get("decimal")?.asInt
        val stepWidth = parsedJson?.get("stepWidth")?.asDouble
        val minRef = parsedJson?.get("minRef")?.asString
        val maxRef = parsedJson?.get("maxRef")?.asString

        return NxgValueItem(
            type = valueType,
            possibleValues = possibleValues,
            name = name,
            id = id,
            editable = editable,
            editWarningReason = editWarningReason,
            notEditableReason = notEditableReason,
            displayText = displayText,
            value = value,
            displayValue = displayValue,
            defaultValue = defaultValue,
            minLength = minLength,
            maxLength = maxLength,
            min = min,
            max = max,
            xMin = xMin,
            xMax = xMax,
            yMin = yMin,
            yMax = yMax,
            unit = unit,
            isInvalid = isInvalid,
            displayUnit = displayUnit,
            yUnitDisplayName = yUnitDisplayName,
            decimal = decimal,
            stepWidth = stepWidth,
            minRef = minRef,
            maxRef = maxRef
        )
    }
}
