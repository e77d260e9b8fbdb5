/*
 * Binding adapters that show a value item's timestamp in a TextView, as either a date or a time of
 * day. Both leave the text untouched when the item or its value is null.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import at.calbedor.connect.model.nxg.NxgValueItem

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@BindingAdapter("date")
fun TextView.bindDate(valueItem: NxgValueItem?) {
    if (valueItem != null) {
        val value = valueItem.value
        if (value != null) {
            // The value is cast to ZonedDateTime and shown as a two-digit day, a two-digit month
            // and a four-digit year, separated by dots.
            this.text = (value as ZonedDateTime).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        }
    }
}

@BindingAdapter("time")
fun TextView.bindTime(valueItem: NxgValueItem?) {
    if (valueItem != null) {
        val value = valueItem.value
        if (value != null) {
            // The 24-hour pattern keeps an afternoon time as 14:05 rather than 2:05.
            this.text = (value as ZonedDateTime).format(DateTimeFormatter.ofPattern("HH:mm"))
        }
    }
}
