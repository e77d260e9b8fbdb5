// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/** A y axis. */
public class HIYAxis {

    private HITitle title;
    private HILabels labels;
    private Boolean opposite;
    private HIColor lineColor;
    private HIColor tickColor;
    private HIColor gridLineColor;
    private HIColor maxColor;
    private HIColor minColor;
    private HIColor minorTickColor;
    private HIColor minorGridLineColor;

    public HITitle getTitle() { return title; }

    /**
     * This stub's setters only store what they get; the Highcharts Android setters also notify
     * observers so that a chart on screen updates.
     */
    public void setTitle(HITitle title) { this.title = title; }

    public HILabels getLabels() { return labels; }

    public void setLabels(HILabels labels) { this.labels = labels; }

    public Boolean getOpposite() { return opposite; }

    public void setOpposite(Boolean opposite) { this.opposite = opposite; }

    public HIColor getLineColor() { return lineColor; }

    public void setLineColor(HIColor lineColor) { this.lineColor = lineColor; }

    public HIColor getTickColor() { return tickColor; }

    public void setTickColor(HIColor tickColor) { this.tickColor = tickColor; }

    public HIColor getGridLineColor() { return gridLineColor; }

    public void setGridLineColor(HIColor gridLineColor) { this.gridLineColor = gridLineColor; }

    public HIColor getMaxColor() { return maxColor; }

    public void setMaxColor(HIColor maxColor) { this.maxColor = maxColor; }

    public HIColor getMinColor() { return minColor; }

    public void setMinColor(HIColor minColor) { this.minColor = minColor; }

    public HIColor getMinorTickColor() { return minorTickColor; }

    public void setMinorTickColor(HIColor minorTickColor) { this.minorTickColor = minorTickColor; }

    public HIColor getMinorGridLineColor() { return minorGridLineColor; }

    public void setMinorGridLineColor(HIColor minorGridLineColor) { this.minorGridLineColor = minorGridLineColor; }
}
