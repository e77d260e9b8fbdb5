/*
 * Displays one value item as a row showing the item's text and the display text of its current
 * choice, and opens the list-picker dialog on tap. Both setters store their input and re-render
 * through updateViews, so they may be called in either order. Nothing is drawn until an item is
 * set.
 */
package at.calbedor.connect.customViews.valueItems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import at.calbedor.connect.databinding.LayoutStringListValueViewBinding
import at.calbedor.connect.model.nxg.NxgValueItem

class NxgStringListValueView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        BaseNxgValueView(context, attributeSet) {

    private var isFacilityOnline: Boolean = false
    private var valueItem: NxgValueItem? = null
    private val binding = LayoutStringListValueViewBinding.inflate(LayoutInflater.from(context), this, true)
    override var onValueItemChangedListener: OnValueItemChangedListener? = null

    companion object {
        private const val LOG_TAG = "NxgStringListValueView"
    }

    override fun setIsFacilityOnline(facilityOnline: Boolean) {
        isFacilityOnline = facilityOnline
        updateViews()
    }

    override fun setValueItem(valueItem: NxgValueItem?) {
        this.valueItem = valueItem
        updateViews()
    }

    private fun updateViews() {
        val valueItem = this.valueItem ?: return

        // The value is used as an index into possibleValues. For example, a value of 2 shows
        // possibleValues[2].displayValue, while a non-Int value, a missing list or an out-of-range
        // index shows an empty string.
        val intValue = valueItem.value as? Int
        val possibleValues = valueItem.possibleValues
        val displayValue = if (possibleValues != null && intValue != null) {
            possibleValues.getOrNull(intValue)?.displayValue ?: ""
        } else {
            ""
        }

        binding.tvNxgValueItemTitle.text = "${valueItem.displayText}: $displayValue"
        // The edit icon and the click action both require the facility to be online and the item
        // to be editable.
        binding.ivNxgValueItem.visibility = if (isFacilityOnline && valueItem.editable) View.VISIBLE else View.GONE

        // The click listener is replaced on every update and reads isFacilityOnline at tap time,
        // so a later offline change takes effect. It does nothing unless the view's context is an
        // AppCompatActivity.
        binding.root.setOnClickListener {
            if (isFacilityOnline && valueItem.editable) {
                val activity = binding.root.context as? AppCompatActivity ?: return@setOnClickListener

                NxgStringListValueDialogFragment.newInstance(title = valueItem.displayText ?: "", valueItem).apply {
                    // Forwards this view's listener so the dialog's selection reaches the same
                    // receiver.
                    this.onValueItemChangedListener = this@NxgStringListValueView.onValueItemChangedListener
                    this.show(
                            activity.supportFragmentManager, "NxgStringListValueDialogFragment"
                    )
                }
            }
        }
    }
}
