// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** A line series. */
public class HISpline extends HISeries {

    public HISpline() {
        super("spline");
    }
}
