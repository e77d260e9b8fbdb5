// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** A line series with the area below it filled. */
public class HIAreaspline extends HISeries {

    public HIAreaspline() {
        super("areaspline");
    }
}
