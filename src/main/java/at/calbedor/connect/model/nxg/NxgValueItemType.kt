/*
 * Names the kinds a value item can have, each bound to its wire string. Gson maps a JSON string to
 * the constant through SerializedName.
 */
package at.calbedor.connect.model.nxg

import com.google.gson.annotations.SerializedName

enum class NxgValueItemType(val type: String) {
	@SerializedName("StringValue") STRING_VALUE("StringValue"),
	@SerializedName("TextValue") TEXT_VALUE("TextValue"),
	@SerializedName("TimestampValue") TIMESTAMP_VALUE("TimestampValue"),
	@SerializedName("PointOfTimeValue") POINT_OF_TIME_VALUE("PointOfTimeValue"),
	@SerializedName("NumberValue") NUMBER_VALUE("NumberValue"),
	@SerializedName("IntValue") INT_VALUE("IntValue"),
	@SerializedName("BooleanValue") BOOLEAN_VALUE("BooleanValue"),
	@SerializedName("StringListValue") STRING_LIST_VALUE("StringListValue"),
	@SerializedName("TimeScheduleValue") TIME_SCHEDULE_VALUE("TimeScheduleValue"),
	@SerializedName("PointArrayValue") POINT_ARRAY_VALUE("PointArrayValue");

	/**
	 * Returns the wire string, for example "StringValue" for STRING_VALUE. Parceling uses name
	 * instead, so the two forms must not be mixed.
	 */
	override fun toString(): String {
		return type
	}
}
