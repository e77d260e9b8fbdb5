/*
 * Binding adapters that choose heating-circuit icons for the circuit type, for whether heating is
 * active, and for the operation mode. The mode icon does not come from the raw value directly. The
 * adapter looks up the matching entry in possibleValues and switches on that entry's iconId
 * string.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgHeatingCircuitType
import at.calbedor.connect.model.nxg.NxgValueItem

@BindingAdapter("heatingCircuitType")
fun ImageView.bindComponentState(type: NxgHeatingCircuitType?) {
    when (type) {
        NxgHeatingCircuitType.RoomInfluence -> {
            setImageResource(R.drawable.ic_component_heating_circuit_influence)
        }
        NxgHeatingCircuitType.HeatingCurve -> {
            setImageResource(R.drawable.ic_heating_curve)
        }
        else -> {
            // Resource id 0 clears the image for a null type or any other type.
            setImageResource(0)
        }
    }
}

@BindingAdapter("isHeatingActive")
fun ImageView.bindComponentState(isActive: Boolean?) {
    if (isActive == true) {
        setImageResource(R.drawable.ic_heating_active)
    } else if (isActive == false) {
        setImageResource(R.drawable.ic_heating_inactive)
    } else {
        setImageResource(0)
    }
}

@BindingAdapter("heatingCircuitOperationMode")
fun ImageView.bindHeatingCircuitOperationMode(valueItem: NxgValueItem?) {
    valueItem?.let {
        // The first possible value equal to the current value supplies the iconId. If none matches
        // or possibleValues is null, iconId is null and the else branch applies. MODE_AutoTime and
        // MODE_TimeAuto share one drawable.
        when (valueItem.possibleValues?.firstOrNull { it.value == valueItem.value }?.iconId) {
            "MODE_ReducedPermanent" -> setImageResource(R.drawable.ic_mode_permanent_reduce)
            "MODE_Standby" -> setImageResource(R.drawable.ic_mode_standby)
            "MODE_ReducedTemporary" -> setImageResource(R.drawable.ic_mode_reducedtemporary)
            "MODE_AutoTime" -> setImageResource(R.drawable.ic_mode_autotime)
            "MODE_ComfortPermanent" -> setImageResource(R.drawable.ic_mode_comfortpermanent)
            "MODE_Off" -> setImageResource(R.drawable.ic_mode_shutdown)
            "MODE_TimeAuto" -> setImageResource(R.drawable.ic_mode_autotime)
            "SYS_HolidaySet" -> setImageResource(R.drawable.sys_holiday_set)
            "MODE_ComfortTemporary" -> setImageResource(R.drawable.ic_mode_comforttemporary)
            "MODE_On" -> setImageResource(R.drawable.ic_mode_on)
            "SYS_Holiday" -> setImageResource(R.drawable.sys_holiday)
            else -> {
                // Unknown or missing icon ids show the generic auto icon, while a null item leaves
                // the image untouched.
                setImageResource(R.drawable.ic_mode_auto)
            }
        }
    }
}
