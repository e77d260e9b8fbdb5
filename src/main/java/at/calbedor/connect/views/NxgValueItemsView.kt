/*
 * Builds a vertical list of editors, one per string-list or number value item, with a thin divider
 * between neighbours and other item types dropped. The change listener and the online flag are
 * kept in fields. setValueItems pushes them onto each freshly created child after rebuilding, so
 * the setters may be called before or after the items are set.
 */
package at.calbedor.connect.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.descendants
import at.calbedor.connect.R
import at.calbedor.connect.customViews.valueItems.BaseNxgValueView
import at.calbedor.connect.customViews.valueItems.NxgNumberValueView
import at.calbedor.connect.customViews.valueItems.NxgStringListValueView
import at.calbedor.connect.customViews.valueItems.OnValueItemChangedListener
import at.calbedor.connect.extensions.dpToPx
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.NxgValueItemType

class NxgValueItemsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    /**
     * Kept so that children created by a later setValueItems call receive the same listener.
     */
    private var onValueItemChangedListener: OnValueItemChangedListener? = null
    /**
     * Starts false, so new children are treated as offline until setFacilityIsOnline is called.
     */
    private var isFacilityOnline: Boolean = false

    init {
        orientation = VERTICAL
    }

    fun setOnValueItemChangedListener(listener: OnValueItemChangedListener) {
        onValueItemChangedListener = listener
        // descendants walks the whole subtree. The type filter skips DividerView children, so only
        // value editors receive the listener.
        descendants.filterIsInstance<BaseNxgValueView>().forEach {
            it.onValueItemChangedListener = listener
        }
    }

    fun setFacilityIsOnline(facilityIsOnline: Boolean) {
        isFacilityOnline = facilityIsOnline
        descendants.filterIsInstance<BaseNxgValueView>().forEach {
            it.setIsFacilityOnline(facilityIsOnline)
        }
    }

    fun setValueItems(valueItems: List<NxgValueItem>) {
        // Each call rebuilds from scratch, and the previous editors, together with any state they
        // held, are discarded.
        removeAllViews()

        // Items of any other type are skipped silently, which is why the error branch below cannot
        // be reached.
        val valueItemsToShow = valueItems.filter {
            it.type == NxgValueItemType.STRING_LIST_VALUE || it.type == NxgValueItemType.NUMBER_VALUE
        }

        valueItemsToShow.forEachIndexed { index, item ->
            val view = when (item.type) {
                NxgValueItemType.STRING_LIST_VALUE -> NxgStringListValueView(context)
                NxgValueItemType.NUMBER_VALUE -> NxgNumberValueView(context)
                else -> error("Unsupported value item type: ${item.type}")
            }

            view.setValueItem(item)
            addView(view)

            // Dividers go only between items. For example, three items give item, divider, item,
            // divider, item, which is five children.
            if (index < valueItemsToShow.lastIndex) {
                addView(DividerView(context))
            }
        }

        // New children start with their own defaults, so the stored flag and listener must be
        // reapplied after they are added.
        setFacilityIsOnline(isFacilityOnline)

        onValueItemChangedListener?.let {
            setOnValueItemChangedListener(it)
        }
    }

    class DividerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : FrameLayout(context, attributeSet) {
        init {
            setBackground(ColorDrawable(context.getColor(R.color.colorDivider)))

            // One dp tall and full width, with 12 dp of space above and below and 4 dp at the
            // sides.
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(1))
            layoutParams.setMargins(
                context.dpToPx(4),
                context.dpToPx(12),
                context.dpToPx(4),
                context.dpToPx(12),
            )

            setLayoutParams(layoutParams)
        }
    }
}
