/*
 * Binding adapters for the operating-mode picker. They set an icon from a mode's iconId string, a
 * highlighted background for the selected mode, and an icon and label tint showing whether a mode
 * can be chosen. The two operatingModeSelectable adapters share an attribute name and differ only
 * by receiver type, so data binding picks the ImageView or TextView version by the view the
 * attribute is set on.
 */
package at.calbedor.connect.bindingAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import at.calbedor.connect.R

@BindingAdapter("operatingModeIcon")
fun ImageView.bindOperatingModeIcon(iconId: String?) {
    // This covers more ids than the heating-circuit mode adapter and uses mode_ drawables for most
    // of them. MODE_Off, MODE_TimeAuto, MODE_On and both SYS_ ids reuse the same drawables as that
    // adapter.
    when (iconId) {
        "MODE_ReducedPermanent" -> setImageResource(R.drawable.mode_reducedpermanent)
        "MODE_Standby" -> setImageResource(R.drawable.mode_standby)
        "MODE_RawWater" -> setImageResource(R.drawable.mode_rawwater)
        "MODE_Sleep" -> setImageResource(R.drawable.mode_sleep)
        "MODE_ReducedTemporary" -> setImageResource(R.drawable.mode_reducedtemporary)
        "MODE_FireOff" -> setImageResource(R.drawable.mode_fireoff)
        "MODE_IgniteAuto" -> setImageResource(R.drawable.mode_igniteauto)
        "MODE_IgniteTime" -> setImageResource(R.drawable.mode_ignitetime)
        "MODE_AutoTime" -> setImageResource(R.drawable.mode_autotime)
        "MODE_IgniteLog" -> setImageResource(R.drawable.mode_ignitelog)
        "MODE_ComfortPermanent" -> setImageResource(R.drawable.mode_comfortpermanent)
        "MODE_LoadPlus" -> setImageResource(R.drawable.mode_loadplus)
        "MODE_Off" -> setImageResource(R.drawable.ic_mode_shutdown)
        "MODE_TimeAuto" -> setImageResource(R.drawable.ic_mode_autotime)
        "SYS_HolidaySet" -> setImageResource(R.drawable.sys_holiday_set)
        "MODE_Auto" -> setImageResource(R.drawable.mode_auto)
        "MODE_Fire" -> setImageResource(R.drawable.mode_fire)
        "MODE_Pump" -> setImageResource(R.drawable.mode_pump)
        "MODE_Heating" -> setImageResource(R.drawable.mode_heating)
        "MODE_ComfortTemporary" -> setImageResource(R.drawable.mode_comforttemporary)
        "MODE_PermanentLoad" -> setImageResource(R.drawable.mode_permanentload)
        "MODE_On" -> setImageResource(R.drawable.ic_mode_on)
        "SYS_Holiday" -> setImageResource(R.drawable.sys_holiday)
        // Null clears the image, while an unknown id falls into the empty else branch and keeps
        // whatever image the view already showed.
        null -> setImageResource(0)
        else -> {  }
    }
}

@BindingAdapter("operatingModeBackgroundColor")
fun View.bindOperatingModeBackgroundColor(isSelected: Boolean?) {
    // Null counts as not selected and gives a plain white background.
    if (isSelected == true) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorOperatingModeBackground))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
    }
}

@BindingAdapter("operatingModeSelectable")
fun ImageView.bindOperatingModeSelectable(selectable: Boolean?) {
    if (selectable == true) {
        // The color filter tints the whole icon; a null value gets the gray tint, the same as
        // false.
        setColorFilter(ContextCompat.getColor(context, R.color.colorIcon))
    } else {
        setColorFilter(ContextCompat.getColor(context, R.color.colorTextGray))
    }
}

@BindingAdapter("operatingModeSelectable")
fun TextView.bindOperatingModeSelectable(selectable: Boolean?) {
    // This mirrors the ImageView version with the text color, so a mode's label and icon always
    // share the same tint.
    if (selectable == true) {
        setTextColor(ContextCompat.getColor(context, R.color.colorIcon))
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.colorTextGray))
    }
}
