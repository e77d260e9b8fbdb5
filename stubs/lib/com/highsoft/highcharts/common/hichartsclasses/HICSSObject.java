// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** CSS style. */
public class HICSSObject {

    private String color;

    public String getColor() { return color; }

    public void setColor(String color) { this.color = color; }
}
