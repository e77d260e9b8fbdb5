package at.calbedor.connect.fragments.nxg.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgValueItem
import timber.log.Timber

/**
 * Enables this view only when the facility is online and the item is editable; a null item counts
 * as not editable. When disabled, it greys an ImageView, or every ImageView nested at any depth
 * inside a LinearLayout.
 */
fun View.handleOnlineStateAndValueItem(
    facilityIsOnline: Boolean,
    valueItem: NxgValueItem?,
    context: Context?
) {
    // Colors cannot be resolved without a context, so the view keeps its current state.
    if (context == null) {
        Timber.tag("NxgComponentHeatingCircuitFragment").e("Error: No Context Found")
        return
    }
    if (facilityIsOnline && valueItem?.editable == true) {
        this.isEnabled = true
        (this as? ImageView)?.setColorFilter(
            context.getColor(
                R.color.colorText
            )
        )
    } else {
        this.isEnabled = false
        (this as? ImageView)?.setColorFilter(
            context.getColor(
                R.color.colorTextGray
            )
        )
        (this as? LinearLayout)?.let { layout ->
            val children = layout.recursiveLoopChildren(layout, mutableListOf())
            children.forEach { child ->
                (child as? ImageView)?.setColorFilter(
                    context.getColor(
                        R.color.colorTextGray
                    )
                )
            }
        }
    }
}

// Collects all non-group descendants of [parent] into [views].
fun LinearLayout.recursiveLoopChildren(
    parent: ViewGroup,
    views: MutableList<View>
): List<View> {
    // Only leaf views are added, never ViewGroups. The list passed in is filled and returned.
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        if (child is ViewGroup) {
            recursiveLoopChildren(child, views)
        } else if (child != null) {
            views.add(child)
        }
    }
    return views
}
