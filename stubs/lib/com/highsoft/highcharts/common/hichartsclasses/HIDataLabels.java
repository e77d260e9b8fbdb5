// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** Data label options; the app passes its own subclass (DataLabelOptions, enabled = false), and this stand-in draws no data labels. */
public class HIDataLabels {
}
