// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/** A coloured band across the plot between two x values. */
public class HIPlotBands {

    private Number from;
    private Number to;
    private HIColor color;

    public Number getFrom() { return from; }

    public void setFrom(Number from) { this.from = from; }

    public Number getTo() { return to; }

    public void setTo(Number to) { this.to = to; }

    public HIColor getColor() { return color; }

    public void setColor(HIColor color) { this.color = color; }
}
