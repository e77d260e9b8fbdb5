/*
 * Binding adapters for editing heating times. They format a time-frame entry as hour:minute, show
 * a view only when a time frame exists at a given index, and switch an edit pencil's icon and
 * clickability together.
 */
package at.calbedor.connect.bindingAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgTimeFrame
import at.calbedor.connect.model.nxg.NxgTimeFrameEntry

@BindingAdapter("formatTimeFrame")
fun TextView.bindTimeFrame(nxgTimeFrameEntry: NxgTimeFrameEntry?) {
    nxgTimeFrameEntry?.let { timeFrameEntry ->
        val hour = timeFrameEntry.hour.toString()
        val minute = timeFrameEntry.min.toString().padStart(2, '0')
        // Minutes are zero-padded but hours are not, so 7 h 5 min reads "7:05".
        text = "$hour:${if(timeFrameEntry.min == 0) "00" else minute}"
    }
}

@BindingAdapter(value = ["isTimeFrameVisible", "timeFrameIndex"], requireAll = true)
fun View.isTimeFrameVisible(timeFrames: List<NxgTimeFrame>?, timeFrameIndex: Int) {
    // The view is visible when the index lies inside the list: with size 2, indices 0 and 1 show
    // and 2 is hidden. A null list leaves visibility unchanged.
    timeFrames?.let { nxgTimeFrames ->
        visibility = if (nxgTimeFrames.size-1 >= timeFrameIndex) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("isValueItemEnabled")
fun ImageView.isValueItemEnabled(isEnabled: Boolean) {
    if (isEnabled) {
        this.isClickable = true
        setImageResource(R.drawable.ic_pencil)
    } else {
        // Clickability follows the icon, so the greyed-out pencil cannot be tapped.
        this.isClickable = false
        setImageResource(R.drawable.ic_pencil_disabled)
    }
}
