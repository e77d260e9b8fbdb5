// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFunction;

/** The tooltip. */
public class HITooltip {

    private HIFunction formatter;

    public HIFunction getFormatter() { return formatter; }

    public void setFormatter(HIFunction formatter) { this.formatter = formatter; }
}
