/*
 * Data-binding adapters that fill a TextView from an NxgValueItem with its formatted value, its
 * display text, or both joined by a space. Value formatting is delegated to valueItemStringValue,
 * using the view's context.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.utils.valueItemStringValue
import timber.log.Timber

@BindingAdapter("displayValue")
fun TextView.bindDisplayValue(valueItem: NxgValueItem?) {
    Timber.tag("NxgComponentDetailBindingAdapter").d("bindDisplayValue ${valueItem?.name}: $valueItem")
    text = valueItem?.valueItemStringValue(this.context)
}

@BindingAdapter("displayTextAndString")
fun TextView.displayTextAndString(valueItem: NxgValueItem?) {
    val displayText = valueItem?.displayText ?: ""
    val displayValue = valueItem?.valueItemStringValue(this.context) ?: ""
    // trim removes the separator when one part is empty: text "Flow" with an empty value gives
    // "Flow", not "Flow ".
    text = "${displayText} ${displayValue}".trim()
}

@BindingAdapter("displayText")
fun TextView.bindDisplayText(valueItem: NxgValueItem?) {
    // A null item or null text leaves the previous text in place, unlike componentType, which
    // clears it.
    valueItem?.displayText?.let { text = it }
}

@BindingAdapter("componentType")
fun TextView.bindComponentType(valueItem: NxgValueItem?) {
     text = valueItem?.displayText ?: ""
}
