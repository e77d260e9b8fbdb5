/*
 * Base RecyclerView adapter: subclasses build a data binding and wrap it in a holder, and this
 * class registers itself for clicks and long clicks on each item's root view. Each click is turned
 * into the item's layout position in mRecyclerView and passed to onItemClickListener.
 */
package at.calbedor.connect.adapter

import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder>(private val mRecyclerView: RecyclerView?) : RecyclerView.Adapter<VH>(),
	View.OnClickListener, View.OnLongClickListener {

	var onItemClickListener: OnItemClickListener? = null

	abstract fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

	abstract fun onInstantiateViewHolder(binding: ViewDataBinding): VH

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

		val binding = onCreateBinding(parent, viewType)

		binding.root.setOnClickListener(this)
		binding.root.setOnLongClickListener(this)

		return onInstantiateViewHolder(binding)
	}

	override fun onClick(view: View?) {
		// With no RecyclerView the position falls back to 0.
		val position = mRecyclerView?.getChildLayoutPosition(view!!) ?: 0
		if (null != onItemClickListener) onItemClickListener?.onItemClick(position, view)
	}

	override fun onLongClick(view: View?): Boolean {
		val position = mRecyclerView?.getChildLayoutPosition(view!!) ?: 0
		if (null != onItemClickListener) onItemClickListener?.onItemLongClick(position, view)
		// Returning true consumes the long press, so no ordinary click follows it.
		return true
	}
}
