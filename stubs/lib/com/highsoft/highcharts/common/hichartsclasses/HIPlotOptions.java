// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** Options for all series. */
public class HIPlotOptions {

    private HISeries series;

    public HISeries getSeries() { return series; }

    public void setSeries(HISeries series) { this.series = series; }
}
