/*
 * Callback for taps and long presses on a list item, given its position and view.
 */
package at.calbedor.connect.adapter

import android.view.View

interface OnItemClickListener {
    fun onItemClick(position: Int, v: View?)
    fun onItemLongClick(position: Int, v: View?)
}
