/*
 * Holds one option (value, display text, icon id, selectable flag) and parcels its four fields in
 * a fixed order that the Parcel constructor must read back identically.
 */
package at.calbedor.connect.model.nxg

import android.os.Parcel
import android.os.Parcelable

data class NxgPossibleValue(
	val value: Int?,
	val displayValue: String?,
	val iconId: String?,
	val selectable: Boolean?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeValue, unlike a primitive write, keeps a null Int or Boolean distinct from a real
		// value.
		parcel.writeValue(value)
		parcel.writeString(displayValue)
		parcel.writeString(iconId)
		parcel.writeValue(selectable)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NxgPossibleValue> {
		override fun createFromParcel(parcel: Parcel): NxgPossibleValue {
			return NxgPossibleValue(parcel)
		}

		override fun newArray(size: Int): Array<NxgPossibleValue?> {
			return arrayOfNulls(size)
		}
	}
}
