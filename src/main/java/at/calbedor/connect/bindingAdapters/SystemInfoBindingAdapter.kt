/*
 * Binds a facility bitmap to an ImageView and a list of system info item view models to a
 * RecyclerView. A null argument leaves the view as it is. Each non-null list builds a new
 * NxgSystemInfoListAdapter and a vertical LinearLayoutManager.
 */
package at.calbedor.connect.bindingAdapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.calbedor.connect.adapter.NxgSystemInfoListAdapter
import at.calbedor.connect.viewModels.NxgSystemInfoListItemViewModel

@BindingAdapter("facilityImage")
fun ImageView.bindFacilityImage(bitmap: Bitmap?) {
    if (bitmap != null) {
        this.setImageBitmap(bitmap)
    }
}

@BindingAdapter("systemInfos")
fun RecyclerView.bindSystemInfos(systemInfoList: List<NxgSystemInfoListItemViewModel>?) {
    if (systemInfoList != null) {
        val layoutInflater = LayoutInflater.from(context)
        val adapter = NxgSystemInfoListAdapter(layoutInflater)
        // The list is handed to the adapter before the adapter is attached to the RecyclerView.
        adapter.systemInfos = systemInfoList
        this.adapter = adapter
        this.layoutManager = LinearLayoutManager(this.context)
    }
}
