// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/** The x axis. */
public class HIXAxis {

    private String type;
    private Number min;
    private Number max;
    private ArrayList<HIPlotBands> plotBands;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Number getMin() { return min; }

    public void setMin(Number min) { this.min = min; }

    public Number getMax() { return max; }

    public void setMax(Number max) { this.max = max; }

    public ArrayList<HIPlotBands> getPlotBands() { return plotBands; }

    public void setPlotBands(ArrayList<HIPlotBands> plotBands) { this.plotBands = plotBands; }
}
