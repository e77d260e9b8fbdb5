/*
 * Holds an optional start and end time as a Parcelable, so a time frame can be passed between
 * Android components. The Parcel constructor reads both entries back in the order writeToParcel
 * writes them. On API 33 and newer it uses the class-typed read. CREATOR exposes that constructor
 * to the framework.
 */
package at.calbedor.connect.model.nxg

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

data class NxgTimeFrame(
    var startTime: NxgTimeFrameEntry?,
    var endTime: NxgTimeFrameEntry?
) : Parcelable {

    /**
     * The first read becomes startTime and the second becomes endTime, matching the write order;
     * swapping the order on only one side would exchange the two times.
     */
    constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                NxgTimeFrameEntry::class.java.classLoader,
                NxgTimeFrameEntry::class.java
            )
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable(NxgTimeFrameEntry::class.java.classLoader)
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                NxgTimeFrameEntry::class.java.classLoader,
                NxgTimeFrameEntry::class.java
            )
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable(NxgTimeFrameEntry::class.java.classLoader)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        // A null entry is written as a null marker, and readParcelable then returns null, so a
        // missing time stays missing after the round trip.
        parcel.writeParcelable(startTime, dest)
        parcel.writeParcelable(endTime, dest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NxgTimeFrame> {
        override fun createFromParcel(parcel: Parcel): NxgTimeFrame {
            return NxgTimeFrame(parcel)
        }

        override fun newArray(size: Int): Array<NxgTimeFrame?> {
            return arrayOfNulls(size)
        }
    }

}
