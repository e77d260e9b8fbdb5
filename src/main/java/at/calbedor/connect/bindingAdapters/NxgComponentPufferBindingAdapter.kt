/*
 * Binding adapters for a buffer component's images. One shows an active or inactive pump icon, and
 * the other shows a fill-level drawable chosen from the item's numeric value.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgValueItem

@BindingAdapter("bufferIsPumpActive")
fun ImageView.bindBufferIsPumpActive(isPumpActive: Boolean?) {
    if (isPumpActive == true) {
        setImageResource(R.drawable.ic_pump_active)
    } else {
        setImageResource(R.drawable.ic_pump_inactive)
    }
}

@BindingAdapter("bufferStateOfCharge")
fun ImageView.bindBufferStateOfCharge(bufferStateOfCharge: NxgValueItem?) {
    // Only a Double value is used, and it is truncated, so 2.7 shows level 2. Null, other types or
    // results outside 0–4 leave the current image unchanged.
    when ((bufferStateOfCharge?.value as? Double)?.toInt()) {
        0 -> setImageResource(R.drawable.ic_component_puffer2_plain0)
        1 -> setImageResource(R.drawable.ic_component_puffer2_plain1)
        2 -> setImageResource(R.drawable.ic_component_puffer2_plain2)
        3 -> setImageResource(R.drawable.ic_component_puffer2_plain3)
        4 -> setImageResource(R.drawable.ic_component_puffer2_plain4)
    }
}
