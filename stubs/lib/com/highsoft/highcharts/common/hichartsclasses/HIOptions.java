// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/** All options of a chart. */
public class HIOptions {

    private HIChart chart;
    private HITitle title;
    private HITooltip tooltip;
    private HIExporting exporting;
    private HIPlotOptions plotOptions;
    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HIYAxis> yAxis;
    private ArrayList<HISeries> series;

    public HIChart getChart() { return chart; }

    /**
     * Setters here only store the value, unlike Highcharts Android, whose setters also notify
     * observers so that a chart already showing these options redraws.
     */
    public void setChart(HIChart chart) { this.chart = chart; }

    public HITitle getTitle() { return title; }

    public void setTitle(HITitle title) { this.title = title; }

    public HITooltip getTooltip() { return tooltip; }

    public void setTooltip(HITooltip tooltip) { this.tooltip = tooltip; }

    public HIExporting getExporting() { return exporting; }

    public void setExporting(HIExporting exporting) { this.exporting = exporting; }

    public HIPlotOptions getPlotOptions() { return plotOptions; }

    public void setPlotOptions(HIPlotOptions plotOptions) { this.plotOptions = plotOptions; }

    public ArrayList<HIXAxis> getXAxis() { return xAxis; }

    public void setXAxis(ArrayList<HIXAxis> xAxis) { this.xAxis = xAxis; }

    public ArrayList<HIYAxis> getYAxis() { return yAxis; }

    public void setYAxis(ArrayList<HIYAxis> yAxis) { this.yAxis = yAxis; }

    public ArrayList<HISeries> getSeries() { return series; }

    public void setSeries(ArrayList<HISeries> series) { this.series = series; }
}
