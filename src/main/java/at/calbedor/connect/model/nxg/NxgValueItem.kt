/*
 * Holds one value item together with the rules for editing it: allowed choices, length and number
 * ranges, units, decimals and step width. Gson builds it through the deserializer named on the
 * class. The Parcel constructor and writeToParcel carry it between Android components as a
 * Parcelable. getDisplayValueFromPossibleValues turns the current value into the label of a
 * matching choice.
 */
package at.calbedor.connect.model.nxg

import android.os.Parcel
import android.os.Parcelable
import at.calbedor.connect.json.NxgValueItemDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NxgValueItemDeserializer::class)
data class NxgValueItem(
	val type: NxgValueItemType?,
	val possibleValues: List<NxgPossibleValue>?,
	val name: String?,
	val id: String?,
	val editable: Boolean,
	val editWarningReason: String?,
	val notEditableReason: String?,
	val displayText: String?,
	var value: Any?,
	val displayValue: String?,
	var defaultValue: String?,
	val minLength: Int?,
	val maxLength: Int?,
	val min: Double?,
	val max: Double?,
	val xMin: Double?,
	val xMax: Double?,
	val yMin: Double?,
	val yMax: Double?,
	val unit: String?,
	val isInvalid: Boolean?,
	val displayUnit: String?,
	val yUnitDisplayName: String?,
	val decimal: Int?,
	val stepWidth: Double?,
	val minRef: String?,
	val maxRef: String?,
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
	 * in one place must change in the other, or every later read is shifted. Nullable numbers go
	 * through readValue, so a written null comes back as null rather than zero.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()?.let { NxgValueItemType.valueOf(it) },
		parcel.createTypedArrayList(NxgPossibleValue.CREATOR),
		parcel.readString(),
		parcel.readString(),
		parcel.readByte() != 0.toByte(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(NxgValueItem::class.java.classLoader),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readString(),
		parcel.readByte() != 0.toByte(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes the constant's name, such as STRING_VALUE, not its wire string, because the
		// constructor rebuilds it with valueOf.
		parcel.writeString(type?.name)
		parcel.writeTypedList(possibleValues)
		parcel.writeString(name)
		parcel.writeString(id)
		parcel.writeByte(if (editable) 1 else 0)
		parcel.writeString(editWarningReason)
		parcel.writeString(notEditableReason)
		parcel.writeString(displayText)
		// Only values a Parcel can hold are written; a point array or point of time is written as null.
		parcel.writeValue(value.takeIf { it is Parcelable || it is java.io.Serializable })
		parcel.writeString(displayValue)
		parcel.writeString(defaultValue)
		parcel.writeValue(minLength)
		parcel.writeValue(maxLength)
		parcel.writeValue(min)
		parcel.writeValue(max)
		parcel.writeValue(xMin)
		parcel.writeValue(xMax)
		parcel.writeValue(yMin)
		parcel.writeValue(yMax)
		parcel.writeString(unit)
		// A null isInvalid is written as 0, so after a round trip it reads back as false, not
		// null.
		parcel.writeByte(if (isInvalid == true) 1 else 0)
		parcel.writeString(displayUnit)
		parcel.writeString(yUnitDisplayName)
		parcel.writeValue(decimal)
		parcel.writeValue(stepWidth)
		parcel.writeString(minRef)
		parcel.writeString(maxRef)
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Returns the label of the first choice whose value equals the current value by equals. It
	 * returns null when there are no choices, when no choice matches, or when the matching choice
	 * has no label.
	 */
	fun getDisplayValueFromPossibleValues(): String? {
		val item = possibleValues?.find { it.value == value }
		return item?.displayValue
	}

	/**
	 * Android uses this CREATOR to rebuild items from a Parcel and to size arrays of them.
	 */
	companion object CREATOR : Parcelable.Creator<NxgValueItem> {
		override fun createFromParcel(parcel: Parcel): NxgValueItem {
			return NxgValueItem(parcel)
		}

		override fun newArray(size: Int): Array<NxgValueItem?> {
			return arrayOfNulls(size)
		}
	}
}
