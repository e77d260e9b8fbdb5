/*
 * Reads typed Serializable and Parcelable values, using the class-typed framework calls on API 33
 * and later and the untyped calls before that.
 */
package at.calbedor.connect.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getSerializable(key, T::class.java)
} else {
    // Here a stored value of another type becomes null through the safe cast instead of throwing.
    this.getSerializable(key) as? T
}
 
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getParcelable(key, T::class.java)
} else {
    this.getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Parcel.readParcelableCompat(): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.readParcelable(T::class.java.classLoader, T::class.java)
} else {
    this.readParcelable(T::class.java.classLoader)
}
