/*
 * A dialog that edits a heating curve, either one value item or a min/max pair. The items arrive
 * as Parcelable fragment arguments and are posted as a list to NxgEditHeatingCurveDialogViewModel,
 * and the data-bound layout edits them there. When the dialog is shown, it records the starting
 * values and enables Confirm only while the current list differs from them. Confirm sets the
 * listener to LOADING and passes it the edited list.
 */
package at.calbedor.connect.customViews.valueItems

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.R
import at.calbedor.connect.databinding.DialogNxgEditHeatingCurveBinding
import at.calbedor.connect.model.nxg.NxgPointArrayValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.ViewModelState

import org.koin.androidx.viewmodel.ext.android.viewModel

class NxgEditHeatingCurveDialogFragment : DialogFragment() {

    private lateinit var mView: View
    private var dialogTitle: String? = null
    private val viewModel: NxgEditHeatingCurveDialogViewModel by viewModel()
    var onValueItemChangedListener: OnValueItemChangedListener? = null

    private lateinit var btCancel: Button
    private lateinit var btConfirm: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a list of zero to two items, with the lower item first. Missing or wrongly typed
        // entries are skipped, so a one-item dialog gets a one-element list.
        arguments?.let {
            val valueItems = mutableListOf<NxgValueItem>()
            // From API 33 the typed overload is used. Older releases use the untyped call with a
            // safe cast, which yields null instead of throwing.
            val valueItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PARAM_COMPONENT_VALUE_ITEM, NxgValueItem::class.java)

            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PARAM_COMPONENT_VALUE_ITEM) as? NxgValueItem
            }
            val valueItem2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PARAM_COMPONENT_UPPER_VALUE_ITEM, NxgValueItem::class.java)

            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PARAM_COMPONENT_UPPER_VALUE_ITEM) as? NxgValueItem
            }
            valueItem?.let { valueItems.add(it) }
            valueItem2?.let { valueItems.add(it) }

            // postValue sets the value on the main thread later, so the list may not be readable
            // right after this line.
            viewModel.valueItemLiveData.postValue(valueItems)
            dialogTitle = it.getString(PARAM_DIALOG_TITLE, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before the button wiring below, because btCancel and btConfirm are
        // lateinit and are assigned only in setupView.
        mView = setupView()
        btCancel.setOnClickListener {
            dismiss()
        }

        btConfirm.setOnClickListener {
            // LOADING is set before the change is delivered, so the listener's state is updated
            // ahead of the resulting request.
            onValueItemChangedListener?.setViewModelState(ViewModelState.LOADING)
            onValueItemChangedListener?.onValueItemsChanged(viewModel.valueItemLiveData.value!!)
            dismiss()
        }
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        val dialog = builder
            .setView(mView)
            .setTitle(dialogTitle)
            .create()
        // This lives outside the show listener, so the snapshot is taken on the first show only.
        var oldValues: List<NxgValueItem>? = null
        dialog.setOnShowListener {
            btConfirm.isEnabled = false
            var oldTempMin: Any? = null
            var oldTempMax: Any? = null
            if (oldValues == null) {
                oldValues = viewModel.valueItemLiveData.value
                // A curve is changed in place by the view model, so its points are copied here.
                oldTempMin = oldValues?.get(0)?.value.let { if (it is NxgPointArrayValue) it.copy(points = it.points.map { point -> point.copy() }) else it }
                // For a single-item dialog this is null, and getOrNull(1) on the live list is also
                // null, so only the first value decides the comparison.
                oldTempMax = oldValues?.getOrNull(1)?.value

            }
            // Confirm is only enabled once the values differ from those shown initially
            viewModel.valueItemLiveData.observe(this) {
                if (oldValues != null) {
                    // This compares with equals. If the curve's points are edited back to their
                    // original values, the copied snapshot matches again and Confirm is disabled
                    // again.
                    val listHasChanged = !(it[0].value == oldTempMin && it.getOrNull(1)?.value == oldTempMax)
                    btConfirm.isEnabled = listHasChanged
                }

            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This returns the view built in onCreateDialog, which DialogFragment calls earlier when
        // it obtains its layout inflater.
        return mView
    }


    private fun setupView(): View {
        val binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_nxg_edit_heating_curve,
            null,
            false
        ) as DialogNxgEditHeatingCurveBinding

        // With a lifecycle owner set, the layout's LiveData bindings follow viewModel updates.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        btCancel = binding.btCancel
        btConfirm = binding.btConfirm

        return binding.root
    }

    companion object {
        private const val PARAM_DIALOG_TITLE = "dialogTitle"
        private const val PARAM_COMPONENT_VALUE_ITEM = "componentValueItem"
        private const val PARAM_COMPONENT_UPPER_VALUE_ITEM = "PARAM_COMPONENT_UPPER_VALUE_ITEM"

        @JvmStatic
        fun newInstance(title: String, valueItem: NxgValueItem) =
            NxgEditHeatingCurveDialogFragment().apply {
                // Inside this block, `this` is the Bundle, and the assignment sets it as the
                // fragment's arguments.
                Bundle().apply {
                    putString(PARAM_DIALOG_TITLE, title)
                    putParcelable(PARAM_COMPONENT_VALUE_ITEM, valueItem)
                    arguments = this
                }
            }

        @JvmStatic
        fun newInstance(title: String, minValueItem: NxgValueItem, maxValueItem: NxgValueItem) =
            NxgEditHeatingCurveDialogFragment().apply {
                Bundle().apply {
                    putString(PARAM_DIALOG_TITLE, title)
                    putParcelable(PARAM_COMPONENT_VALUE_ITEM, minValueItem)
                    // The upper item goes under its own key, so onCreate places it second in the
                    // list as [min, max].
                    putParcelable(PARAM_COMPONENT_UPPER_VALUE_ITEM, maxValueItem)

                    arguments = this
                }
            }
    }

}
