/*
 * Highcharts data-label options subclass that carries an enabled flag as a data-class property.
 */
package at.calbedor.connect.compose.hisDat.views

import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels

data class DataLabelOptions(
    val enabled: Boolean
) : HIDataLabels()
