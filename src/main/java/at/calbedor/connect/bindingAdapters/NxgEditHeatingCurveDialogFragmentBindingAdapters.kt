/*
 * Binding adapters for the heating-curve edit dialog: they set an ImageButton's enabled state and
 * hand value items to NxgChartHelper to draw a LineChart.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageButton
import androidx.databinding.BindingAdapter
import at.calbedor.connect.heatingCurve.nxg.NxgChartHelper
import at.calbedor.connect.model.nxg.NxgValueItem
import com.github.mikephil.charting.charts.LineChart

@BindingAdapter("imageButtonEnabled")
fun ImageButton.bindImageButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}

@BindingAdapter("chartData")
fun LineChart.bindChart(valueItems: List<NxgValueItem>?) {
    // A null list returns early and leaves the chart as it was.
    NxgChartHelper.drawChart(this.context, this, valueItems ?: return)
}
