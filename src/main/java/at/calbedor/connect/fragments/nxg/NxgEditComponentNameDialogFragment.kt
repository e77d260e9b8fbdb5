/*
 * Shows an alert dialog in which the user edits the name of an NxgValueItem passed in through the
 * fragment arguments. onCreate reads the item, onCreateDialog inflates the binding and builds the
 * dialog, and onCreateView wires that same binding to live length checks. The binding must be
 * inflated in onCreateDialog before onCreateView touches it. On OK, the typed text is written into
 * the item in place, and the item is handed to the callback or to a sibling fragment that
 * implements OnComponentNameSet.
 */
package at.calbedor.connect.fragments.nxg

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.R
import at.calbedor.connect.databinding.DialogNxgComponentNameBinding
import at.calbedor.connect.model.nxg.NxgValueItem

class NxgEditComponentNameDialogFragment : DialogFragment() {

    private lateinit var mEditText: EditText
    private lateinit var mView: View
    private lateinit var binding: DialogNxgComponentNameBinding

    /**
     * Filled from the arguments and changed in place on OK, so the receiver gets the same object
     * with its new value.
     */
    private var mComponentNameValueItem: NxgValueItem? = null

    var callback: OnComponentNameSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions read it untyped, and the
            // safe cast leaves null if the stored object is not an NxgValueItem.
            mComponentNameValueItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    "componentValueItem",
                    NxgValueItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("componentValueItem") as? NxgValueItem
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // This also initialises binding, which onCreateView depends on.
        mView = setupView()

        return AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setView(mView)
            .setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_COMPONENTS___TITLE)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                mComponentNameValueItem?.value = mEditText.text.toString()
                // The callback receives null when no item was passed in. A recreated dialog has no
                // callback set, so it falls back to the fragment beside it that takes the name.
                (callback ?: parentFragmentManager.fragments.filterIsInstance<OnComponentNameSet>().firstOrNull())
                    ?.onComponentSet(mComponentNameValueItem)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding.lifecycleOwner = viewLifecycleOwner
        binding.valueItem = mComponentNameValueItem

        // Placeholder text only; the first text change replaces it with the result of errorText.
        binding.inputErrorTextView.text = context?.getText(R.string.COMMON___ERRORS___MAX_LENGTH)

        binding.etComponentName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                val maxLength = mComponentNameValueItem?.maxLength ?: 0
                val minLength = mComponentNameValueItem?.minLength ?: 0

                // Empty text always counts as valid. For example, with min 3 and max 30, a length
                // of 0 is valid, 2 is invalid and 31 is invalid.
                val validInput = !(length != 0 && (minLength > length || length > maxLength))

                binding.inputErrorTextView.text = errorText(
                    s?.length ?: 0,
                    mComponentNameValueItem?.minLength ?: 0,
                    mComponentNameValueItem?.maxLength ?: 30,
                )

                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                    validInput

                // The error and hint views are always shown in opposite states, so exactly one of
                // them is visible.
                binding.inputErrorTextView.visibility = if (validInput == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.inputHintTextView.visibility = if (validInput == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // not implemented
            }

        })

        mEditText = binding.etComponentName

        return mView
    }

    private fun errorText(
        textLength: Int,
        minLength: Int,
        maxLength: Int
    ): CharSequence {
        // The minimum is checked first and an in-range length gives an empty string. With min 3
        // and max 30, a length of 31 gives the max-length message filled with "30".
        return when {
            textLength < minLength -> {
                resources.getString(
                    R.string.COMMON___ERRORS___MIN_LENGTH,
                    minLength.toString()
                )
            }
            textLength > maxLength -> {
                resources.getString(
                    R.string.COMMON___ERRORS___MAX_LENGTH,
                    maxLength.toString()
                )
            }
            else -> ""
        }
    }

    private fun setupView() : View {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_nxg_component_name,
            null,
            false
        )

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
            valueItem: NxgValueItem?
        ): NxgEditComponentNameDialogFragment {

            val fragment = NxgEditComponentNameDialogFragment()

            // The item is stored under the key that onCreate reads back; a null item is allowed
            // and leads to a null result in the callback.
            val bundle = Bundle()
            bundle.putParcelable(
                "componentValueItem",
                valueItem
            )

            fragment.arguments = bundle

            return fragment
        }
    }
}
