/*
 * Abstract FrameLayout base for views that show one NxgValueItem, take a facility-online flag and
 * report edits through a settable OnValueItemChangedListener.
 */
package at.calbedor.connect.customViews.valueItems

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import at.calbedor.connect.model.nxg.NxgValueItem

abstract class BaseNxgValueView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract var onValueItemChangedListener: OnValueItemChangedListener?

    abstract fun setValueItem(valueItem: NxgValueItem?)

    abstract fun setIsFacilityOnline(facilityOnline: Boolean)


}
