/*
 * A custom view that shows one numeric value item with minus and plus buttons and lets the user
 * step its value within the item's min and max. setValueItem and setIsFacilityOnline store state
 * and refresh the label and the button icons. Click and long-click handlers pass through
 * checkIfEditable before increment or decrement change the item's value in place. Each change
 * restarts a one-second coroutine delay, after which the listener is told. If the item carries an
 * edit warning, a confirm dialog comes first, and declining it restores the value captured in
 * setValueItem.
 */
package at.calbedor.connect.customViews.valueItems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import at.calbedor.connect.bindingAdapters.bindDisplayText
import at.calbedor.connect.bindingAdapters.bindDisplayValue
import at.calbedor.connect.bindingAdapters.bindMinusIcon
import at.calbedor.connect.bindingAdapters.bindPlusIcon
import at.calbedor.connect.databinding.LayoutNumberValueViewBinding
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.model.nxg.NxgValueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class NxgNumberValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseNxgValueView(context, attrs) {

    private val binding: LayoutNumberValueViewBinding = LayoutNumberValueViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var _valueItem: NxgValueItem? = null
    private var _facilityIsOnline: Boolean = false
    /**
     * Value captured when the item is set. It is 0.0 if the item's value is not a Double, and it
     * is the value restored when the warning dialog is declined.
     */
    private var originalValue: Double = 0.0

    //region Live cycle
    init {
        binding.ivBoilerTempDownHeating.setOnClickListener { checkIfEditable { decrement(context) } }
        binding.ivBoilerTempUpHeating.setOnClickListener { checkIfEditable { increment(context) } }

        binding.ivBoilerTempDownHeating.setOnLongClickListener {
            checkIfEditable { decrement(context) }
            true
        }

        binding.ivBoilerTempUpHeating.setOnLongClickListener {
            checkIfEditable { increment(context) }
            true
        }

        binding.ivBoilerTempDownHeating.setOnTouchListener(RepeatListener(true, 200, 0))
        binding.ivBoilerTempUpHeating.setOnTouchListener(RepeatListener(true, 200, 0))
    }
    //endregion

    //region Public methods & interface implementations
    override var onValueItemChangedListener: OnValueItemChangedListener? = null
    /**
     * Offline disables both icons whatever the item's bounds are, because both checks start with
     * _facilityIsOnline.
     */
    override fun setIsFacilityOnline(facilityIsOnline: Boolean) {
        Timber.tag(LOG_TAG).d("setIsFacilityOnline: $facilityIsOnline")
        this._facilityIsOnline = facilityIsOnline
        checkIsPlusEnabled()
        checkIsMinusEnabled()
    }

    /**
     * A null item gives both buttons the disabled icon but leaves originalValue at the previous
     * item's value, since the let block is skipped.
     */
    override fun setValueItem(valueItem: NxgValueItem?) {
        _valueItem = valueItem
        binding.tvDesiredTemperatureHeating.bindDisplayText(_valueItem)
        binding.tvDesiredBoilerTemperatureHeating.bindDisplayValue(_valueItem)
        checkIsPlusEnabled()
        checkIsMinusEnabled()

        _valueItem?.let {
            originalValue = (it.value as? Double) ?: 0.0
        }
    }
    //endregion

    //region Private methods
    private fun checkIfEditable(performEdit: () -> Unit) {
        Timber.tag(LOG_TAG).d("checkIfEditable")
        // With a null item nothing happens. A non-editable item with a null or empty reason is
        // ignored without any dialog.
        _valueItem?.let {
            when (it.editable) {
                false -> {
                    Timber.tag(LOG_TAG).d("Not editable: ${_valueItem?.notEditableReason}")
                    if ((_valueItem?.notEditableReason?.length ?: 0) > 0) {
                        UiHelper.showErrorDialog(context, it.notEditableReason!!)
                    }
                }
                true -> {
                    Timber.tag(LOG_TAG).d("Editable")
                    performEdit()
                }
            }
        }
    }

    private fun checkIsPlusEnabled() {
        val isEnabled = _facilityIsOnline && (_valueItem?.let { plusEditable(it) } ?: false)
        binding.ivBoilerTempUpHeating.bindPlusIcon(isEnabled)
    }

    private fun checkIsMinusEnabled() {
        val isEnabled = _facilityIsOnline && (_valueItem?.let { minusEditable(it) } ?: false)
        binding.ivBoilerTempDownHeating.bindMinusIcon(isEnabled)
    }

    /**
     * A null, zero or negative stepWidth falls back to 0.5, so a step always moves the value.
     */
    private fun getStepWidth(): Double {
        val stepWidth = _valueItem?.stepWidth ?: 0.0
        return if (stepWidth > 0) {
            stepWidth
        } else {
            0.5
        }
    }

    private fun minusEditable(item: NxgValueItem): Boolean {
        // A set reason returns true before any bound check, so the minus icon stays enabled even
        // at the minimum.
        if (!item.notEditableReason.isNullOrEmpty())
            return true
        val value = (item.value as? Double) ?: 0.0
        // With no min, the value is compared to -Double.MAX_VALUE, so minus is enabled for any
        // value above it.
        val min = item.min ?: -Double.MAX_VALUE
        val minusEditable: Boolean = value > min
        Timber.tag(LOG_TAG).d("minusEditable: $minusEditable")
        return minusEditable
    }

    private fun plusEditable(item: NxgValueItem): Boolean {
        // Same early return as minusEditable: any reason keeps the plus icon enabled.
        if (!item.notEditableReason.isNullOrEmpty()) {
            Timber.tag(LOG_TAG).d("plusEditable: notEditableReason: ${item.notEditableReason}")
            return true
        }

        val value = (item.value as? Double) ?: 0.0
        // With no max, the bound is Double.MAX_VALUE, so plus is enabled for any value below it.
        val max = item.max ?: Double.MAX_VALUE
        val plusEditable: Boolean = value < max
        Timber.tag(LOG_TAG).d("plusEditable: $plusEditable")
        return plusEditable
    }

    private fun increment(context: Context) {
        Timber.tag(LOG_TAG).d("increment")
        val value = _valueItem?.value
        val max = _valueItem?.max ?: Double.MAX_VALUE
        // A value that is not a Double, for example an Int, leaves the item unchanged. With value
        // 21.0, step 0.5 and max 21.2, the sum 21.5 is clamped to 21.2, and plusEditable then
        // reports false because 21.2 < 21.2 fails.
        if (value is Double && value < max) {
            _valueItem?.value = (value + getStepWidth()).coerceAtMost(max)
            binding.tvDesiredBoilerTemperatureHeating.bindDisplayValue(_valueItem)
            checkIsPlusEnabled()
            checkIsMinusEnabled()
            sendValueDebounced(context)
        }
    }

    private fun decrement(context: Context) {
        val value = _valueItem?.value
        val min = _valueItem?.min ?: -Double.MAX_VALUE
        // Mirror of increment. With value 5.2, step 0.5 and min 5.0, the result 4.7 is clamped to
        // 5.0, which then disables minus.
        if (value is Double && value > min) {
            _valueItem?.value = (value - getStepWidth()).coerceAtLeast(min)
            binding.tvDesiredBoilerTemperatureHeating.bindDisplayValue(_valueItem)
            checkIsPlusEnabled()
            checkIsMinusEnabled()
            sendValueDebounced(context)
        }
    }

    private var lastUpdateJob: Job? = null
    private fun sendValueDebounced(context: Context) {
        Timber.tag(LOG_TAG).d("sendValueDebounced; onValueItemChangedListener: $onValueItemChangedListener")
        // Cancelling the pending job makes rapid taps send once. Three taps 400 ms apart give a
        // single callback one second after the last tap, carrying the final value.
        lastUpdateJob?.cancel()
        // Runs on the main dispatcher, so the dialog and the binding update happen on the UI
        // thread.
        lastUpdateJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000L) // debounce for  1 second
            // Confirming sends the stepped value. Declining restores originalValue and redraws the
            // text, and the listener is not called.
            if (_valueItem?.editWarningReason != null) {
                UiHelper.showConfirmDialog(context, _valueItem?.editWarningReason!!, {
                    onValueItemChangedListener?.onValueItemChanged(_valueItem, false)
                }, {
                    // Not Confirm: Set the value back to the original value
                    _valueItem?.value = originalValue
                    binding.tvDesiredBoilerTemperatureHeating.bindDisplayValue(_valueItem)
                })
            } else {
                onValueItemChangedListener?.onValueItemChanged(_valueItem, false)
            }
        }
    }
    //endregion

    // StaticData
    companion object {
        private const val LOG_TAG = "NxgNumberValueView"
    }
}
