// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** A column (bar) series. */
public class HIColumn extends HISeries {

    private Number maxPointWidth;
    private Number pointWidth;

    public HIColumn() {
        super("column");
    }

    public Number getMaxPointWidth() { return maxPointWidth; }

    public void setMaxPointWidth(Number maxPointWidth) { this.maxPointWidth = maxPointWidth; }

    public Number getPointWidth() { return pointWidth; }

    public void setPointWidth(Number pointWidth) { this.pointWidth = pointWidth; }
}
