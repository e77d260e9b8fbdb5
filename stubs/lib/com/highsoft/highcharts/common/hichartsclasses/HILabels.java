// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** Axis labels. */
public class HILabels {

    private HICSSObject style;

    public HICSSObject getStyle() { return style; }

    public void setStyle(HICSSObject style) { this.style = style; }
}
