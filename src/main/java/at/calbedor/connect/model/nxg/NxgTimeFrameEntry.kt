/*
 * Holds an hour, minute and weekday as a Parcelable, written and read as three ints in that fixed
 * order.
 */
package at.calbedor.connect.model.nxg

import android.os.Parcel
import android.os.Parcelable

data class NxgTimeFrameEntry(
    val hour: Int,
    val min: Int,
    var weekday: Int
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads fill hour, min and weekday in the same
     * order writeToParcel writes them; reordering either side moves values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hour)
        parcel.writeInt(min)
        parcel.writeInt(weekday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NxgTimeFrameEntry> {
        override fun createFromParcel(parcel: Parcel): NxgTimeFrameEntry {
            return NxgTimeFrameEntry(parcel)
        }

        override fun newArray(size: Int): Array<NxgTimeFrameEntry?> {
            return arrayOfNulls(size)
        }
    }

}
