/*
 * Wraps an optional list of time frames for parcelling, and hands each element to the NxgTimeFrame
 * CREATOR.
 */
package at.calbedor.connect.model.nxg

import android.os.Parcel
import android.os.Parcelable

data class NxgTimeFrameValue(
    val timeFrames: List<NxgTimeFrame>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(NxgTimeFrame.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null, so a null list does not come back as an empty one.
        parcel.writeTypedList(timeFrames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NxgTimeFrameValue> {
        override fun createFromParcel(parcel: Parcel): NxgTimeFrameValue {
            return NxgTimeFrameValue(parcel)
        }

        override fun newArray(size: Int): Array<NxgTimeFrameValue?> {
            return arrayOfNulls(size)
        }
    }
}
