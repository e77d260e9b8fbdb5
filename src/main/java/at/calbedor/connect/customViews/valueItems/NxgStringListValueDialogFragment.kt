/*
 * Shows a list-picker dialog for one value item. The caller builds it with newInstance, which
 * stores the title and item in the arguments; onCreate reads them back, and onCreateDialog
 * inflates the content that onCreateView then hands to the fragment. onViewCreated turns each
 * selectable possible value into a row view model for the inner adapter. A row tap writes the
 * chosen value into the shared item, reports it to the listener and closes the dialog.
 */
package at.calbedor.connect.customViews.valueItems

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.calbedor.connect.R
import at.calbedor.connect.adapter.BaseRecyclerAdapter
import at.calbedor.connect.adapter.OnItemClickListener
import at.calbedor.connect.databinding.DialogStringListValueItemBinding
import at.calbedor.connect.databinding.ItemNxgEditStringListValueBinding
import at.calbedor.connect.model.nxg.NxgValueItem

class NxgStringListValueDialogFragment : DialogFragment(), OnItemClickListener {
    private var valueItem: NxgValueItem? = null
    private var mAdapter: RecyclerViewAdapter? = null
    private lateinit var mView: View
    private var dialogTitle: String? = null

    /**
     * Set by the caller after newInstance. It is kept only in this field, not in the arguments
     * bundle, and it receives the edited item when a row is chosen.
     */
    var onValueItemChangedListener: OnValueItemChangedListener? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String, valueItem: NxgValueItem) = NxgStringListValueDialogFragment().apply {
            arguments = Bundle().apply {
                putString("dialogTitle", title)
                putParcelable("componentValueItem", valueItem)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the typed getParcelable overload is used. Older versions use the
            // untyped call with a safe cast, so valueItem stays null if the entry is missing or of
            // another type.
            valueItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("componentValueItem", NxgValueItem::class.java)
            } else {
                it.getParcelable("componentValueItem") as? NxgValueItem
            }

            // Falls back to an empty title when no title was stored.
            dialogTitle = it.getString("dialogTitle", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // mView must be assigned here because onCreateView returns it. The fragment calls
        // onCreateDialog before onCreateView, so the lateinit field is set by then.
        mView = setupView()

        // The cancel handler is empty. AlertDialog closes itself on a button press, so cancelling
        // leaves the value item unchanged.
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).setView(mView).setTitle(dialogTitle)
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                }.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view was inflated with DataBindingUtil in setupView, so its binding can be found
        // from the root. The !! on the next line throws if it cannot be found.
        val binding = DataBindingUtil.findBinding<DialogStringListValueItemBinding>(view)

        mAdapter = RecyclerViewAdapter(binding?.recyclerView!!)
        mAdapter?.onItemClickListener = this

        // True only when every possible value, selectable or not, has no icon. It is null when the
        // item or its list is null, and the row then shows the icon.
        val allImagesAreNull = valueItem?.possibleValues?.all {
            it.iconId == null
        }

        // Rows hold only values whose selectable is true, with null counting as false, so adapter
        // positions index this filtered list. A row is current when its value equals the item's
        // value.
        mAdapter?.valueItemViewModels = valueItem?.possibleValues?.filter { it.selectable == true }?.map {
            NxgStringListValueViewModel(
                    valueItem,
                    it,
                    it.value == valueItem?.value,
                    allImagesAreNull
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onItemClick(position: Int, v: View?) {
        // The position comes from the adapter, so it refers to the filtered list set in
        // onViewCreated, not to possibleValues.
        val viewModel = mAdapter?.valueItemViewModels?.get(position)
        val possibleValue = viewModel?.possibleValue

        if (possibleValue?.selectable != true) return

        // Every row view model holds the same valueItem reference read in onCreate. This line
        // writes the new value into that item before it is passed to the listener with debouncing
        // off.
        viewModel.valueItem?.value = possibleValue.value
        onValueItemChangedListener?.onValueItemChanged(viewModel.valueItem)
        this.dismiss()
    }

    private fun setupView(): View {
        val dataBinding: DialogStringListValueItemBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.dialog_string_list_value_item, null, false
        )

        return dataBinding.root
    }

    inner class RecyclerViewAdapter(val recyclerView: RecyclerView) : BaseRecyclerAdapter<RecyclerViewAdapter.ViewHolder>(recyclerView) {
        /**
         * Replacing the list redraws every row.
         */
        var valueItemViewModels: List<NxgStringListValueViewModel>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
            return DataBindingUtil.inflate(layoutInflater, R.layout.item_nxg_edit_string_list_value, parent, false)
        }

        override fun onInstantiateViewHolder(binding: ViewDataBinding): ViewHolder {
            return ViewHolder(binding as ItemNxgEditStringListValueBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            valueItemViewModels?.get(position)?.also {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows, so onBindViewHolder is never asked for a position in
            // it.
            return valueItemViewModels?.size ?: 0
        }

        inner class ViewHolder internal constructor(private val binding: ItemNxgEditStringListValueBinding) :
                RecyclerView.ViewHolder(binding.root) {
            fun bind(viewModel: NxgStringListValueViewModel) {
                binding.viewModel = viewModel
                // The icon is hidden on every row only when no possible value has one. Otherwise
                // it stays visible on all rows, including rows whose value has no icon.
                binding.ivOperatingMode.visibility =
                        if (viewModel.allImagesAreNull == true) View.GONE else View.VISIBLE

                // Applies the binding at once so a recycled row shows the new view model before it
                // is drawn.
                binding.executePendingBindings()
            }
        }
    }

    override fun onItemLongClick(position: Int, v: View?) {
        //DO nothing
    }
}
