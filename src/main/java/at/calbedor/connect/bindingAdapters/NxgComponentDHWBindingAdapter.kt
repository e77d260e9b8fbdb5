/*
 * Data-binding adapters that pick an ImageView drawable for a DHW component. One maps an
 * operation-mode value item to an icon, and the other shows an active or inactive pump icon.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgDHWOperationMode
import at.calbedor.connect.model.nxg.NxgValueItem

@BindingAdapter("dhwOperationMode")
fun ImageView.bindDhwOperationMode(valueItem: NxgValueItem?) {
    // A null item or null value becomes 0. The number is then compared with the
    // NxgDHWOperationMode ordinals, so it must follow that enum's declaration order.
    val value = valueItem?.value as Int? ?: 0

    when (value) {
        NxgDHWOperationMode.Off.ordinal -> {
            this.setImageResource(R.drawable.ic_mode_shutdown)
        }
        NxgDHWOperationMode.Automatic.ordinal -> {
            this.setImageResource(R.drawable.ic_mode_automatic)
        }
        NxgDHWOperationMode.ExtraLoad.ordinal -> {
            this.setImageResource(R.drawable.ic_mode_extra_load)
        }
        else -> {
            // Any number matching none of the three ordinals gets the generic auto icon.
            this.setImageResource(R.drawable.ic_mode_auto)
        }
    }
}

@BindingAdapter("dhwIsPumpActive")
fun ImageView.bindDhwOperationMode(isPumpActive: Boolean?) {
    // Only true counts as active; null shows the inactive pump.
    if (isPumpActive == true) {
        setImageResource(R.drawable.ic_pump_active)
    } else {
        setImageResource(R.drawable.ic_pump_inactive)
    }
}
