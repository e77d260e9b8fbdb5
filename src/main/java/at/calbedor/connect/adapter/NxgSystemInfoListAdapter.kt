/*
 * Shows a list of system-info view models in two row layouts: Header items get view type 0 and the
 * header layout, and every other item gets type 1 and the entry layout. Assigning systemInfos
 * redraws the whole list. Each holder sets its binding's viewModel and runs pending bindings at
 * once.
 */
package at.calbedor.connect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import at.calbedor.connect.R
import at.calbedor.connect.databinding.ItemNxgSystemInfoEntryBinding
import at.calbedor.connect.databinding.ItemNxgSystemInfoHeaderBinding
import at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel

class NxgSystemInfoListAdapter(private val layoutInflater: LayoutInflater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Null counts as empty: getItemCount returns 0, so get(position) is never reached.
	 */
	var systemInfos: List<NxgSystemInfoListItemViewModel>? = null
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun getItemViewType(position: Int): Int {
		return if (systemInfos?.get(position) is NxgSystemInfoListItemViewModel.Header)
			0
		else
			1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == 0) {
			val headerBinding: ItemNxgSystemInfoHeaderBinding =
				DataBindingUtil.inflate(
					layoutInflater,
					R.layout.item_nxg_system_info_header,
					parent, false
				)
			return HeaderViewHolder(headerBinding)
		}
		val entryBinding: ItemNxgSystemInfoEntryBinding =
			DataBindingUtil.inflate(
				layoutInflater,
				R.layout.item_nxg_system_info_entry, parent, false
			)
		return EntryViewHolder(entryBinding)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is EntryViewHolder)
			// Every item that is not a Header is cast to Entry here, so the list may hold only
			// Header and Entry items.
			holder.bind(systemInfos?.get(position) as NxgSystemInfoListItemViewModel.Entry)
		else if (holder is HeaderViewHolder)
			holder.bind(systemInfos?.get(position) as NxgSystemInfoListItemViewModel.Header)
	}

	override fun getItemCount(): Int = systemInfos?.size ?: 0


	inner class HeaderViewHolder(private val binding: ItemNxgSystemInfoHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(viewModel: NxgSystemInfoListItemViewModel.Header) {
			binding.viewModel = viewModel
			// executePendingBindings applies the new view model right away, so a recycled row
			// shows the new data before it is drawn rather than on a later frame.
			binding.executePendingBindings()
		}
	}

	inner class EntryViewHolder(private val binding: ItemNxgSystemInfoEntryBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(viewModel: NxgSystemInfoListItemViewModel.Entry) {
			binding.viewModel = viewModel
			binding.executePendingBindings()
		}
	}
}
